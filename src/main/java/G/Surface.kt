// material3's Surface under the name the minified code gives it (see K.ComposableCall).
package G

import K.ComposableCall
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.float
import K.ComposableCall.Companion.int
import K.ComposableCall.Companion.long
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object D3 {
    /**
     * Resolved when D3 first initializes. SurfaceKt must declare Surface, or Surface with a
     * hyphenated suffix, with exactly this parameter list, which excludes the overloads that start
     * with other types.
     */
    private val surface = ComposableCall(
        "androidx.compose.material3.SurfaceKt", "Surface", Modifier::class.java, Shape::class.java, long, long, float,
        float, BorderStroke::class.java, Function2::class.java, composer, int, int,
    )

    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // The receiver is null for the top-level Surface. content must be a Function2, or
        // Method.invoke throws IllegalArgumentException.
        surface(null, modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
    }
}
