// clip and BorderStroke under the names the minified code gives them.
package j4

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * l is a plain clip, the same as drawing.Painters.clip.
 */
object d_2 {
    @JvmStatic
    fun l(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * width is taken as dp and color as a packed value, so a(1, d0.r_2.d) gives a one-dp white
     * stroke.
     */
    @JvmStatic
    fun a(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))
}
