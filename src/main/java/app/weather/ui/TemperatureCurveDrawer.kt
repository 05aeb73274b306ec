/*
 * Draws a dashed baseline and a parabolic arc over it. While progress is inside the allowed range,
 * it adds a gradient partial arc and a marker at the progress point. Both arcs are 40 straight
 * segments over t from 0 to 1, with y = height − (1−t)·t·controlRise.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.functions.Function1
import kotlin.math.max

class TemperatureCurveDrawer(
    val lineColor: Long,
    val fillColor: Long,
    val progress: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The arc spans x from 36 to size.width − 36, since usableWidth subtracts 36 twice. The
        // baseline runs wider, from 12 to size.width − 12, at height.
        val width = drawScope.size.width - 36f
        val height = drawScope.size.height - 12f
        val usableWidth = width - 36f
        val baseY = height
        val endX = drawScope.size.width - 12f
        val baseStart = Offset(12f, baseY)
        val baseEnd = Offset(endX, baseY)
        drawScope.drawLine(
            color = Color(lineColor.toULong()),
            start = baseStart,
            end = baseEnd,
            strokeWidth = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f)
        )
        val steps = 40
        // Because (1−t)·t peaks at 0.25, multiplying by 4 puts the apex at y = 12. For a canvas
        // 112 tall, height is 100, controlRise is 352, and at t = 0.5 the rise is 88, so y is 12.
        val controlRise = (height - 12f) * 4f
        // Arc from the start to the end of the baseline, highest in the middle
        val fullPath = Path().apply {
            moveTo(36f, height)
            (1..steps).forEach { step ->
                val t = step / steps.toFloat()
                lineTo(36f + usableWidth * t, height - ((1f - t) * (controlRise * t)))
            }
        }
        drawScope.drawPath(
            fullPath,
            Color(fillColor.toULong()),
            style = Stroke(width = 4f, cap = StrokeCap.Round)
        )
        // Near 0, near 1 and outside 0..1, only the full arc and the baseline are drawn, with no
        // partial arc or marker.
        if (progress in 0.005f..0.995f) {
            // Part of the arc covered so far, ending exactly at the progress point
            val drawnSteps = max(1, (steps * progress).toInt())
            val partialPath = Path().apply {
                moveTo(36f, height)
                (1..drawnSteps).forEach { i ->
                    val t = (i / steps.toFloat()).coerceAtMost(progress)
                    lineTo(36f + usableWidth * t, height - ((1 - t) * (controlRise * t)))
                }
            }
            // Same stroke width and caps as the full arc, so the partial arc overlays it exactly.
            drawScope.drawPath(
                partialPath,
                a3.e_2.g(
                    listOf(Color(4294286859L), Color(4294956367L), Color(4281908728L))
                ),
                style = Stroke(width = 4f, cap = StrokeCap.Round)
            )
            // The marker uses the curve formula with t = progress itself, so it sits on the arc.
            // The faint 16-radius halo is drawn first, then the solid 7-radius dot on top.
            val markerX = usableWidth * progress + 36f
            val markerY = height - ((1f - progress) * (controlRise * progress))
            drawScope.drawCircle(Color(4294956367L).copy(alpha = 0.28f), 16f, Offset(markerX, markerY))
            drawScope.drawCircle(Color(4294956367L), 7f, Offset(markerX, markerY))
        }
    }
}
