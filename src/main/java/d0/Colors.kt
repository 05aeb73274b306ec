// Colours under the names the minified code gives them. The minified code carries a colour as
// its packed Color value (a Long); r_2 is the boxed form it names.
package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance

/** A boxed colour: [a_3] is the packed Color value. */
class r_2(@JvmField val a_3: Long) {
    companion object {
        /**
         * These are packed values, not Colors: Color.value is a ULong and toLong keeps its bits,
         * so Color(b.toULong()) gives Black back. Every function here reads colours this way.
         */
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.Gray.value.toLong()
        @JvmField val d: Long = Color.White.value.toLong()

        /** The colour with its alpha replaced. */
        @JvmStatic
        fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /**
         * The red channel as a Float, 0 to 1 for an sRGB colour; h and f below read green and blue
         * the same way.
         */
        @JvmStatic
        fun i(color: Long): Float = Color(color.toULong()).red

        @JvmStatic
        fun h(color: Long): Float = Color(color.toULong()).green

        @JvmStatic
        fun f(color: Long): Float = Color(color.toULong()).blue
    }
}

object G_2 {
    @JvmField
    val a: Shape = RectangleShape

    /** The packed colour of an ARGB value. */
    @JvmStatic
    fun e(argb: Long): Long = Color(argb).value.toLong()

    /**
     * Relative luminance, from 0 for black to 1 for white.
     */
    @JvmStatic
    fun r(color: Long): Float = Color(color.toULong()).luminance()
}
