// TextStyle.copy under the made-up name the about screen uses.
package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object TextStyles {
    /**
     * TextStyle.copy of the fields the code sets, with copy's default mask (a set bit keeps the
     * field): bit 0 colour, 1 font size, 2 weight, 5 family, 7 letter spacing.
     */
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long, textAlign: Any?, mask: Int): TextStyle {
        // True when the bit is clear, so mask 6 takes the given colour, family and letter spacing
        // but keeps the style's font size and weight.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Fields outside the five bits always come from the style unchanged.
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            fontSize = if (given(1)) C2.a_2.textUnit(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight else style.fontWeight,
            fontFamily = if (given(5)) fontFamily else style.fontFamily,
            letterSpacing = if (given(7)) C2.a_2.textUnit(letterSpacing) else style.letterSpacing,
        )
    }
}
