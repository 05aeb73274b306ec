// material3 under the made-up names the settings and about screens use: the theme's locals and
// types, and the adapters of G (Material3.kt, Surface.kt). A colour travels as its packed value;
// AppText, AppSurface and cardColors also take a Color.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.CardColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier

/**
 * AppStrings and Typography are the same Material3 Typography type, not a table of strings.
 */
typealias AppStrings = androidx.compose.material3.Typography
typealias Typography = androidx.compose.material3.Typography
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** LocalColorScheme and LocalTypography, read with the composer. */
@JvmField val localColorScheme: Any = G.s0_2.a
/**
 * Both are typed Any, so callers cast them; AppTheme.localColors, TypographyLocals.typography and
 * AppTypography.local hold these same two objects.
 */
@JvmField val localTypography: Any = G.V3_2.a

/**
 * Takes a Color or its packed Long: packed(Color.White) equals graphics.Colors.white, and any
 * other type throws ClassCastException.
 */
private fun packed(color: Any): Long = if (color is Color) color.value.toLong() else color as Long

/**
 * AppColors and ColorScheme name the same Material3 type.
 */
typealias AppColors = androidx.compose.material3.ColorScheme
/**
 * These alias classes of the app's theme. The functions AppText and AppSurface at the end of this
 * file are separate declarations, and Surface aliases the theme's AppSurface class, not the
 * function below.
 */
typealias AppText = app.weather.ui.theme.AppText
typealias Surface = app.weather.ui.theme.AppSurface

object AppTheme {
    @JvmField val localColors: Any = G.s0_2.a
}

object TypographyLocals {
    @JvmField val typography: Any = G.V3_2.a
}

/** Progress indicators: an indeterminate circle, and an indeterminate bar. */
object ProgressKt {
    /**
     * circular and linear forward every argument unchanged and in order to G.r2_2.a and G.r2_2.c;
     * colours must be packed Longs and strokeCap an Int.
     */
    @JvmStatic
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        G.r2_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)

    /**
     * Unlike circular, linear takes no stroke width and no default mask, so every argument has to
     * be given.
     */
    @JvmStatic
    fun linear(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        G.r2_2.c(modifier, color, trackColor, strokeCap, gapSize, composer, changed)
}

object AppTypography {
    @JvmField val local: Any = G.V3_2.a
}

object CardComponents {
    /**
     * Both colours must already be packed; the top-level cardColors at the end of this file also
     * accepts a Color for the container.
     */
    @JvmStatic
    fun cardColors(container: Long, content: Long, composer: Composer, changed: Int, default: Int): CardColors =
        G.v2_2.n(container, content, composer, changed, default)

    /**
     * Forwards to G.v2_2.d just as AppCard below does, with content passed as given.
     */
    @JvmStatic
    fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: Any?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.v2_2.d(modifier, shape, colors, null, border, content, composer, changed, default)

    /**
     * color must be a packed Long; there is no Color form of divider.
     */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        G.v2_2.g(modifier, thickness, color, composer, changed, default)
}

object TextComponent {
    /**
     * Passes everything to G.M3_2.b in order; color must be packed here, while AppText below
     * accepts a Color too.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = G.M3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/** FilterChip. */
object SelectableItem {
    /**
     * onClick, label and leadingIcon are untyped and are passed to G.p0_2.b as given.
     */
    @JvmStatic
    fun chip(
        selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, shape: Shape?,
        colors: Any?, elevation: Any?, border: BorderStroke?, composer: Composer, changed: Int, default: Int,
    ) = G.p0_2.b(selected, onClick, label, modifier, enabled, leadingIcon, shape, null, null, border, composer, changed, default)
}

/**
 * The same call as TextComponent.text, except that color goes through packed, so Color.Red and its
 * packed Long behave alike.
 */
fun AppText(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = G.M3_2.b(text, modifier, packed(color), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

/**
 * Only the surface colour goes through packed; contentColor must already be a packed Long.
 */
fun AppSurface(
    modifier: Modifier?, shape: Shape?, color: Any, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int,
) = G.D3.a(modifier, shape, packed(color), contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

fun AppCard(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: Any?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
    G.v2_2.d(modifier, shape, colors, null, border, content, composer, changed, default)

/**
 * Only the container goes through packed: cardColors(Color.White, …) and
 * cardColors(graphics.Colors.white, …) pass the same Long on. content must already be packed.
 */
fun cardColors(container: Any, content: Long, composer: Composer, changed: Int, default: Int): CardColors =
    G.v2_2.n(packed(container), content, composer, changed, default)
