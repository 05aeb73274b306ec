// Brush under the name the minified code gives it.
package a3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * g spreads the colours evenly from the left edge to the right edge of the area it paints.
 */
object e_2 {
    /** A left-to-right gradient of [colors]. */
    @JvmStatic
    fun g(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
