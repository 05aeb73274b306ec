// Material3's theme, text, surface and divider under the names RadarPanelContent calls them by;
// colours travel as packed Color values, as in the rest of the minified code.
package app.weather.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * The cast is checked at runtime only against ProvidableCompositionLocal; the ColorScheme type
 * argument is erased and goes unchecked.
 */
object AppTheme {
    /** LocalColorScheme. */
    @Suppress("UNCHECKED_CAST")
    val localColors = G.s0_2.a as ProvidableCompositionLocal<ColorScheme>
}

/** Text, as G.M3_2.b; the colour is packed, or a Color. */
object AppText {
    /**
     * Passes every argument through, in the same order, to G.M3_2.b; color is the raw bits of a
     * Color, and the composer, the two change ints and default are passed on as given.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = G.M3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * Turns the Color into its raw bits with value.toLong and calls the packed overload, so both
     * overloads end at the same call.
     */
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** Surface, as G.D3.a. */
object AppSurface {
    /**
     * Forwards every argument unchanged and in order; content is typed Any?, so any lambda form is
     * passed on without a type check here.
     */
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = G.D3.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}

/** HorizontalDivider, as G.v2_2.g. */
object AppDivider {
    /**
     * Forwards unchanged; thickness is a plain Float, not a Dp.
     */
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        G.v2_2.g(modifier, thickness, color, composer, changed, default)
}
