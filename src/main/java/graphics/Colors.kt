// Colours under the made-up names the about screen uses; a colour travels as its packed value.
package graphics

import androidx.compose.ui.graphics.Color

/**
 * Delegates to d0.G_2.e, so both places pack colours alike.
 */
object ColorKt {
    /** The packed colour of an ARGB value. */
    @JvmStatic
    fun color(argb: Long): Long = d0.G_2.e(argb)
}

/**
 * withAlpha(0.5f, white) and withAlpha(0.5f, Color.White) give the same Long; any other type fails
 * the cast.
 */
object Colors {
    @JvmField val white: Long = Color.White.value.toLong()

    /** [color] (a Color or its packed value) with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Any): Long =
        (if (color is Color) color else Color((color as Long).toULong())).copy(alpha = alpha).value.toLong()
}
