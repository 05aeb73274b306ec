/*
 * Lays out the body of a daily summary card in Compose from strings and colors that the caller has
 * already prepared. A header row pairs a title with a clickable chip. Below it come the
 * weather-code headline, the temperature line and a metrics row. An extra metrics panel appears
 * only when isExpanded is true, and a final panel always renders the envelope summary through
 * SummaryCardContent.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherEnvelope
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds every value the card shows as an immutable field, so each composition reflects the
 * arguments it was built with; the Long color values are handed on to ExpandedMetricsContent as
 * they are.
 */
class DailySummaryCard(
    private val dayCode: Int?,
    private val temperatureText: String,
    private val summaryText: String,
    private val unitLabel: String,
    private val windText: String,
    private val humidityText: String,
    private val isExpanded: Boolean,
    private val iconUrl: () -> Unit,
    private val highText: String,
    private val lowText: String,
    private val highColor: Long,
    private val feelsLikeText: String,
    private val pressureColor: Long,
    private val dewPointText: String,
    private val rainColor: Long,
    private val rainText: String,
    private val uvColor: Long,
    private val envelope: WeatherEnvelope,
    private val precipChance: Double?,
    private val description: String
) {
    // Content of the enclosing card
    @Composable
    operator fun ColumnScope.invoke() {
        // The inner column adds 16 dp padding and 12 dp gaps between sections, all aligned to the
        // start.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title group to the start of the full-width header and the
            // chip to its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "✨", fontSize = 16.sp)
                    Text("Günün Özeti & Gökyüzü", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                }
                // The chip is clipped to the same 8 dp rounded shape before clickable is applied,
                // so the touch ripple matches the visible corners; iconUrl runs on tap.
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = iconUrl),
                    shape = RoundedCornerShape(8.dp),
                    color = accentColor().copy(alpha = 0.12f),
                    content = { FormComponents.summaryChip().invoke() }
                )
            }

            // The headline comes from weatherCodeLabel applied to dayCode, which may be null.
            Text(
                text = weatherCodeLabel(dayCode),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall
            )

            Text(
                text = temperatureText,
                color = secondaryTextColor(),
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            SummaryMetricsRow(summaryText, unitLabel, windText, humidityText)

            // The panel with high, low, feels-like, pressure, dew point, rain and UV values is
            // composed only while isExpanded is true; when it is false no space is reserved for
            // it.
            if (isExpanded) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
                ) {
                    ExpandedMetricsContent(highText, lowText, highColor, feelsLikeText, pressureColor, dewPointText, rainColor, rainText, uvColor).invoke()
                }
            }

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f))
            ) {
                // The summary panel is always shown and passes the envelope, precipitation chance
                // and description along with the literal 7.
                SummaryCardContent(envelope, precipChance, description, 7).invoke()
            }
        }
    }
}
