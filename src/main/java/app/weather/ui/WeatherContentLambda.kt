/*
 * Runs one of several two-argument callbacks, chosen by an integer selector, against three
 * captured slots. The private constructor stores the selector and the slots. invoke casts the
 * slots and its two call arguments to the types the chosen body expects, and a mismatch throws
 * ClassCastException. Most bodies take a ComposerImpl and an Int and either pass the slots to
 * another composable or emit rows and columns of text directly. Variants 1 and 9 instead take a
 * PointerInputChange and an Offset and turn a horizontal pointer position into a list index.
 */
package app.weather.ui

import s.k_2 as Arrangement
import app.weather.ui.layout.columnMeasurePolicy
import app.weather.ui.layout.rowMeasurePolicy
import androidx.compose.material3.ColorScheme
import G.s0_2.a as LocalColorScheme
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import W.c_2 as Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerInputScope as SuspendingPointerInputModifierNodeImpl
import W.a_2.c as materializeModifier
import app.weather.ui.layout.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import clouds.CloudLocationRow
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.CloudLocationNotifications
import com.ixnenor.shared.CurrentWeather
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.formatWind
import com.ixnenor.shared.windArrow
import com.ixnenor.shared.windCardinal
import kotlin.math.roundToInt

/**
 * Several merged lambda bodies in one class; [variant] selects the body that [invoke] runs.
 */
class WeatherContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Always builds variant 6 and reorders the arguments on the way in. Variant 6 reads its first
     * lambda from the third slot and its second from the first slot. The trailing Int is ignored.
     */
    constructor(third: () -> Unit, first: () -> Unit, second: Function2<*, *, *>, unused: Int) :
        this(6, first, second, third)

    /**
     * The second parameter must be a () -> Unit, and it lands in the third slot. When that
     * argument is a function, Kotlin resolves calls to this overload rather than to the other
     * five-argument constructor, because it is the more specific one. The fourth Int is ignored.
     */
    constructor(first: Any?, third: () -> Unit, second: Any?, unused: Int, variant: Int) :
        this(variant, first, second, third)

    /**
     * Stores the three slots in the order given and takes the selector last.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) :
        this(variant, first, second, third)

    /**
     * Matches the four-argument form, except that an ignored Int comes before the selector.
     */
    constructor(first: Any?, second: Any?, third: Any?, unused: Int, variant: Int) :
        this(variant, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val envelope = first as WeatherEnvelope
                val lightning = second as LightningSummary
                val onScan = third as () -> Unit
                val composer = p1 as ComposerImpl
                // The value itself is never used, but the cast still requires an Int and throws
                // otherwise. The same holds in branches 2, 4, 5, 6 and 10 and in the last branch.
                p2 as Int
                // The bare Modifier companion is passed, so LightningSection gets the empty
                // modifier and no padding or sizing from this caller.
                LightningSection(envelope, lightning, onScan, Modifier, composer, K.b_2.A(1))
            }
            1 -> {
                val items = first as List<*>
                val pointerScope = second as PointerInputScope
                val onSelect = third as (Int) -> Unit
                val offsetValue = p1 as PointerInputChange
                p2 as Offset
                // consume() marks the change as consumed for other pointer handlers that check
                // consumption. The position is still read from the same change object below.
                offsetValue.consume()
                // With an empty list, items.size - 1 would be -1 and the computed index 0 or -1,
                // so onSelect is never called. Example: the top 32 bits of c read as a float give
                // 300.0, and the top 32 bits of A give 400. That is 0.75, times 4 for five items,
                // so 3.0 rounds to index 3. Values past either end clamp to the first or last
                // index.
                if (items.isNotEmpty()) {
                    // Horizontal pointer position as a fraction of the width, mapped onto the list indices
                    onSelect(
                        ((java.lang.Float.intBitsToFloat((offsetValue.c shr 32).toInt())
                            / (pointerScope as SuspendingPointerInputModifierNodeImpl).A.shr(32).toInt())
                            .coerceIn(0.0f, 1.0f) * (items.size - 1)).roundToInt()
                    )
                }
            }
            2 -> {
                val notifications = first as CloudLocationNotifications
                val onDismiss = third as () -> Unit
                val notificationsModifier = second as Modifier
                val composer = p1 as ComposerImpl
                p2 as Int
                // The callback comes from the third slot and the modifier from the second, which
                // is the reverse of their slot order.
                MapCrashMessage(notifications, onDismiss, notificationsModifier, composer, K.b_2.A(385))
            }
            3 -> {
                val value = first as String
                val label = second as String
                val onInfo = third as (() -> Unit)?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives false and changed = 3 gives true. When P returns
                // false, the whole layout is skipped and only S() runs.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Column: label row on top, value below
                    val columnModifier = androidx.compose.foundation.layout.c_2.h(Modifier, 10, 8)
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.p, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnContent = materializeModifier(composer, columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // The policy, P and n() are read before b0. The setters after the O branch
                    // then apply them in a fixed order: policy, locals, hash, modifier.
                    composer.b0()
                    // When O is true, the node is built from factory through m. Otherwise l0()
                    // runs. Both paths continue into the same setters.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash setter runs only when O is true or M() differs from the value read
                    // before b0. Otherwise this step is skipped.
                    if (composer.O || composer.M() != columnHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    K.b_2.x(setModifier, composer, columnContent)
                    // Row: label and optional info mark
                    val rowAlignment = Alignment.n
                    // The nested row's b0 comes before any closing call, so the row sits inside
                    // the column.
                    val rowPolicy = rowMeasurePolicy(Arrangement.a, rowAlignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = materializeModifier(composer, Modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowHash, composer, rowHash, setHash)
                    }
                    K.b_2.x(setModifier, composer, rowContent)
                    val labelSize = C2.a_2.v(10)
                    G.M3_2.b(label, null, secondaryTextColor(composer), labelSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3072, 0, 131058)
                    // Each branch opens with Y and its own constant key. Both branches then meet
                    // at the single q(false) below, so the calls stay paired whether onInfo is
                    // null or not.
                    if (onInfo != null) {
                        composer.Y(247079780)
                        s.d_2.d(composer, androidx.compose.foundation.layout.d_2.r(3))
                        val infoSize = C2.a_2.v(9)
                        G.M3_2.b("\u2139", null, d0.r_2.c(0.8F, accentTextColor(composer)), infoSize, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    } else {
                        composer.Y(100959544)
                    }
                    composer.q(false)
                    // This first q(true) pairs with the row's b0. The spacer and value text
                    // emitted after it therefore follow the row inside the column.
                    composer.q(true)
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(Modifier, 2))
                    val valueSize = C2.a_2.v(13)
                    val valueWeight = FontWeight.Bold
                    G.M3_2.b(value, null, (composer.l(LocalColorScheme) as ColorScheme).q, valueSize, valueWeight, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    // Pairs with the column's b0.
                    composer.q(true)
                } else {
                    // Reached only when the skip test fails. No nodes are emitted.
                    composer.S()
                }
            }
            4 -> {
                val supplements = first as SupplementsData
                val onOpen = third as () -> Unit
                val onChange = second as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                p2 as Int
                // onOpen is taken from the third slot and onChange from the second.
                RadarPanel(supplements, onOpen, onChange, composer, K.b_2.A(1))
            }
            5 -> {
                val series = first as List<*>
                val times = second as String
                val forecastModifier = third as Modifier
                val composer = p1 as ComposerImpl
                p2 as Int
                // The modifier comes from the third slot and is forwarded unchanged.
                drawRainForecast(series, times, forecastModifier, composer, K.b_2.A(1))
            }
            6 -> {
                val onPrimary = third as () -> Unit
                val onSecondary = first as () -> Unit
                val content = second as Function2<Any?, Any?, Unit>
                val composer = p1 as ComposerImpl
                p2 as Int
                // onPrimary is read from the third slot and onSecondary from the first, matching
                // the reordering done by the variant-6 constructor.
                ActionsPanel(onPrimary, onSecondary, content, composer, K.b_2.A(1))
            }
            7 -> {
                val envelope = first as WeatherEnvelope
                val elevation = second as Double?
                val sunshineText = third as String?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Uses the same skip test as variant 3, based on the low two bits of changed.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(Modifier, 14, 8)
                    val rowPolicy = rowMeasurePolicy(Arrangement.f, Alignment.n, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = materializeModifier(composer, rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.O || composer.M() != rowHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowHash, composer, rowHash, setHash)
                    }
                    K.b_2.x(ComposeUiNode.SetModifier, composer, rowContent)
                    // "%.3f" keeps three decimals and uses the default locale. For example,
                    // 41.0123456 and 28.9876543 give "41.012, 28.988" where the decimal mark is a
                    // period, and commas as decimal marks where the locale uses them.
                    val coordinates = "\ud83d\udccd %.3f, %.3f".format(
                        envelope.data.latitude,
                        envelope.data.longitude
                    )
                    val coordinatesSize = C2.a_2.v(11)
                    G.M3_2.b(coordinates, null, secondaryTextColor(composer), coordinatesSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3072, 0, 131058)
                    // The elevation text is emitted only for a non-null value. It is rounded to a
                    // whole number of metres, so 812.4 shows as 812.
                    if (elevation != null) {
                        composer.Y(993239541)
                        val altitudeText = "\u26f0\ufe0f Rak\u0131m: " + elevation.roundToInt() + " m"
                        val altitudeSize = C2.a_2.v(11)
                        G.M3_2.b(altitudeText, null, secondaryTextColor(composer), altitudeSize, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 3072, 0, 131058)
                    } else {
                        composer.Y(835912619)
                    }
                    // Closes whichever Y branch ran, so the calls pair up for both null and
                    // non-null elevation.
                    composer.q(false)
                    // This line uses the accent colour and SemiBold, unlike the coordinate and
                    // elevation lines.
                    if (sunshineText != null) {
                        composer.Y(993416334)
                        val noonText = "\u2600\ufe0f \u00d6\u011fle: " + sunshineText
                        val noonSize = C2.a_2.v(11)
                        G.M3_2.b(noonText, null, accentTextColor(composer), noonSize, FontWeight.SemiBold, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 199680, 0, 131026)
                    } else {
                        composer.Y(835912619)
                    }
                    composer.q(false)
                    // Pairs with the row's b0.
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            8 -> {
                val weather = first as CurrentWeather
                val gust = second as Double?
                val settings = third as WeatherSettings
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val arrow = windArrow(weather.windDirection)
                    val cardinal = windCardinal(weather.windDirection)
                    // The arrow and cardinal suffix is added only when windArrow returns a
                    // non-empty string. The cardinal is therefore never shown on its own.
                    val direction = if (arrow.length > 0) " " + arrow + " " + cardinal else ""
                    val gustText = "\ud83d\udca8 Hamle: " + formatWind(gust, settings.windUnit) + direction
                    // Darker tint on light backgrounds, lighter tint on dark ones
                    val gustColor = d0.G_2.e(
                        if (d0.G_2.r((composer.l(LocalColorScheme) as ColorScheme).n) > 0.5F) {
                            4287709708L
                        } else {
                            4294818420L
                        }
                    )
                    val gustSize = C2.a_2.v(11)
                    val gustWeight = FontWeight.Bold
                    G.M3_2.b(gustText, androidx.compose.foundation.layout.c_2.h(Modifier, 7, 2), gustColor, gustSize,
                        gustWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024)
                } else {
                    composer.S()
                }
            }
            9 -> {
                val scope = first as PointerInputScope
                val items = second as List<*>
                val selectedIndex = third as MutableState<Int>
                val change = p1 as PointerInputChange
                p2 as Offset
                change.consume()
                // Without this return, an empty list would make coerceIn(0, -1) throw because its
                // range is empty.
                if (items.isEmpty()) return Unit
                // Width of one list slot across the element
                val slotWidth = (scope as SuspendingPointerInputModifierNodeImpl).A.shr(32).toInt().toFloat() /
                    items.size
                // Truncates instead of rounding. An x of 250 over 100-wide slots gives 2.5, which
                // becomes 2. An x of 400 gives 4, clamped to 3. An x of -30 gives -0.3, which
                // truncates to 0.
                val index = (java.lang.Float.intBitsToFloat((change.c shr 32).toInt()) / slotWidth).toInt()
                    .coerceIn(0, items.size - 1)
                // Writes the shared MutableState directly, while variant 1 reports its index
                // through a callback.
                selectedIndex.value = index
            }
            10 -> {
                val point = first as ScoutPoint
                val onDetail = third as () -> Unit
                val source = second as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                p2 as Int
                // onDetail comes from the third slot and the (Any?) -> Unit callback from the
                // second.
                ScoutPointCard(point, onDetail, source, composer, K.b_2.A(1))
            }
            11 -> {
                val name = first as String
                val region = second as String
                val point = third as ScoutPoint
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Row holding a column with the title and the date line
                    val rowModifier = androidx.compose.foundation.layout.c_2.g(Modifier, 12)
                    val rowPolicy = rowMeasurePolicy(Arrangement.f, Alignment.n, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = materializeModifier(composer, rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    K.b_2.x(setLocals, composer, rowLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.O || composer.M() != rowHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    K.b_2.x(setModifier, composer, rowContent)
                    // The column's node is opened while the row's is still open, so the title and
                    // summary stack vertically inside the row.
                    val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.p, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnContent = materializeModifier(composer, Modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    K.b_2.x(setLocals, composer, columnLocals)
                    if (composer.O || composer.M() != columnHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnHash, composer, columnHash, setHash)
                    }
                    K.b_2.x(setModifier, composer, columnContent)
                    // For example, a name of "A" and a region of "B" give the title "A (B)".
                    val title = name + " (" + region + ")"
                    val titleWeight = FontWeight.Bold
                    G.M3_2.b(title, null, 0L, C2.a_2.v(14), titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        199680, 0, 131030)
                    val date = point.date
                    // A fixed fallback text replaces a null date. It is joined to expectedHours
                    // and a fixed suffix by the separator.
                    val summary = (date ?: "Bug\u00fcn") + " \u00b7 " + point.expectedHours +
                        " saatlik de\u011ferlendirme"
                    val summarySize = C2.a_2.v(12)
                    G.M3_2.b(summary, null, (composer.l(LocalColorScheme) as ColorScheme).s, summarySize, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                    // These two calls pair first with the column's b0 and then with the row's.
                    composer.q(true)
                    composer.q(true)
                } else {
                    // Reached only when the skip test fails. Nothing is emitted.
                    composer.S()
                }
            }
            else -> {
                val location = first as CloudLocation
                val onOpen = third as () -> Unit
                val onRemove = second as () -> Unit
                val composer = p1 as ComposerImpl
                p2 as Int
                // onOpen is read from the third slot and onRemove from the second. This branch
                // also catches any selector without its own branch.
                CloudLocationRow(location, onOpen, onRemove, composer, K.b_2.A(49))
            }
        }
        // The single exit for every branch except the early return in variant 9.
        return Unit
    }
}
