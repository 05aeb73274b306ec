/*
 * Draws a two-line compact card: the first line combines the rain risk percentage with the rain
 * amount rounded to one decimal, and the second is a fixed "Tomorrow" caption.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Shows the rain risk percentage together with the expected rain amount.
 */
class RainRiskCard(
    val rainRiskPct: Long,
    val rainMm: Double
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is, so
            // 2.36 always becomes "2.4" and never "2,4".
            val mmText = String.format(Locale.ROOT, "%.1f", rainMm)
            // The percent sign comes before the number, so rainRiskPct 40 with rainMm 2.36 reads
            // "%40 · 2.4 mm".
            Text(
                "⏱️ 3sa Yağış Riski: %${rainRiskPct} · ${mmText} mm",
                fontSize   = 12.sp,
                color      = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium
            )
            // Uses the variant color and a 1sp smaller size to rank below the risk line.
            Text(
                "Tomorrow",
                fontSize = 11.sp,
                color    = MaterialTheme.colorScheme.onSurfaceVariant

            )
        }
    }
}
