/*
 * Draws small line icons into a Compose DrawScope, called as a plain (Any) -> Any function that
 * receives the scope untyped. Mode 0 reads payload as a Corner and draws a two-segment chevron.
 * Every other mode reads payload as an icon name and draws that shape on a 24-unit grid. No state
 * changes between calls.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * payload's type must match mode: a Corner for mode 0 and a String for any other mode, or the
 * casts throw ClassCastException.
 */
class IconDrawer(val payload: Any, val color: Color, val mode: Int) : (Any) -> Any {
    override operator fun invoke(drawScope: Any): Any {
        // The argument must be a DrawScope, otherwise this cast throws.
        val scope = drawScope as DrawScope
        val w = scope.size.width
        val h = scope.size.height
        when (mode) {
            0 -> {
            val c = payload as Corner
            // The stroke is a fixed 2 dp converted through the scope's density, so it does not
            // grow with the canvas.
            val sw = with(scope) { 2.dp.toPx() }
            // Chevron through three points; its direction follows the enum's position.
            val (start, mid, end) = when (c.ordinal) {
                // Ordinal 0 puts the apex at 32% of the height between two lower ends, so the
                // chevron points up. 1 flips it down, 2 points left and 3 points right. Any other
                // ordinal throws.
                0 -> Triple(Offset(w * 0.15f, h * 0.68f), Offset(w * 0.5f, h * 0.32f), Offset(w * 0.85f, h * 0.68f))
                1 -> Triple(Offset(w * 0.15f, h * 0.32f), Offset(w * 0.5f, h * 0.68f), Offset(w * 0.85f, h * 0.32f))
                2 -> Triple(Offset(w * 0.68f, h * 0.15f), Offset(w * 0.32f, h * 0.5f), Offset(w * 0.68f, h * 0.85f))
                3 -> Triple(Offset(w * 0.32f, h * 0.15f), Offset(w * 0.68f, h * 0.5f), Offset(w * 0.32f, h * 0.85f))
                else -> throw NoWhenBranchMatchedException()
            }
            scope.drawLine(color, start, mid, sw, StrokeCap.Round)
            scope.drawLine(color, mid, end, sw, StrokeCap.Round)
        }
            else -> {
        val n = payload as String
            // Icons are laid out on a 24-unit grid scaled to the canvas.
            val u = scope.size.minDimension / 24f
            // On a 48 px canvas u is 2, so strokes are 3.4 px wide.
            val sw = u * 1.7f
            val stroke = Stroke(sw)
            // ln and circle take grid coordinates and pass them, with u and sw, to drawIconLine
            // and drawIconCircle. path instead expects coordinates already multiplied by u and
            // strokes the finished path.
            fun ln(x1: Float, y1: Float, x2: Float, y2: Float) { scope.drawIconLine(color, u, sw, x1, y1, x2, y2) }
            fun circle(cx: Float, cy: Float, r: Float) { scope.drawIconCircle(color, u, sw, cx, cy, r) }
        fun path(block: Path.() -> Unit) { val path = Path().apply(block); scope.drawPath(path, color, style = stroke) }
            when (n) {
                "save", "saved" -> {
                    val star = Path().apply {
                    // Ten vertices alternate between outer radius 10 and inner radius 4.5 around
                    // the grid centre, stepping 36 degrees from straight up. Index 0 lands at grid
                    // (12, 2), which is (24, 4) px when u is 2.
                    val points = List(10) { index ->
                    val angle = -PI / 2 + index * PI / 5
                    val radius = if (index % 2 == 0) 10.0 else 4.5
                    Offset((12 + radius * cos(angle)).toFloat() * u, (12 + radius * sin(angle)).toFloat() * u)
                    }
                    moveTo(points.first().x, points.first().y); points.drop(1).forEach { lineTo(it.x, it.y) }; close()
                    }
                    // A saved entry gets a filled star, otherwise only its outline.
                    if (n == "saved") scope.drawPath(star, color) else scope.drawPath(star, color, style = stroke)
                }
                "refresh" -> { scope.drawArc(color, 40f, 285f, false, Offset(4f * u, 4f * u), Size(16f * u, 16f * u), style = stroke); ln(20f, 4f, 20f, 10f); ln(20f, 10f, 14f, 10f) }
                "notifications" -> {
                path {
                    // Bell body: a flared base along y 17, straight sides up to y 9, and a cubic
                    // dome whose control points sit at y 2.
                    moveTo(5f * u, 17f * u); lineTo(7f * u, 14f * u); lineTo(7f * u, 9f * u); cubicTo(7f * u, 2f * u, 17f * u, 2f * u, 17f * u, 9f * u); lineTo(17f * u, 14f * u); lineTo(19f * u, 17f * u); close()
                    }
                    // Clapper: the lower half of a radius-2 circle centred at (12, 20), just below
                    // the bell's base.
                    scope.drawArc(color, 0f, 180f, false, Offset(10f * u, 18f * u), Size(4f * u, 4f * u), style = stroke)
                }
                "scout" -> {
                    circle(12f, 12f, 9f)
                path {
                    // A four-point needle crossing the centre inside the radius-9 ring.
                    moveTo(16f * u, 7f * u); lineTo(14f * u, 14f * u); lineTo(7f * u, 17f * u); lineTo(10f * u, 10f * u); close()
                    }
                }
                "forecast" -> { circle(12f, 12f, 4f); repeat(8) { val a = it * PI / 4; ln((12 + 7 * cos(a)).toFloat(), (12 + 7 * sin(a)).toFloat(), (12 + 10 * cos(a)).toFloat(), (12 + 10 * sin(a)).toFloat()) } }
                "settings" -> { ln(3f, 6f, 21f, 6f); ln(3f, 12f, 21f, 12f); ln(3f, 18f, 21f, 18f); circle(8f, 6f, 2f); circle(16f, 12f, 2f); circle(10f, 18f, 2f) }
                "account" -> { circle(12f, 7f, 4f); scope.drawArc(color, 180f, 180f, false, Offset(4f * u, 14f * u), Size(16f * u, 13f * u), style = stroke) }
                "more" -> listOf(5f, 12f, 19f).forEach { scope.drawCircle(color, 1.6f * u, Offset(12f * u, it * u)) }
                "back" -> { ln(19f, 12f, 5f, 12f); ln(5f, 12f, 11f, 6f); ln(5f, 12f, 11f, 18f) }
                "map" -> {
                    // Outline of a map folded into three panels with zigzag top and bottom edges.
                    // The two lines after it mark the folds at x 9 and x 15.
                    path {
                    moveTo(3f * u, 5f * u)
                    lineTo(9f * u, 3f * u)
                    lineTo(15f * u, 5f * u)
                    lineTo(21f * u, 3f * u)
                    lineTo(21f * u, 19f * u)
                    lineTo(15f * u, 21f * u)
                    lineTo(9f * u, 19f * u)
                    lineTo(3f * u, 21f * u)
                    close()
                    }
                    ln(9f, 3f, 9f, 19f)
                    ln(15f, 5f, 15f, 21f)
                }
                "gps" -> { circle(12f, 12f, 7f); circle(12f, 12f, 2f); ln(12f, 1f, 12f, 5f); ln(12f, 19f, 12f, 23f); ln(1f, 12f, 5f, 12f); ln(19f, 12f, 23f, 12f) }
                "compare" -> { ln(4f, 20f, 21f, 20f); ln(5f, 16f, 5f, 10f); ln(12f, 16f, 12f, 4f); ln(19f, 16f, 19f, 7f) }
                else -> { ln(7f, 10f, 12f, 15f); ln(12f, 15f, 17f, 10f) }
            }
            }
        }
        // Unit is returned only to satisfy the (Any) -> Any signature.
        return Unit
    }

}
