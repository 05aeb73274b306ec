/*
 * Draws eight strokes in stripeColor, two per corner, 2dp wide with round caps, spread over the
 * whole draw area. Inactive brackets sit on the outer corners. Active ones are inset, with their
 * bend pointing toward the centre.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws four corner brackets, inset from the edges when active. */
private class StripePainter(
    private val stripeColor: Color,
    private val isActive: Boolean
) {
    operator fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        // The stroke width is converted from dp inside the DrawScope, so it follows the screen
        // density.
        val sw: Float = with(drawScope) { 2.dp.toPx() }
        // Both the inset g and the arm length f come from the width alone and are used vertically
        // too. For a 100px width, g is 14 and f is 32.
        val g: Float = w * 0.14f; val f: Float = w * 0.32f
        if (!isActive) {
            // Inactive arms start at each corner and run f along both edges, for example from 0 to
            // 32 on a 100px width. The strokes are centred on the edge lines.
            drawScope.drawLine(stripeColor, Offset(0f, f), Offset(0f, 0f), sw, StrokeCap.Round) // TL
            drawScope.drawLine(stripeColor, Offset(0f, 0f), Offset(f, 0f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - f, 0f), Offset(w, 0f), sw, StrokeCap.Round) // TR
            drawScope.drawLine(stripeColor, Offset(w, 0f), Offset(w, f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(0f, h - f), Offset(0f, h), sw, StrokeCap.Round) // BL
            drawScope.drawLine(stripeColor, Offset(0f, h), Offset(f, h), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - f, h), Offset(w, h), sw, StrokeCap.Round) // BR
            drawScope.drawLine(stripeColor, Offset(w, h), Offset(w, h - f), sw, StrokeCap.Round)
        } else {
            // Each active bend sits g+f from its two nearest edges, with arms running f back
            // toward the corner and ending g from the edges. For a 100px width, the top-left bend
            // is at (46, 46) and its arms end at x=14 and y=14.
            drawScope.drawLine(stripeColor, Offset(g, g + f), Offset(g + f, g + f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(g + f, g), Offset(g + f, g + f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - g, g + f), Offset(w - g - f, g + f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - g - f, g), Offset(w - g - f, g + f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(g, h - g - f), Offset(g + f, h - g - f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(g + f, h - g), Offset(g + f, h - g - f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - g, h - g - f), Offset(w - g - f, h - g - f), sw, StrokeCap.Round)
            drawScope.drawLine(stripeColor, Offset(w - g - f, h - g), Offset(w - g - f, h - g - f), sw, StrokeCap.Round)
        }
    }
}
