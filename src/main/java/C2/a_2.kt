// Text units under the names the minified code gives them; a TextUnit travels as its packed value.
package C2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp


object a_2 {
    /** [value].sp. */
    @JvmStatic
    fun v(value: Number): Long = G(value.toFloat(), 0x100000000L)

    /**
     * Packs the same way as v. G masks the float's bits to 32, so a negative value's sign
     * extension can't reach the unit bits.
     */
    @JvmStatic
    fun u(value: Double): Long = G(value.toFloat(), 0x100000000L)

    /** TextUnit(value, type): the type in the upper bits (0x1_0000_0000 is sp), the float's bits below. */
    @JvmStatic
    fun G(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The TextUnit of a packed value. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        // Bits 32 to 39 pick the unit and the low 32 bits are the float. For example, G(2f,
        // 0x100000000L) is 0x140000000, which reads back here as 2.sp.
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        // Any other unit bits, zero included, give TextUnit.Unspecified.
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

}

/** androidx.webkit's MIME type of an asset path. */
object b_2 {
    @JvmStatic
    fun a(path: String): String = androidx.webkit.internal.AssetHelper.guessMimeType(path)
}
