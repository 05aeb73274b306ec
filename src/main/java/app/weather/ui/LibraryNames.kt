// Library members under the names the minified code of this package calls them by (Composer,
// ColorScheme and Typography fields, scope modifiers). Colours travel as packed Color values.
package app.weather.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import u.bridged
import u.erased

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each Composer extension here forwards to exactly one Composer member with the same arguments, so
 * its behaviour is the library's. O reads inserting, which is true while new groups are being
 * written into the composition rather than existing ones revisited.
 */
val Composer.O: Boolean get() = inserting

/**
 * Kotlin keeps properties and functions in separate namespaces, so the property P and the function
 * P below don't clash.
 */
@OptIn(ExperimentalComposeApi::class, InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

/**
 * The arguments reach shouldExecute in reverse order: P takes flags first, while shouldExecute
 * takes parametersChanged first.
 */
@OptIn(InternalComposeApi::class)
fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/**
 * skipToGroupEnd skips the rest of the current group and keeps what it composed last time.
 */
fun Composer.S() = skipToGroupEnd()

/**
 * M returns Composer.Empty when nothing has been remembered yet. The usual sequence is to call M,
 * compare the result to Composer.Empty, compute the value, then call i0 to store it for the next
 * composition.
 */
fun Composer.M(): Any? = rememberedValue()

fun Composer.i0(value: Any?) = updateRememberedValue(value)

/**
 * h compares by equals and j by reference identity (changedInstance). f and e take primitives, so
 * the value isn't boxed. Each one also records the value for the next comparison.
 */
fun Composer.h(value: Any?): Boolean = changed(value)

fun Composer.j(value: Any?): Boolean = changedInstance(value)

fun Composer.f(value: Int): Boolean = changed(value)

fun Composer.e(value: Float): Boolean = changed(value)

/**
 * The cast is unchecked, so any CompositionLocal is accepted and its value comes back as Any?.
 * Callers cast it to the type they expect.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/**
 * A reusable node is built in this order: b0, then m(factory) while O is true or l0 otherwise,
 * then its children, then q(true) to end the node.
 */
fun Composer.b0() = startReusableNode()

fun Composer.m(factory: () -> Any?) = createNode(factory)

fun Composer.l0() = useNode()

/**
 * A group started by Y must be closed by q(false). Calling q(true) would end a node instead and
 * unbalance the groups.
 */
fun Composer.Y(key: Int) = startReplaceGroup(key)

/** Ends the current node when [node] is true, else the current replace group. */
fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

/**
 * weight must be greater than zero or Compose throws. With fill true the child takes all of its
 * share; with fill false it may be smaller.
 */
fun RowScope.b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

fun ColumnScope.b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

/** items(count, key, contentType, itemContent) of a composable item lambda. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.b(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent.bridged().erased<@Composable LazyItemScope.(Int) -> Unit>())

/** items(count, key, contentType, itemContent) of a composable item lambda. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    b(count, key, contentType, itemContent)

/**
 * TextStyle.copy of the fields the code sets, with copy's default mask (a set bit keeps the
 * field): bit 0 colour, 1 font size, 2 weight, 3 style, 7 letter spacing, 14 text align, 16 line
 * height.
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    letterSpacing: Long, lineHeight: Long, textAlign: androidx.compose.ui.text.style.TextAlign?, mask: Int,
): TextStyle {
    // given is true when the bit is clear, so a set bit keeps the field. To change only the
    // colour, the mask sets bits 1, 2, 3, 7, 14 and 16: 2 + 4 + 8 + 128 + 16384 + 65536 = 82062.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // A given fontWeight or fontStyle of null replaces the style's value, while a null textAlign
    // always keeps it. The colour is rebuilt from its packed bits by Color(color.toULong()).
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) C2.a_2.textUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontStyle = if (given(3)) fontStyle else style.fontStyle,
        letterSpacing = if (given(7)) C2.a_2.textUnit(letterSpacing) else style.letterSpacing,
        textAlign = if (given(14) && textAlign != null) textAlign else style.textAlign,
        lineHeight = if (given(16)) C2.a_2.textUnit(lineHeight) else style.lineHeight,
    )
}

/** The same under the made-up name the account screen calls it by. */
fun TextStyle.Companion.copy(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    letterSpacing: Long, lineHeight: Long, textAlign: androidx.compose.ui.text.style.TextAlign?, mask: Int,
): TextStyle = a(style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, textAlign, mask)


// ColorScheme colours in declaration order.
val ColorScheme.a: Long @JvmName("primaryValue") get() = primary.value.toLong()
/**
 * Each getter hands out the colour's packed 64-bit value as a Long, and Color(value.toULong()), as
 * used in TextStyle.Companion.a, gives back the same colour. JvmName sets the getter's name as
 * seen from the JVM.
 */
val ColorScheme.b: Long @JvmName("onPrimaryValue") get() = onPrimary.value.toLong()
val ColorScheme.c: Long @JvmName("primaryContainerValue") get() = primaryContainer.value.toLong()
val ColorScheme.d: Long @JvmName("onPrimaryContainerValue") get() = onPrimaryContainer.value.toLong()
val ColorScheme.e: Long @JvmName("inversePrimaryValue") get() = inversePrimary.value.toLong()
val ColorScheme.f: Long @JvmName("secondaryValue") get() = secondary.value.toLong()
val ColorScheme.g: Long @JvmName("onSecondaryValue") get() = onSecondary.value.toLong()
val ColorScheme.h: Long @JvmName("secondaryContainerValue") get() = secondaryContainer.value.toLong()
val ColorScheme.i: Long @JvmName("onSecondaryContainerValue") get() = onSecondaryContainer.value.toLong()
val ColorScheme.j: Long @JvmName("tertiaryValue") get() = tertiary.value.toLong()
val ColorScheme.k: Long @JvmName("onTertiaryValue") get() = onTertiary.value.toLong()
val ColorScheme.l: Long @JvmName("tertiaryContainerValue") get() = tertiaryContainer.value.toLong()
val ColorScheme.m: Long @JvmName("onTertiaryContainerValue") get() = onTertiaryContainer.value.toLong()
val ColorScheme.n: Long @JvmName("backgroundValue") get() = background.value.toLong()
val ColorScheme.o: Long @JvmName("onBackgroundValue") get() = onBackground.value.toLong()
val ColorScheme.p: Long @JvmName("surfaceValue") get() = surface.value.toLong()
val ColorScheme.q: Long @JvmName("onSurfaceValue") get() = onSurface.value.toLong()
val ColorScheme.r: Long @JvmName("surfaceVariantValue") get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long @JvmName("onSurfaceVariantValue") get() = onSurfaceVariant.value.toLong()
val ColorScheme.t: Long @JvmName("surfaceTintValue") get() = surfaceTint.value.toLong()
val ColorScheme.u: Long @JvmName("inverseSurfaceValue") get() = inverseSurface.value.toLong()
val ColorScheme.v: Long @JvmName("inverseOnSurfaceValue") get() = inverseOnSurface.value.toLong()
val ColorScheme.w: Long @JvmName("errorValue") get() = error.value.toLong()
val ColorScheme.x: Long @JvmName("onErrorValue") get() = onError.value.toLong()
val ColorScheme.y: Long @JvmName("errorContainerValue") get() = errorContainer.value.toLong()
val ColorScheme.z: Long @JvmName("onErrorContainerValue") get() = onErrorContainer.value.toLong()
val ColorScheme.A: Long @JvmName("outlineValue") get() = outline.value.toLong()
val ColorScheme.B: Long @JvmName("outlineVariantValue") get() = outlineVariant.value.toLong()
val ColorScheme.C: Long @JvmName("scrimValue") get() = scrim.value.toLong()

// Typography styles in declaration order.
val Typography.a: TextStyle get() = displayLarge
/**
 * For example, Typography.i is titleSmall, the style that sourceRow's titles use by name.
 */
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

// State holders' members under their minified names.
fun androidx.compose.runtime.MutableIntState.g(): Int = intValue

/**
 * h writes intValue, so snapshot readers of the state are invalidated and recompose.
 */
fun androidx.compose.runtime.MutableIntState.h(value: Int) {
    intValue = value
}

/**
 * g is defined on three receiver types; the receiver picks which one runs, and each returns the
 * primitive without boxing.
 */
fun androidx.compose.runtime.MutableLongState.g(): Long = longValue

fun androidx.compose.runtime.MutableFloatState.g(): Float = floatValue

// Pointer input under the minified names: a change's position and the scope's size, each packed in a Long.
val androidx.compose.ui.input.pointer.PointerInputChange.c: Long
    get() = (java.lang.Float.floatToRawIntBits(position.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(position.y).toLong() and 0xFFFFFFFFL)

/**
 * Both packed values hold two 32-bit halves, with the first number in the high half and the second
 * in the low. A width of 1080 and a height of 2400 give (1080 shl 32) or 2400, which shr 32 and
 * toInt() unpack again. The mask keeps a sign-extended low half from overwriting the high one. c
 * packs the raw float bits of x and y the same way.
 */
val androidx.compose.ui.input.pointer.PointerInputScope.A: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
