/*
 * Draws the app's small icons on a Canvas. NamedIcon sizes a 24 dp canvas and hands the drawing to
 * IconDrawer in the current content colour, and the badge and dot helpers draw plain circles. The
 * two DrawScope helpers multiply grid points by a pixels-per-unit factor, so icon shapes are
 * written in 24-unit grid coordinates whatever the canvas size.
 */
package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The chevron directions of IconDrawer's first mode, in its ordinal order. */
enum class Corner { UP, DOWN, LEFT, RIGHT }

/** The app's icon called [name], drawn by IconDrawer in the content colour; [description] is what it is read as. */
@Composable
fun NamedIcon(name: String, modifier: Modifier?, description: String?) {
    // Read during composition, because the Canvas draw block is not composable and cannot read a
    // CompositionLocal.
    val color = LocalContentColor.current
    // The 24 dp size is applied after the caller's modifier. A null modifier falls back to
    // Modifier. A content description is set only when one is given.
    Canvas((modifier ?: Modifier).size(24.dp).semantics { description?.let { contentDescription = it } }) {
        IconDrawer(name, color, 1)(this)
    }
}

/** A filled dot: the marker of a metric. */
@Composable
fun MetricBadge(color: Color) = Canvas(Modifier.size(10.dp)) { drawCircle(color) }

/** A ring: the marker of a legend entry. */
@Composable
fun LegendBadge(color: Color) = Canvas(Modifier.size(10.dp)) { drawCircle(color, style = Stroke(2.dp.toPx())) }

/** A status dot, full when [active], faint otherwise. */
@Composable
fun StatusDot(active: Boolean, color: Color) = Canvas(Modifier.size(8.dp)) { drawCircle(color.copy(alpha = if (active) 1f else 0.35f)) }

/** A line of an icon on its 24-unit grid, [unit] pixels a unit. */
fun DrawScope.drawIconLine(color: Color, unit: Float, width: Float, x1: Float, y1: Float, x2: Float, y2: Float) =
    drawLine(color, Offset(x1 * unit, y1 * unit), Offset(x2 * unit, y2 * unit), width, StrokeCap.Round)

/** A circle of an icon on its 24-unit grid. */
fun DrawScope.drawIconCircle(color: Color, unit: Float, width: Float, cx: Float, cy: Float, radius: Float) =
    drawCircle(color, radius * unit, Offset(cx * unit, cy * unit), style = Stroke(width))
