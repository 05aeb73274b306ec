// clickable and background under the names the minified code gives them.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * f passes the label on and calls onClick on every click. b reads color as Compose's packed 64-bit
 * value, so opaque red arrives as 0xFFFF000000000000, not 0xFFFF0000.
 */
object a_2 {
    /** clickable(onClick); the enabled, label and role arguments keep their defaults. */
    @JvmStatic
    fun f(modifier: Modifier, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(onClickLabel = onClickLabel) { onClick.invoke() }

    /** background(color, shape); colours travel as their packed value. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
