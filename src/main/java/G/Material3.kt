// material3 under the names the minified code gives it: types, and adapters that call the real
// compiled composables with the caller's composer and flags (see K.ComposableCall).
package G

import K.ComposableCall
import K.ComposableCall.Companion.boolean
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.float
import K.ComposableCall.Companion.int
import K.ComposableCall.Companion.long
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * These are plain aliases: a U3_2 or q0_2 value is material3's own Typography or ColorScheme, so
 * it can go to N0_2.a unchanged.
 */
typealias U3_2 = androidx.compose.material3.Typography
typealias q0_2 = androidx.compose.material3.ColorScheme

/**
 * These are the class objects used in the lookup signatures below. ComposableCall compares
 * parameter types with contentEquals, so each must be exactly the declared type, not a subtype or
 * supertype, or no method is found.
 */
private val Fn0 = Function0::class.java
private val Fn1 = Function1::class.java
private val Fn2 = Function2::class.java
private val Fn3 = Function3::class.java
private val Mod = Modifier::class.java

/** LocalTypography. */
object V3_2 {
    /**
     * Fetched once from Locals when V3_2 is first used; it is the same object material3 provides
     * typography through.
     */
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<*> = Locals.typography()
}

/** LocalColorScheme. */
object s0_2 {
    /**
     * Fetched once from Locals when s0_2 is first used, in the same way as V3_2.a.
     */
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<*> = Locals.colorScheme()
}

/** Text. */
object M3_2 {
    /**
     * Resolved when M3_2 first initializes. TextKt must declare a method named Text, or Text with
     * a hyphenated suffix, taking exactly these types; if none matches, first() throws and every
     * later use of M3_2 fails.
     */
    private val text = ComposableCall(
        "androidx.compose.material3.TextKt", "Text", String::class.java, Mod, long, long,
        FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, long, TextDecoration::class.java,
        TextAlign::class.java, long, int, boolean, int, int, Fn1, TextStyle::class.java, composer, int, int, int,
    )
    /**
     * The AnnotatedString first parameter and the Map of inline content before the Fn1 are what
     * separate this Text overload from the one above.
     */
    private val annotatedText = ComposableCall(
        "androidx.compose.material3.TextKt", "Text", AnnotatedString::class.java, Mod, long, long,
        FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, long, TextDecoration::class.java,
        TextAlign::class.java, long, int, boolean, int, int, Map::class.java, Fn1, TextStyle::class.java,
        composer, int, int, int,
    )

    /**
     * fontStyle, fontFamily, textDecoration and onTextLayout aren't parameters of this adapter, so
     * they go in as null. The three flag ints pass through unchanged, so the caller's default mask
     * must mark those slots for Text to use its own defaults.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The first argument of every call here is the receiver, which is null because the
        // top-level composables are static methods.
        this.text(
            null, text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, null, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, default,
        )
    }

    /**
     * textAlign comes late in this adapter's list but goes into the slot after textDecoration,
     * which is where the target takes it. The other nulls match those in b.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        textAlign: TextAlign?, inlineContent: Map<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) {
        // inlineContent fills the Map slot between minLines and onTextLayout, and a null there
        // also relies on the caller's default mask.
        annotatedText(
            null, text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, null, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, null, style, composer, changed,
            changed1, default,
        )
    }
}

/** Cards, buttons, dividers and the theme's typography, merged by the minifier. */
object v2_2 {
    /**
     * Every lookup of v2_2 runs when the object first initializes, so one unmatched signature
     * makes every member fail, not only the adapter that uses it.
     */
    private const val buttons = "androidx.compose.material3.ButtonKt"
    private val cards = "androidx.compose.material3.CardKt"
    /**
     * getTypography belongs to the MaterialTheme object, so t passes that object as the receiver.
     * The method takes only the composer and one changed int.
     */
    private val typography = ComposableCall("androidx.compose.material3.MaterialTheme", "getTypography", composer, int)
    private val divider = ComposableCall("androidx.compose.material3.DividerKt", "HorizontalDivider", Mod, float, long, composer, int, int)
    /**
     * Both color lookups take four packed colors before the composer. n and p fill the slots they
     * don't expose with 0L.
     */
    private val cardColors = ComposableCall("androidx.compose.material3.CardDefaults", "cardColors", long, long, long, long, composer, int, int)
    private val elevatedCardColors = ComposableCall("androidx.compose.material3.CardDefaults", "elevatedCardColors", long, long, long, long, composer, int, int)
    /**
     * Card and OutlinedCard share this parameter list. ElevatedCard lacks the BorderStroke slot,
     * which is why e has no border parameter.
     */
    private val card = ComposableCall(cards, "Card", Mod, Shape::class.java, CardColors::class.java, CardElevation::class.java, BorderStroke::class.java, Fn3, composer, int, int)
    private val outlinedCard = ComposableCall(cards, "OutlinedCard", Mod, Shape::class.java, CardColors::class.java, CardElevation::class.java, BorderStroke::class.java, Fn3, composer, int, int)
    private val elevatedCard = ComposableCall(cards, "ElevatedCard", Mod, Shape::class.java, CardColors::class.java, CardElevation::class.java, Fn3, composer, int, int)
    /**
     * IconButton's interaction source isn't exposed, so h passes null for it.
     */
    private val iconButton = ComposableCall("androidx.compose.material3.IconButtonKt", "IconButton", Fn0, Mod, boolean, IconButtonColors::class.java, MutableInteractionSource::class.java, Fn2, composer, int, int)
    /**
     * All five button composables take the same parameter list, so one helper builds each lookup
     * and only the method name differs.
     */
    private fun button(name: String) = ComposableCall(
        buttons, name, Fn0, Mod, boolean, Shape::class.java, ButtonColors::class.java, ButtonElevation::class.java,
        BorderStroke::class.java, PaddingValues::class.java, MutableInteractionSource::class.java, Fn3, composer, int, int,
    )
    private val textButton = button("TextButton")
    private val filledButton = button("Button")
    private val tonalButton = button("FilledTonalButton")
    private val outlinedButton = button("OutlinedButton")
    private val elevatedButton = button("ElevatedButton")

