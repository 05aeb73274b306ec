/*
 * Lays out a card that describes the multi-model fused forecast: a header with an icon and a
 * title, a tappable badge, a detail panel and a row of source badges. The class holds the click
 * handler and the data passed on to FusionDetailContent. Its Content extension can only be called
 * inside a ColumnScope. Colours come from getPrimaryColor at several alpha levels, so the icon
 * circle and the badge share one tint.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherFusionInfo

/**
 * The card passes timestamp, mode and fusionInfo on to FusionDetailContent, and fusionInfo also
 * supplies the soil and convection source names shown in the badges.
 */
class FusionInfoCard(
    private val onClick: () -> Unit,
    private val timestamp: Long,
    private val mode: Int,
    private val fusionInfo: WeatherFusionInfo,
) {
    /**
     * As a ColumnScope extension this must be called from a Column's content, and the inner Column
     * adds its own 16 dp padding and 14 dp spacing.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // SpaceBetween places the title group at the start of the full-width row and the badge
            // at its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .background(getPrimaryColor().copy(alpha = 0.14f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("✨", fontSize = 14.sp)
                    }
                    // Marked as a heading in semantics so that accessibility services can navigate
                    // to the card by its title.
                    Text(
                        "Nimbra Füzyon Zekâsı",
                        modifier = Modifier.semantics { heading() },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }

                // The only interactive element in the card; clipping before clickable keeps the
                // click ripple inside the 12 dp rounded shape that the Surface also draws.
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick),
                    shape = RoundedCornerShape(12.dp),
                    color = getPrimaryColor().copy(alpha = 0.12f),
                    border = BorderStroke(1.dp, getPrimaryColor().copy(alpha = 0.30f)),
                ) {
                    Text(
                        text = "🎯 AI-POWERED MULTI-MODEL",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Black,
                        color = getPrimaryColor(),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // A translucent surfaceVariant panel with a faint outline border frames the fusion
            // details.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.30f)),
            ) {
                FusionDetailContent(timestamp, mode, fusionInfo)
            }

            // Horizontal scrolling keeps the four badges on one line when the screen is narrower
            // than the badges.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The main-model and nowcast badges use fixed text; only the soil and convection
                // badges depend on fusionInfo, through getModelDisplayName.
                RadarStatusBadge("🌐 Ana Model", "ECMWF IFS (9 km)")
                RadarStatusBadge("🌱 Toprak", getModelDisplayName(fusionInfo.soilSource))
                RadarStatusBadge("⚡ Konvektif", getModelDisplayName(fusionInfo.convectionSource))
                RadarStatusBadge("📡 Nowcast", "Tomorrow & Rainbow")
            }
        }
    }
}
