// The library names that app/sync/AlertsContent (the place's notification dialog, minified Compose
// code) calls under made-up names, on the real APIs; its icons' and labels' composable lambdas.
package app.sync

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import app.weather.ui.SettingsScreenContent

/**
 * Callback takes nothing and returns Unit, while BiConsumer takes two values and must return a
 * non-null result.
 */
internal typealias Callback = () -> Unit
internal typealias BiConsumer = (Any?, Any?) -> Any

/**
 * Reads the composer's current composition-local map each time it is called.
 */
internal fun Composer.currentLocals() = currentCompositionLocalMap

/**
 * Composer.Empty is the marker a remembered slot holds before its first value is stored.
 */
internal object Slots { val empty: Any? = Composer.Empty }

/**
 * local is the same composition local that colors consumes, so it must provide a ColorScheme.
 */
internal object ColorPalettes { val local: CompositionLocal<*> = G.s0_2.a }

/** The theme's colours as the raw values the minified calls pass. */
internal class Palette(private val scheme: ColorScheme) {
    /**
     * Each getter reads the scheme again and turns the colour's packed 64-bit value into a Long
     * bit for bit, with no conversion to ARGB.
     */
    val primary get() = scheme.primary.value.toLong()
    val primaryContainer get() = scheme.primaryContainer.value.toLong()
    val surfaceVariant get() = scheme.surfaceVariant.value.toLong()
    val errorContainer get() = scheme.errorContainer.value.toLong()
    val outline get() = scheme.outline.value.toLong()
}

internal object MaterialKit {
    /**
     * Each member passes its arguments on with the composer and the changed and default masks as
     * given, except where noted below.
     */
    fun typography(composer: Composer) = G.v2_2.t(composer)
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun colors(composer: Composer) = Palette(composer.consume(G.s0_2.a) as ColorScheme)
    fun cardColors(container: Long, content: Long, composer: Composer, changed: Int, default: Int) = G.v2_2.n(container, content, composer, changed, default)
    /**
     * elevation is never passed on. Null goes in its place, and default gains 8, the fourth
     * parameter's bit, so default 1 becomes 9 and that slot is marked defaulted.
     */
    fun card(modifier: Modifier?, shape: Shape?, colors: Any?, elevation: Any?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.v2_2.d(modifier, shape, colors as androidx.compose.material3.CardColors?, null, border, content, composer, changed, default or 8)
    /**
     * thickness goes on as a plain number and color as a packed 64-bit value.
     */
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = G.v2_2.g(modifier, thickness, color, composer, changed, default)
    // IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content): the shape has no adapter.
    fun iconButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, source: Any?, shape: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.v2_2.h(onClick, modifier, enabled, null, content, composer, changed, default and 0x1e)
    fun outlinedButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.v2_2.c(onClick, modifier, enabled, shape, null, null, border, content, composer, changed, default)
    fun button(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?, border: BorderStroke?, padding: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.v2_2.b(onClick, modifier, enabled, shape, null, null, border, null, content, composer, changed, default)
}

internal object Surfaces {
    /**
     * color arrives as a Color and is packed into its 64-bit Long here, while contentColor comes
     * already packed.
     */
    fun surface(modifier: Modifier?, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) =
        G.D3.a(modifier, shape, color.value.toLong(), contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}

internal object Texts {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, default: Int,
    ) = G.M3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

internal object ComposableLambdas {
    /**
     * Forwards to S.j_2.d, which remembers the lambda as tracked with changed flags 0.
     */
    fun remember(key: Int, block: Any, composer: Composer) = S.j_2.d(key, block, composer)
}

internal object Arrangements {
    val top = Arrangement.Top
    val spaceBetween = Arrangement.SpaceBetween
    val end = Arrangement.End
    /**
     * Takes the gap as a dp number, so spacedBy(8f) puts 8.dp between children.
     */
    fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)
}

internal object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = s.d_2.d(composer, modifier)
}

internal object UiNodes {
    /**
     * Each value is read from v0.j_2 once, when UiNodes is first used, and then held.
     */
    val factory = v0.j_2.b
    val setMeasurePolicy = v0.j_2.f
    val setLocals = v0.j_2.e
    val setKeyHash = v0.j_2.g
    val setModifier = v0.j_2.d
}

internal object Checks {
    /**
     * Because it is declared Nothing, code after a call counts as unreachable.
     */
    fun throwIllegalArgument(message: String): Nothing = t.a_2.a(message)
}

internal object FontWeights { val bold = FontWeight.Bold }

internal object Strokes {
    /**
     * width is in dp and color is a packed 64-bit value, so stroke(1f, Color.Black.value.toLong())
     * gives a 1 dp black border.
     */
    fun stroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))
}

internal class NotificationAccess(context: android.content.Context) {
    /**
     * manager is fetched once, when the object is made.
     */
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** The dialog's close icon and its cancel button's label. */
internal object AlertsSingletons {
    /**
     * "Kapat" is the description accessibility services read for the close icon.
     */
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Kapat") }
    /**
     * Draws SettingsContent's block 20 with the row scope as its argument.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = { SettingsContent(20).invoke(this) }
}

/** The quiet hours' presets' labels. */
val lateNightPresetLabel: @Composable () -> Unit = { SettingsScreenContent(24)() }
/**
 * Both preset labels build a new SettingsScreenContent, 24 for late and 25 for early, each time
 * they are composed.
 */
val earlyNightPresetLabel: @Composable () -> Unit = { SettingsScreenContent(25)() }