    /**
     * Uses a fixed changed value of 6 instead of flags from a caller, then casts the getter's
     * result to Typography.
     */
    @JvmStatic
    fun t(composer: Composer): androidx.compose.material3.Typography =
        typography(MaterialTheme, composer, 6) as androidx.compose.material3.Typography

    /**
     * Forwards the caller's flags untouched; the divider takes no content.
     */
    @JvmStatic
    fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        divider(null, modifier, thickness, color, composer, changed, default)
    }

    /**
     * Only the container and content colors vary. The other two color slots get 0L, and the
     * caller's default mask decides whether the callee replaces them.
     */
    @JvmStatic
    fun n(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
        cardColors(CardDefaults, containerColor, contentColor, 0L, 0L, composer, changed, default) as CardColors

    /**
     * Needs no flags from its caller: changed is always 0 and the default mask is always 14.
     */
    @JvmStatic
    fun p(containerColor: Long, composer: Composer): CardColors =
        elevatedCardColors(CardDefaults, containerColor, 0L, 0L, 0L, composer, 0, 14) as CardColors

    /**
     * content is untyped here. Method.invoke checks it against the Function3 parameter and throws
     * IllegalArgumentException if it is anything else, and the same holds for every untyped
     * argument in this file.
     */
    @JvmStatic
    fun d(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) {
        card(null, modifier, shape, colors, elevation, border, content, composer, changed, default)
    }

    /**
     * Uses the same slots and order as d, with OutlinedCard as the target.
     */
    @JvmStatic
    fun l(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) {
        outlinedCard(null, modifier, shape, colors, elevation, border, content, composer, changed, default)
    }

    /**
     * Works like d without a border; colors and elevation pass through as given.
     */
    @JvmStatic
    fun e(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any?, composer: Composer, changed: Int, default: Int) {
        elevatedCard(null, modifier, shape, colors, elevation, content, composer, changed, default)
    }

    @JvmStatic
    fun h(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any?, composer: Composer, changed: Int, default: Int) {
        iconButton(null, onClick, modifier, enabled, colors, null, content, composer, changed, default)
    }

    /**
     * The three nulls after elevation fill the border, content padding and interaction source
     * slots, none of which m exposes.
     */
    @JvmStatic
    fun m(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, content: Any?, composer: Composer, changed: Int, default: Int) {
        textButton(null, onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer, changed, default)
    }

    /**
     * This is the only button adapter that forwards contentPadding; only the interaction source is
     * null.
     */
    @JvmStatic
    fun b(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, default: Int) {
        filledButton(null, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed, default)
    }

    /**
     * j, c and k forward the border but pass null for content padding and interaction source.
     */
    @JvmStatic
    fun j(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) {
        tonalButton(null, onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer, changed, default)
    }

    @JvmStatic
    fun c(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) {
        outlinedButton(null, onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer, changed, default)
    }

    @JvmStatic
    fun k(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, default: Int) {
        elevatedButton(null, onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer, changed, default)
    }

    /** The text button as the rewritten screens call it. */
    @Composable
    fun m(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick = onClick, content = content)

    /** The filled tonal button as the rewritten screens call it. */
    @Composable
    fun j(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        androidx.compose.material3.FilledTonalButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/** Chips. */
object p0_2 {
    /**
     * FilterChip's parameter list puts selected first, then onClick, label, modifier, enabled, the
     * leading and trailing icons, and three flag ints after the composer.
     */
    private val filterChip = ComposableCall(
        "androidx.compose.material3.ChipKt", "FilterChip", boolean, Fn0, Fn2, Mod, boolean, Fn2, Fn2,
        Shape::class.java, SelectableChipColors::class.java, SelectableChipElevation::class.java,
        BorderStroke::class.java, MutableInteractionSource::class.java, composer, int, int, int,
    )
    private val suggestionChip = ComposableCall(
        "androidx.compose.material3.ChipKt", "SuggestionChip", Fn0, Fn2, Mod, boolean, Fn2,
        Shape::class.java, ChipColors::class.java, ChipElevation::class.java, BorderStroke::class.java,
        MutableInteractionSource::class.java, composer, int, int,
    )

    @JvmStatic
    fun b(selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?, border: BorderStroke?, composer: Composer, changed: Int, default: Int) {
        // The trailing icon and the interaction source are null, and the second changed int is
        // always 0, whatever the caller passes.
        filterChip(null, selected, onClick, label, modifier, enabled, leadingIcon, null, shape, colors, elevation, border, null, composer, changed, 0, default)
    }

    @JvmStatic
    fun d(onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ChipColors?, elevation: ChipElevation?, border: BorderStroke?, composer: Composer, changed: Int, default: Int) {
        // The null after enabled fills SuggestionChip's icon slot, and the interaction source is
        // null too.
        suggestionChip(null, onClick, label, modifier, enabled, null, shape, colors, elevation, border, null, composer, changed, default)
    }
}

/** Progress indicators. */
object r2_2 {
    /**
     * The two LinearProgressIndicator lookups differ by the leading Fn0 progress lambda and the
     * trailing Fn1, which is how the method search tells the overloads apart.
     */
    private val progress = "androidx.compose.material3.ProgressIndicatorKt"
    private val linear = ComposableCall(progress, "LinearProgressIndicator", Mod, long, long, int, float, composer, int, int)
    private val linearProgress = ComposableCall(progress, "LinearProgressIndicator", Fn0, Mod, long, long, int, float, Fn1, composer, int, int)
    private val circular = ComposableCall(progress, "CircularProgressIndicator", Mod, long, float, long, int, composer, int, int)

    /** Indeterminate linear indicator; only the modifier is given. */
    @JvmStatic
    fun c(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) {
        // The default mask here is always 30 and is not taken from the caller.
        linear(null, modifier, color, trackColor, strokeCap, gapSize, composer, changed, 30)
    }

    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        // CircularProgressIndicator takes the stroke width between the color and the track color,
        // so its order differs from the linear indicators.
        circular(null, modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
    }

    /** Linear indicator of a progress lambda; the stop indicator keeps its default. */
    @JvmStatic
    fun b(progress: Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, changed: Int) {
        // The default mask here is always 64 and is not taken from the caller.
        linearProgress(null, progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, 64)
    }
}

/** Text fields. */
object e2_2 {
    /**
     * OutlinedTextField ends with three changed ints and one default mask after the composer, four
     * ints in all.
     */
    private val field = ComposableCall(
        "androidx.compose.material3.OutlinedTextFieldKt", "OutlinedTextField", String::class.java, Fn1, Mod,
        boolean, boolean, TextStyle::class.java, Fn2, Fn2, Fn2, Fn2, Fn2, Fn2, Fn2, boolean,
        VisualTransformation::class.java, KeyboardOptions::class.java, KeyboardActions::class.java, boolean, int, int,
        MutableInteractionSource::class.java, Shape::class.java, TextFieldColors::class.java, composer, int, int, int, int,
    )

    @JvmStatic
    fun a(
        value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) {
        // readOnly and isError are always false. The slot after suffix, the visual transformation,
        // the keyboard options and actions, and the interaction source are null, and the third
        // changed int is always 0.
        field(
            null, value, onValueChange, modifier, enabled, false, textStyle, label, placeholder, leadingIcon, trailingIcon,
            prefix, suffix, null, false, null, null, null, singleLine, maxLines, minLines, null, shape, colors,
            composer, changed, changed1, 0, default,
        )
    }

    /** The outlined field as the rewritten screens call it. */
    @Composable
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier,
        placeholder: @Composable (() -> Unit)? = null, singleLine: Boolean = false, shape: Shape = RoundedCornerShape(4),
    ) = OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder, singleLine = singleLine, shape = shape)
}

/** SingleChoiceSegmentedButtonRow; the spacing keeps its default. */
object O2_2 {
    /**
     * Resolved when O2_2 first initializes, like the other lookups; the float fills the row's
     * space parameter.
     */
    private val row = ComposableCall(
        "androidx.compose.material3.SegmentedButtonKt", "SingleChoiceSegmentedButtonRow", Mod, float, Fn3,
        composer, int, int,
    )

    @JvmStatic
    fun b(modifier: Modifier?, space: Float, content: Any?, composer: Composer, changed: Int) {
        // The default mask here is always 2.
        row(null, modifier, space, content, composer, changed, 2)
    }

    /**
     * Calls the row directly, since this overload is itself composable and needs no reflective
     * lookup.
     */
    @Composable
    fun b(modifier: Modifier, space: Float, content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit) =
        SingleChoiceSegmentedButtonRow(modifier, content = content)
}

