// Shapes under the made-up names the settings and about screens use; radii in dp.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

typealias CornerShapes = Shapes

object Shapes {
    /**
     * CircleShape rounds each corner by half the shape's size, so a square becomes a circle and a
     * wide box a pill.
     */
    @JvmField
    val circle: RoundedCornerShape = CircleShape

    /**
     * For example, rounded(12) gives every corner a 12 dp radius.
     */
    @JvmStatic
    fun rounded(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
}
