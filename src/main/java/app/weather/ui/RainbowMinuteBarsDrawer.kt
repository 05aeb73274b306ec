/*
 * Draws a per-minute rate chart on a Compose canvas. A faint horizontal midline comes first. Then
 * comes one bottom-aligned bar per minute, with height scaled against maxRate and colour picked by
 * rate band. The highlighted index is drawn white.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.ixnenor.shared.RainbowMinute
import kotlin.math.max

class RainbowMinuteBarsDrawer(
    private val minutes: List<RainbowMinute>,
    private val maxRate: Double,
    private val highlightedMinute: MutableState<Int?>,
) {
    operator fun invoke(scope: DrawScope) {
        with(scope) {
            // For example, 300 px wide with 60 minutes gives 5 px per bar.
            val barWidth = size.width / minutes.size
            drawLine(Color.White.copy(alpha = .08f), Offset(0f, size.height * .5f), Offset(size.width, size.height * .5f), 1f)
            minutes.forEachIndexed { index, minute ->
                val normalized = (minute.rate / maxRate).coerceIn(0.0, 1.0).toFloat()
                // Positive rates get at least 4 px. Height 100, rate 0.1, maxRate 10 gives 1 px,
                // raised to 4. Zero shows a 2 px stub.
                val barHeight = if (minute.rate > 0.0) max(4f, normalized * size.height) else 2f
                val top = size.height - barHeight
                val left = index * barWidth
                // Bands are tested in ascending order, so the first match wins. For example, 1.5
                // lands in the below-2.0 band.
                val colour = when {
                    minute.rate <= 0.0 -> Color(0x2264748B)
                    minute.rate < 0.1 -> Color(0xFF7AB8F0)
                    minute.rate < 2.0 -> Color(0xFF1E90FF)
                    minute.rate < 10.0 -> Color(0xFF00BB00)
                    minute.rate < 50.0 -> Color(0xFFF59E0B)
                    else -> Color(0xFFCC0000)
                }
                // Trimming half a pixel separates adjacent bars, with a 1 px minimum width.
                drawRect(if (highlightedMinute.value == index) Color.White else colour, Offset(left, top), Size(max(1f, barWidth - .5f), barHeight))
            }
        }
    }
}
