/*
 * Draws a bold colored text chip: kind 0 shows a score out of five with a title, colored by score
 * band; other kinds show a percentage or an interpretation icon, colored by urgency.
 */
package app.weather.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherInterpretation

internal class AlertContent(
    val dayIndex: Int,
    val kind: Int,
    val value: Any?
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // Here dayIndex carries the score and value must be a String, else the cast throws.
            val title = value as String
            val score = dayIndex
            val caption = "$score/5 · $title"
            // 4 and 5 share a band, and anything outside 2..5 gets the last color. Example: score
            // 3 with title Storm gives 3/5 · Storm.
            val but = when (score) {
                in 4..5 -> Color(0xFFFF6B6B)
                3 -> Color(0xFFFBBF24)
                2 -> Color(0xFFFACC15)
                else -> Color(0xFF34D399)
            }
            Text(
                caption,
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = but,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            val rain = value as WeatherInterpretation?
            val primary = when {
                // A positive dayIndex wins over the icon, e.g. 40 gives %40 Yağış.
                dayIndex > 0 -> "%$dayIndex Yağış"
                rain != null -> rain.icon ?: ""
                else -> ""
            }
            val tone = if (rain?.urgency == "severe" || rain?.urgency == "high") {
                Color(0xFFEF4444)
            } else {
                ChartColors.forTheme()
            }
            Text(
                primary,
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = tone,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
