// Shapes under the names the minified code gives them.
package y

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The field reuses CircleShape, which is itself a RoundedCornerShape. The function converts any
 * Number through Float, so a(8) and a(8.0) both give 8.dp corners.
 */
object e_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape of a corner radius in dp. */
    @JvmStatic
    fun a(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
}
