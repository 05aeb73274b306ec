/*
 * Draws a horizontal range gauge. A full-width rounded track in `color` comes first, then an
 * `accentColor` segment over top of it. The segment spans `range.first` to `range.second`, taken
 * as fractions of the canvas width.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max

private class GaugeCanvasDraw(
    private val color: Color,
    private val accentColor: Color,
    private val range: Pair<Float, Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawLine(
            color = color,
            start = Offset(0f, 3f),
            end = Offset(scope.size.width, 3f),
            strokeWidth = 6f,
            cap = StrokeCap.Round
        )
        // The end is held at least 2 px past the start, so an empty or reversed range still shows
        // a dot. For example, width 300 with range (0.5, 0.5) gives start 150 and end max(150,
        // 152) = 152.
        scope.drawLine(
            color = accentColor,
            start = Offset(scope.size.width * range.first, 3f),
            end = Offset(
                max(scope.size.width * range.second, scope.size.width * range.first + 2),
                3f
            ),
            strokeWidth = 6f,
            cap = StrokeCap.Round
        )
    }
}
