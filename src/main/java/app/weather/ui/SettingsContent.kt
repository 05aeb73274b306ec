/*
 * Renders the blocks of a Compose settings screen. The class is a three-argument function, and the
 * index given to its constructor picks which block invoke draws. Outer blocks frame a new
 * SettingsContent that shares this onChange and state but has another index: 0 leads to 7, 3 to 6,
 * 4 to 9, 1 to 8, 2 to 5, and 6 nests 10 for the wind chips. Leaf blocks read fields of state to
 * set switch positions and chip selection. Each control gets a handler built from onChange and
 * state. A handler is read back through composer.M(), rebuilt only when an input changed or the
 * value read is identical to k_2.a, and then stored with composer.i0.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.weather.ui

import K.k_2
import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Composable content blocks of the settings screen. [index] selects the block this instance renders;
 * [onChange] receives the updated [state] when the user changes a setting.
 */
class SettingsContent(
    val index: Int,
    val onChange: (SettingsState) -> Unit,
    val state: SettingsState,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Draws four switch rows for the amoled, highContrast, reducedMotion and easyReading flags of
     * state, with a divider between each pair of rows. Only invoke's index 8 calls it. Each row
     * gets a SettingsSwitchHandler whose first argument is 3, 4, 5 or 6, in row order. If you
     * reorder the rows, each code must move with its flag. When the first composer.P check is
     * false, no row is drawn and composer.S() is the only call.
     */
    private fun appearanceCard(scope: Any?, composer: K.o_2, changed: Int) {
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // changed = 16, changed and 0x11 is 16, so the argument is false. For changed = 17 the
        // result is 17, so it is true. The first argument is bit 0 alone, so it is 0 for 16 and 1
        // for 17.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val settings = state
            val amoled = settings.amoled
            val callback = onChange
            // Kotlin's `or` on Booleans does not short-circuit, so composer.h runs for both
            // callback and settings on every pass. Changing it to `||` would skip the settings
            // call whenever the callback call returns true, which changes the sequence of composer
            // calls.
            val amoledInvalid = composer.h(callback) or composer.h(settings)
            var amoledHandler = composer.M()
            // empty is read once and reused for all four rows. The test below uses ===, so it is
            // reference identity with k_2.a, not equals.
            val empty = k_2.a
            // A new handler is built and passed to composer.i0 only when an input changed or the
            // value read back is the empty marker. Otherwise the object returned by composer.M()
            // is reused, so with unchanged inputs the row keeps receiving the same handler
            // instance.
            if (amoledInvalid || amoledHandler === empty) {
                amoledHandler = SettingsSwitchHandler(3, callback, settings)
                composer.i0(amoledHandler)
            }
            // The switch position comes from state.amoled. The handler is cast to (Boolean) ->
            // Unit, so an object that does not implement that function type would throw
            // ClassCastException here, at the cast and not when the switch is tapped.
            WeatherComposables.renderSwitchRow("\ud83c\udf11", "Koyu Temada AMOLED",
                "Koyu tema etkinken arka plan\u0131 saf siyah yapar. A\u00e7\u0131k temay\u0131 de\u011fi\u015ftirmez.",
                amoled, amoledHandler as (Boolean) -> Unit, composer, 438)
            // Divider drawn with secondaryColor. There are three dividers for four rows, and none
            // follows the last row.
            G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
            val highContrast = settings.highContrast
            val highContrastInvalid = composer.h(callback) or composer.h(settings)
            var highContrastHandler = composer.M()
            if (highContrastInvalid || highContrastHandler === empty) {
                // Built with code 4 beside the highContrast value. The same two invalidation
                // inputs are checked again, so each row has its own read, compare and store
                // sequence.
                highContrastHandler = SettingsSwitchHandler(4, callback, settings)
                composer.i0(highContrastHandler)
            }
            WeatherComposables.renderSwitchRow("\ud83d\udc41\ufe0f", "Y\u00fcksek Kontrast",
                "Daha belirgin kart kenarl\u0131klar\u0131 ve y\u00fcksek kontrastl\u0131 metinler.", highContrast,
                highContrastHandler as (Boolean) -> Unit, composer, 438)
            G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
            val reducedMotion = settings.reducedMotion
            val reducedMotionInvalid = composer.h(callback) or composer.h(settings)
            var reducedMotionHandler = composer.M()
            if (reducedMotionInvalid || reducedMotionHandler === empty) {
                // Code 5 belongs to reducedMotion.
                reducedMotionHandler = SettingsSwitchHandler(5, callback, settings)
                composer.i0(reducedMotionHandler)
            }
            WeatherComposables.renderSwitchRow("\ud83c\udf43", "Azalt\u0131lm\u0131\u015f Hareket",
                "Gereksiz animasyon ve ge\u00e7i\u015f efektlerini kapat\u0131r.", reducedMotion,
                reducedMotionHandler as (Boolean) -> Unit, composer, 438)
            G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
            val easyReading = settings.easyReading
            val easyReadingInvalid = composer.h(callback) or composer.h(settings)
            var easyReadingHandler = composer.M()
            if (easyReadingInvalid || easyReadingHandler === empty) {
                // Code 6 belongs to easyReading, the last row, so no divider follows it.
                easyReadingHandler = SettingsSwitchHandler(6, callback, settings)
                composer.i0(easyReadingHandler)
            }
            WeatherComposables.renderSwitchRow("\ud83d\udcd6", "Kolay Okuma Modu",
                "Daha b\u00fcy\u00fck metin boyutu ve sadele\u015ftirilmi\u015f kart d\u00fczeni.", easyReading,
                easyReadingHandler as (Boolean) -> Unit, composer, 438)
        } else {
            // Taken when the composer.P check above returns false. No handler is created or stored
            // on this path.
            composer.S()
        }
    }

    /**
     * Draws one row: a text column with a bold title and a muted description, followed by a switch
     * bound to notificationsEnabled. Only invoke's index 9 calls it, and that branch places it
     * inside a card. The switch handler is a SettingsSwitchHandler with code 16, cached under the
     * same rebuild rule as in appearanceCard.
     */
    private fun notificationCard(scope: Any?, composer: K.o_2, changed: Int) {
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val padded = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 16f)
            val centeredRowAlignment = W.c_2.n
            // The row policy combines s.k_2.a with the W.c_2.n alignment. The trailing 48 is
            // passed through unchanged.
            val rowPolicy = s.d0_2.a(s.k_2.a, centeredRowAlignment, composer, 48)
            // Emit the row node and apply its measure policy, locals, key hash and modifier
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowModifier = W.a_2.c(composer, padded)
            val nodeConstructor = v0.j_2.b
            // Each node block runs in the same order: composer.b0(), then either
            // composer.m(nodeConstructor) or composer.l0() depending on composer.O, then the
            // policy, locals, key hash and modifier setters. The same block repeats for every
            // nested row and column in this class.
            composer.b0()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = v0.j_2.f
            K.b_2.x(setMeasurePolicy, composer, rowPolicy)
            val setLocals = v0.j_2.e
            K.b_2.x(setLocals, composer, rowLocals)
            val setKeyHash = v0.j_2.g
            if (composer.O || composer.M() != rowKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = v0.j_2.d
            K.b_2.x(setModifier, composer, rowModifier)
            if (!(1.0f > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero")
            }
            // Compose's LayoutWeightElement(weight, fill) with weight 1 and fill true. It gives
            // the text column the row width left over after the unweighted switch, so the switch
            // keeps its own width at the end of the row.
            val weightElement = LayoutWeightElement(1.0f, true)
            // The inner column uses arrangement s.k_2.c and alignment W.c_2.p, with 0 as the last
            // argument.
            val textPolicy = s.r_2.a(s.k_2.c, W.c_2.p, composer, 0)
            val textKeyHash = composer.P
            val textLocals = composer.n()
            val textModifier = W.a_2.c(composer, weightElement)
            composer.b0()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.l0()
            }
            K.b_2.x(setMeasurePolicy, composer, textPolicy)
            K.b_2.x(setLocals, composer, textLocals)
            if (composer.O || composer.M() != textKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            K.b_2.x(setModifier, composer, textModifier)
            val typographyLocal = G.V3_2.a
            // The typography object is read with composer.l and cast to G.U3_2. Its field h styles
            // this title, and field l styles the description below.
            val titleStyle = (composer.l(typographyLocal) as G.U3_2).h
            G.M3_2.b("Anl\u0131k Bildirimler", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 196614, 0, 65502)
            G.M3_2.b("Hava durumu uyar\u0131lar\u0131 ve \u00f6zet bildirimlerini al.", null,
                WeatherComposables.mutedTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.l(typographyLocal) as G.U3_2).l, composer, 6, 0, 65530)
            // Pairs with the b0 opened for the text column. The switch that follows is therefore
            // placed after the column in the row.
            composer.q(true)
            val settings = state
            val notificationsEnabled = settings.notificationsEnabled
            val callback = onChange
            val invalid = composer.h(callback) or composer.h(settings)
            var handler = composer.M()
            // Same rebuild rule as in appearanceCard. Here k_2.a is read inline rather than
            // through a hoisted empty value.
            if (invalid || handler === k_2.a) {
                handler = SettingsSwitchHandler(16, callback, settings)
                composer.i0(handler)
            }
            // The checked state is notificationsEnabled, and the handler is cast to (Boolean) ->
            // Unit.
            androidx.compose.material3.a_2.a(notificationsEnabled, handler as (Boolean) -> Unit, null, false, null,
                composer, 0, 124)
            // Pairs with the b0 opened for the row. The method then ends with the two b0 calls and
            // two q(true) calls matched.
            composer.q(true)
        } else {
            composer.S()
        }
    }

    /**
     * composerArg must be a K.o_2 and changedArg an Int, or the casts throw ClassCastException.
     * scope is only forwarded, and only by indices 8 and 9. Any index outside 0 to 9 falls to the
     * else branch, which draws the wind chips. Index 10 is the value that block 6 uses to reach
     * that branch. Every path ends in Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as K.o_2
        val changed = changedArg as Int
        when (index) {
            0 -> {
                // The same bit test as in appearanceCard appears at the start of every branch of
                // this when, and each branch falls back to composer.S().
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The card colors start from WeatherComposables.cardColor. Indices 3 and 4
                    // repeat this setup, so the three framed blocks share one card look.
                    val cardColors = G.v2_2.n(WeatherComposables.cardColor(composer), 0L, composer, 0, 14)
                    // The card content is passed to S.j_2.d with a fixed constant and a new
                    // SettingsContent with index 7, the radar alert block. That instance receives
                    // the same onChange and state objects as this one.
                    G.v2_2.d(null, y.e_2.a(16f), cardColors, null, null,
                        S.j_2.d(-1491291376, SettingsContent(7, onChange, state), composer), composer, 196608, 25)
                } else {
                    composer.S()
                }
            }

            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Index 1 passes the appearance switches, block 8, into
                    // WeatherComposables.HelpButton rather than into a card.
                    WeatherComposables.HelpButton(
                        S.j_2.d(-1331063466, SettingsContent(8, onChange, state), composer), composer, 6)
                } else {
                    composer.S()
                }
            }

            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Index 2 passes block 5, the text-scale list, into HelpButton.
                    WeatherComposables.HelpButton(
                        S.j_2.d(1613493720, SettingsContent(5, onChange, state), composer), composer, 6)
                } else {
                    composer.S()
                }
            }

            3 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val cardColors = G.v2_2.n(WeatherComposables.cardColor(composer), 0L, composer, 0, 14)
                    // Index 3 frames block 6, the unit settings, in a card built the same way as
                    // index 0's.
                    G.v2_2.d(null, y.e_2.a(16f), cardColors, null, null,
                        S.j_2.d(1015444027, SettingsContent(6, onChange, state), composer), composer, 196608, 25)
                } else {
                    composer.S()
                }
            }

            4 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val cardColors = G.v2_2.n(WeatherComposables.cardColor(composer), 0L, composer, 0, 14)
                    // Index 4 frames block 9, the notification row.
                    G.v2_2.d(null, y.e_2.a(16f), cardColors, null, null,
                        S.j_2.d(1451455317, SettingsContent(9, onChange, state), composer), composer, 196608, 25)
                } else {
                    composer.S()
                }
            }

            5 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Draws one option per TextScale entry, in declaration order. Adding an enum
                    // constant adds a row here with no other change.
                    TextScale.entries.forEachIndexed { position, item ->
                        // Dividers go between the options, not before the first one
                        if (position > 0) {
                            // Both branches call composer.Y with their own constant, and both then
                            // reach the same composer.q(false). The number of calls is therefore
                            // the same whichever branch runs.
                            composer.Y(-1926662735)
                            G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
                        } else {
                            composer.Y(222778644)
                        }
                        composer.q(false)
                        val label = item.label
                        val description = item.description
                        val settings = state
                        // A row is selected by equality with settings.textScale. Because entries
                        // are distinct, at most one row is marked.
                        val selected = settings.textScale == item
                        // The font size multiplies a base of 15 by the entry's scale; for example,
                        // a scale of 1.2 gives 18. The second argument is passed unchanged.
                        val fontSize = C2.a_2.G(15 * item.scale, 4294967296L)
                        val callback = onChange
                        // item.ordinal is a third input joined with non-short-circuit `or`. Each
                        // row's cached handler therefore also depends on its position in the enum,
                        // and reordering the constants changes these inputs.
                        val invalid = composer.h(callback) or composer.h(settings) or composer.f(item.ordinal)
                        var clickHandler = composer.M()
                        if (invalid || clickHandler === k_2.a) {
                            // The handler captures the entry, the callback and the current
                            // settings. The trailing 3 is passed unchanged.
                            clickHandler = SettingsClickHandler(item, callback, settings, 3)
                            composer.i0(clickHandler)
                        }
                        WeatherComposables.renderLabeledValue(label, selected, clickHandler as () -> Unit, description,
                            fontSize, null, composer, 0, 32)
                    }
                } else {
                    composer.S()
                }
            }

            // Draws the unit settings. An outer column built with 14f and padding 16f holds four
            // groups separated by dividers: temperature (chips plus a decimals switch), wind
            // speed, precipitation and pressure. Each group is an inner column with a title built
            // with smallSpacing. The temperature, precipitation and pressure groups put their
            // chips in a row built with chipSpacing.
            6 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = W.o_2.a
                    val padded = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 16f)
                    val columnSpacing = s.k_2.h(14f)
                    val columnAlignment = W.c_2.p
                    val columnPolicy = s.r_2.a(columnSpacing, columnAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, padded)
                    // nodeConstructor and the four setters read below are taken once and reused by
                    // every nested node in this branch.
                    val nodeConstructor = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    // smallSpacing (6f) and chipSpacing (8f) are shared by all four groups, so
                    // changing either value changes every group the same way.
                    val smallSpacing = 6f
                    val tempPolicy = s.r_2.a(s.k_2.h(smallSpacing), columnAlignment, composer, 6)
                    val tempKeyHash = composer.P
                    val tempLocals = composer.n()
                    val tempModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, tempPolicy)
                    K.b_2.x(setLocals, composer, tempLocals)
                    if (composer.O || composer.M() != tempKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(tempKeyHash, composer, tempKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, tempModifier)
                    // titleWeight and style i are reused for all four group titles, so those
                    // titles look alike.
                    val titleWeight = K0.k_2.j
                    val typographyLocal = G.V3_2.a
                    G.M3_2.b("\ud83c\udf21\ufe0f S\u0131cakl\u0131k Birimi", null, 0L, 0L, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, (composer.l(typographyLocal) as G.U3_2).i, composer, 196614, 0, 65502)
                    val chipSpacing = 8f
                    val chipArrangement = s.k_2.h(chipSpacing)
                    val rowAlignment = W.c_2.m
                    val tempChipsPolicy = s.d0_2.a(chipArrangement, rowAlignment, composer, 6)
                    val tempChipsKeyHash = composer.P
                    val tempChipsLocals = composer.n()
                    val tempChipsModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, tempChipsPolicy)
                    K.b_2.x(setLocals, composer, tempChipsLocals)
                    if (composer.O || composer.M() != tempChipsKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(tempChipsKeyHash, composer, tempChipsKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, tempChipsModifier)
                    // The three unit strings are read once from a single settings value. windUnit
                    // is read separately inside block 10.
                    val settings = state
                    val tempUnit = settings.tempUnit
                    val pressureUnit = settings.pressureUnit
                    val precipUnit = settings.precipUnit
                    // This is a plain string match. A tempUnit of "c" selects this chip and "f"
                    // selects the next one. Any other value, including a different case such as
                    // "C", leaves both chips unselected.
                    val celsiusSelected = tempUnit == "c"
                    val callback = onChange
                    val celsiusInvalid = composer.h(callback) or composer.h(settings)
                    var celsiusHandler = composer.M()
                    // This branch uses UnitOptionHandler codes 0 to 5, and block 10 uses 6 to 9.
                    // Every unit chip therefore has its own code.
                    val empty = k_2.a
                    if (celsiusInvalid || celsiusHandler === empty) {
                        celsiusHandler = UnitOptionHandler(0, callback, settings)
                        composer.i0(celsiusHandler)
                    }
                    // The chip label comes from SettingsLabels. Unlike the switch handlers, this
                    // handler is cast to () -> Unit.
                    G.p0_2.b(celsiusSelected, celsiusHandler as () -> Unit, SettingsLabels.celsiusLabel, null, false,
                        null, null, null, null, null, composer, 384, 4088)
                    val fahrenheitSelected = settings.tempUnit == "f"
                    val fahrenheitInvalid = composer.h(callback) or composer.h(settings)
                    var fahrenheitHandler = composer.M()
                    if (fahrenheitInvalid || fahrenheitHandler === empty) {
                        // Code 1 belongs to the Fahrenheit chip and code 0 to the Celsius chip.
                        fahrenheitHandler = UnitOptionHandler(1, callback, settings)
                        composer.i0(fahrenheitHandler)
                    }
                    G.p0_2.b(fahrenheitSelected, fahrenheitHandler as () -> Unit, SettingsLabels.fahrenheitLabel, null,
                        false, null, null, null, null, null, composer, 384, 4088)
                    // Pairs with the chips row. The temperature column stays open for the decimals
                    // row that follows.
                    composer.q(true)
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, 4f))
                    val fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
                    val centeredRowAlignment = W.c_2.n
                    // The decimals row is built on fullWidth and centered alignment, and it
                    // arranges its children with s.k_2.f. The trailing 54 is passed unchanged.
                    val decimalsRowPolicy = s.d0_2.a(s.k_2.f, centeredRowAlignment, composer, 54)
                    val decimalsRowKeyHash = composer.P
                    val decimalsRowLocals = composer.n()
                    val decimalsRowModifier = W.a_2.c(composer, fullWidth)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, decimalsRowPolicy)
                    K.b_2.x(setLocals, composer, decimalsRowLocals)
                    if (composer.O || composer.M() != decimalsRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(decimalsRowKeyHash, composer, decimalsRowKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, decimalsRowModifier)
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The weighted text column takes the width the decimals switch leaves over, so
                    // the switch sits at the end of the row.
                    val decimalsTextPolicy = s.r_2.a(s.k_2.c, columnAlignment, composer, 0)
                    val decimalsTextKeyHash = composer.P
                    val decimalsTextLocals = composer.n()
                    val decimalsTextModifier = W.a_2.c(composer, weightElement)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, decimalsTextPolicy)
                    K.b_2.x(setLocals, composer, decimalsTextLocals)
                    if (composer.O || composer.M() != decimalsTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(decimalsTextKeyHash, composer, decimalsTextKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, decimalsTextModifier)
                    // The decimals title uses weight K0.k_2.i and style k, not the titleWeight and
                    // style i used by group titles.
                    G.M3_2.b("K\u00fcsurat (Ondal\u0131k) G\u00f6ster", null, 0L, 0L, K0.k_2.i, 0L, null, 0L, 0,
                        false, 0, 0, (composer.l(typographyLocal) as G.U3_2).k, composer, 196614, 0, 65502)
                    G.M3_2.b("S\u0131cakl\u0131klar\u0131 k\u00fcsurat\u0131yla g\u00f6sterir (\u00f6rn. 21,4\u00b0)",
                        null, WeatherComposables.mutedTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typographyLocal) as G.U3_2).l, composer, 6, 0, 65530)
                    // Pairs with the decimals text column, so the switch that follows shares the
                    // decimals row with it.
                    composer.q(true)
                    val showTempDecimals = settings.showTempDecimals
                    val decimalsInvalid = composer.h(callback) or composer.h(settings)
                    var decimalsHandler = composer.M()
                    if (decimalsInvalid || decimalsHandler === empty) {
                        // Code 7 ties this switch handler to showTempDecimals.
                        decimalsHandler = SettingsSwitchHandler(7, callback, settings)
                        composer.i0(decimalsHandler)
                    }
                    androidx.compose.material3.a_2.a(showTempDecimals, decimalsHandler as (Boolean) -> Unit, null,
                        false, null, composer, 0, 124)
                    // The first q(true) pairs with the decimals row and the second with the
                    // temperature column. The divider that follows is therefore a direct child of
                    // the outer column.
                    composer.q(true)
                    composer.q(true)
                    G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
                    // The wind group opens its own inner column built with smallSpacing, like the
                    // other groups.
                    val windPolicy = s.r_2.a(s.k_2.h(smallSpacing), columnAlignment, composer, 6)
                    val windKeyHash = composer.P
                    val windLocals = composer.n()
                    val windModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, windPolicy)
                    K.b_2.x(setLocals, composer, windLocals)
                    if (composer.O || composer.M() != windKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(windKeyHash, composer, windKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, windModifier)
                    G.M3_2.b("\ud83d\udca8 R\u00fczg\u00e2r H\u0131z\u0131 Birimi", null, 0L, 0L, titleWeight, 0L,
                        null, 0L, 0, false, 0, 0, (composer.l(typographyLocal) as G.U3_2).i, composer, 196614, 0,
                        65502)
                    // The wind chips are placed through s.d_2.b using the full-width modifier,
                    // chipSpacing and smallSpacing. Their content is block 10, built from the
                    // callback and settings captured above.
                    s.d_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f), s.k_2.h(chipSpacing),
                        s.k_2.h(smallSpacing), null, 0, 0,
                        S.j_2.d(-1717279869, SettingsContent(10, callback, settings), composer), composer, 1573302,
                        56)
                    // Pairs with the wind column.
                    composer.q(true)
                    G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
                    val precipPolicy = s.r_2.a(s.k_2.h(smallSpacing), columnAlignment, composer, 6)
                    val precipKeyHash = composer.P
                    val precipLocals = composer.n()
                    val precipModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, precipPolicy)
                    K.b_2.x(setLocals, composer, precipLocals)
                    if (composer.O || composer.M() != precipKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(precipKeyHash, composer, precipKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, precipModifier)
                    G.M3_2.b("\ud83d\udca7 Ya\u011f\u0131\u015f Miktar\u0131", null, 0L, 0L, titleWeight, 0L, null,
                        0L, 0, false, 0, 0, (composer.l(typographyLocal) as G.U3_2).i, composer, 196614, 0, 65502)
                    val precipChipsPolicy = s.d0_2.a(s.k_2.h(chipSpacing), rowAlignment, composer, 6)
                    val precipChipsKeyHash = composer.P
                    val precipChipsLocals = composer.n()
                    val precipChipsModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, precipChipsPolicy)
                    K.b_2.x(setLocals, composer, precipChipsLocals)
                    if (composer.O || composer.M() != precipChipsKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(precipChipsKeyHash, composer, precipChipsKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, precipChipsModifier)
                    // A precipUnit of "mm" or "inch" selects the matching chip, and any other
                    // value selects neither.
                    val mmSelected = precipUnit == "mm"
                    val mmInvalid = composer.h(callback) or composer.h(settings)
                    var mmHandler = composer.M()
                    if (mmInvalid || mmHandler === empty) {
                        mmHandler = UnitOptionHandler(2, callback, settings)
                        composer.i0(mmHandler)
                    }
                    G.p0_2.b(mmSelected, mmHandler as () -> Unit, SettingsLabels.mmLabel, null, false, null, null,
                        null, null, null, composer, 384, 4088)
                    val inchSelected = precipUnit == "inch"
                    val inchInvalid = composer.h(callback) or composer.h(settings)
                    var inchHandler = composer.M()
                    if (inchInvalid || inchHandler === empty) {
                        inchHandler = UnitOptionHandler(3, callback, settings)
                        composer.i0(inchHandler)
                    }
                    G.p0_2.b(inchSelected, inchHandler as () -> Unit, SettingsLabels.inchLabel, null, false, null,
                        null, null, null, null, composer, 384, 4088)
                    // The two q(true) calls pair with the precipitation chips row and then its
                    // column.
                    composer.q(true)
                    composer.q(true)
                    G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
                    val pressurePolicy = s.r_2.a(s.k_2.h(smallSpacing), columnAlignment, composer, 6)
                    val pressureKeyHash = composer.P
                    val pressureLocals = composer.n()
                    val pressureModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, pressurePolicy)
                    K.b_2.x(setLocals, composer, pressureLocals)
                    if (composer.O || composer.M() != pressureKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(pressureKeyHash, composer, pressureKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, pressureModifier)
                    G.M3_2.b("\ud83e\udded Atmosferik Bas\u0131n\u00e7", null, 0L, 0L, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, (composer.l(typographyLocal) as G.U3_2).i, composer, 196614, 0, 65502)
                    val pressureChipsPolicy = s.d0_2.a(s.k_2.h(chipSpacing), rowAlignment, composer, 6)
                    val pressureChipsKeyHash = composer.P
                    val pressureChipsLocals = composer.n()
                    val pressureChipsModifier = W.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, pressureChipsPolicy)
                    K.b_2.x(setLocals, composer, pressureChipsLocals)
                    if (composer.O || composer.M() != pressureChipsKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(pressureChipsKeyHash, composer, pressureChipsKeyHash,
                            setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, pressureChipsModifier)
                    // pressureUnit is compared with the lower-case strings "hpa" and "mmhg", so
                    // other spellings select no chip.
                    val hpaSelected = pressureUnit == "hpa"
                    val hpaInvalid = composer.h(callback) or composer.h(settings)
                    var hpaHandler = composer.M()
                    if (hpaInvalid || hpaHandler === empty) {
                        hpaHandler = UnitOptionHandler(4, callback, settings)
                        composer.i0(hpaHandler)
                    }
                    G.p0_2.b(hpaSelected, hpaHandler as () -> Unit, SettingsLabels.hpaLabel, null, false, null, null,
                        null, null, null, composer, 384, 4088)
                    val mmhgSelected = pressureUnit == "mmhg"
                    val mmhgInvalid = composer.h(callback) or composer.h(settings)
                    var mmhgHandler = composer.M()
                    if (mmhgInvalid || mmhgHandler === empty) {
                        mmhgHandler = UnitOptionHandler(5, callback, settings)
                        composer.i0(mmhgHandler)
                    }
                    G.p0_2.b(mmhgSelected, mmhgHandler as () -> Unit, SettingsLabels.mmhgLabel, null, false, null,
                        null, null, null, null, composer, 384, 4088)
                    // Pairs with the pressure chips row, then the pressure column, then the outer
                    // column opened first. The branch has ten b0 calls and ten q(true) calls, and
                    // they must stay matched when a group is added or removed.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }

            // Draws the radar alert block. A column built with 12f and padding 16f holds a title,
            // a muted description and a row with a weighted text column plus the radar switch.
            // While alertRadarEnabled is true, it also holds a divider and a second row for the
            // quota saver switch.
            7 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = W.o_2.a
                    val padded = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 16f)
                    val columnSpacing = s.k_2.h(12f)
                    val columnAlignment = W.c_2.p
                    val columnPolicy = s.r_2.a(columnSpacing, columnAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, padded)
                    val nodeConstructor = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    val titleWeight = K0.k_2.j
                    val typographyLocal = G.V3_2.a
                    // Title in style h with titleWeight; the description below uses style l with
                    // mutedTextColor.
                    G.M3_2.b("\ud83d\udce1 Radar & Hiper-Yerel Ya\u011f\u0131\u015f Uyar\u0131s\u0131 (0\u20134 Saat Nowcast)",
                        null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typographyLocal) as G.U3_2).h, composer, 196614, 0, 65502)
                    G.M3_2.b("\u00c7ift katmanl\u0131 radar (Rainbow.ai + Tomorrow.io) ve MGM verilerini kullanarak yakla\u015fan ya\u011f\u0131\u015f k\u00fctlelerini dakika hassasiyetinde tespit eder.",
                        null, WeatherComposables.mutedTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typographyLocal) as G.U3_2).l, composer, 6, 0, 65530)
                    val fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
                    val centeredRowAlignment = W.c_2.n
                    val rowArrangement = s.k_2.a
                    // The switch rows here combine rowArrangement with centered alignment. The
                    // quota row reuses both, so the two switch rows line up.
                    val rowPolicy = s.d0_2.a(rowArrangement, centeredRowAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = W.a_2.c(composer, fullWidth)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, rowModifier)
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The clamp to Float.MAX_VALUE never applies to 1.0, so the weight stays 1.0
                    // and the text column takes the width the switch leaves.
                    val weightElement = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val textArrangement = s.k_2.c
                    val textPolicy = s.r_2.a(textArrangement, columnAlignment, composer, 0)
                    val textKeyHash = composer.P
                    val textLocals = composer.n()
                    val textModifier = W.a_2.c(composer, weightElement)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, textPolicy)
                    K.b_2.x(setLocals, composer, textLocals)
                    if (composer.O || composer.M() != textKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, textModifier)
                    val switchTitleWeight = K0.k_2.i
                    // This title passes null where other titles pass a typography style, and its
                    // final number differs from theirs. The quota title below does the same.
                    G.M3_2.b("Radar Nowcast Uyar\u0131lar\u0131", null, 0L, 0L, switchTitleWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Yakla\u015fan ya\u011fmur, dolu ve f\u0131rt\u0131na cephelerini anl\u0131k bildirimle haber ver.",
                        null, WeatherComposables.mutedTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typographyLocal) as G.U3_2).l, composer, 6, 0, 65530)
                    // Pairs with the text column of the radar row.
                    composer.q(true)
                    val settings = state
                    val alertRadarEnabled = settings.alertRadarEnabled
                    val callback = onChange
                    val radarInvalid = composer.h(callback) or composer.h(settings)
                    var radarHandler = composer.M()
                    val empty = k_2.a
                    if (radarInvalid || radarHandler === empty) {
                        // Code 0 for the radar switch, bound to alertRadarEnabled.
                        radarHandler = SettingsSwitchHandler(0, callback, settings)
                        composer.i0(radarHandler)
                    }
                    androidx.compose.material3.a_2.a(alertRadarEnabled, radarHandler as (Boolean) -> Unit, null, false,
                        null, composer, 0, 124)
                    // Pairs with the radar row, so the conditional part below is a child of the
                    // column.
                    composer.q(true)
                    // The quota saver option is only shown while radar alerts are enabled
                    if (settings.alertRadarEnabled) {
                        // This branch and the else branch each call composer.Y with their own
                        // constant, and both meet at composer.q(false). Turning radar alerts off
                        // removes the divider and the quota row but keeps the sequence of calls
                        // balanced.
                        composer.Y(1683490267)
                        G.v2_2.g(null, 0.0f, WeatherComposables.secondaryColor(composer), composer, 0, 3)
                        val weight = 1.0f
                        val quotaRowWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
                        val quotaRowPolicy = s.d0_2.a(rowArrangement, centeredRowAlignment, composer, 48)
                        val quotaRowKeyHash = composer.P
                        val quotaRowLocals = composer.n()
                        val quotaRowModifier = W.a_2.c(composer, quotaRowWidth)
                        composer.b0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.l0()
                        }
                        K.b_2.x(setMeasurePolicy, composer, quotaRowPolicy)
                        K.b_2.x(setLocals, composer, quotaRowLocals)
                        if (composer.O || composer.M() != quotaRowKeyHash) {
                            kotlinx.serialization.json.internal.a_2.m(quotaRowKeyHash, composer, quotaRowKeyHash,
                                setKeyHash)
                        }
                        K.b_2.x(setModifier, composer, quotaRowModifier)
                        if (!(1.0f > 0.0)) {
                            t.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Same clamp as in the radar row. The local weight of 1.0 is the value
                        // used.
                        val quotaWeightElement = LayoutWeightElement(
                            if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                        val quotaTextPolicy = s.r_2.a(textArrangement, columnAlignment, composer, 0)
                        val quotaTextKeyHash = composer.P
                        val quotaTextLocals = composer.n()
                        val quotaTextModifier = W.a_2.c(composer, quotaWeightElement)
                        composer.b0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.l0()
                        }
                        K.b_2.x(setMeasurePolicy, composer, quotaTextPolicy)
                        K.b_2.x(setLocals, composer, quotaTextLocals)
                        if (composer.O || composer.M() != quotaTextKeyHash) {
                            kotlinx.serialization.json.internal.a_2.m(quotaTextKeyHash, composer, quotaTextKeyHash,
                                setKeyHash)
                        }
                        K.b_2.x(setModifier, composer, quotaTextModifier)
                        G.M3_2.b("\ud83d\udee1\ufe0f Kota Kalkan\u0131 (Tasarruf Modu)", null, 0L, 0L,
                            switchTitleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                        G.M3_2.b("A\u00e7\u0131k havada gereksiz radar sorgusunu engeller; sadece %15+ ya\u011f\u0131\u015f ihtimali veya f\u0131rt\u0131na riski tespit edildi\u011finde radar sorgusunu ba\u015flat\u0131r.",
                            null, WeatherComposables.mutedTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(typographyLocal) as G.U3_2).l, composer, 6, 0, 65530)
                        // Pairs with the quota text column.
                        composer.q(true)
                        val alertRadarQuotaSaver = settings.alertRadarQuotaSaver
                        val quotaInvalid = composer.h(callback) or composer.h(settings)
                        var quotaHandler = composer.M()
                        if (quotaInvalid || quotaHandler === empty) {
                            // Code 1 for the quota saver switch, bound to alertRadarQuotaSaver.
                            // Code 0 belongs to the radar switch above.
                            quotaHandler = SettingsSwitchHandler(1, callback, settings)
                            composer.i0(quotaHandler)
                        }
                        androidx.compose.material3.a_2.a(alertRadarQuotaSaver, quotaHandler as (Boolean) -> Unit, null,
                            false, null, composer, 0, 124)
                        // Pairs with the quota row.
                        composer.q(true)
                    } else {
                        composer.Y(1477322876)
                    }
                    // q(false) follows either Y call above. The next q(true) pairs with the outer
                    // column, giving four b0 calls and four q(true) calls when the quota row is
                    // drawn and two of each when it is not.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }

            8 -> {
                // Delegates to appearanceCard and returns its Unit result directly, so the final
                // return is not reached.
                return appearanceCard(scope, composer, changed)
            }

            9 -> {
                // Delegates to notificationCard in the same way.
                return notificationCard(scope, composer, changed)
            }

            else -> {
                // Wind chips for index 10 and for any index not matched above. Four chips compare
                // windUnit with "kmh", "ms", "knots" and "mph", using UnitOptionHandler codes 6 to
                // 9 in that order. No node is opened here, so the chips go into whatever layout
                // calls this block, which for index 6 is s.d_2.b. A windUnit outside these four
                // strings selects no chip.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val settings = state
                    val windUnit = settings.windUnit
                    val kmhSelected = windUnit == "kmh"
                    val callback = onChange
                    val kmhInvalid = composer.h(callback) or composer.h(settings)
                    var kmhHandler = composer.M()
                    val empty = k_2.a
                    if (kmhInvalid || kmhHandler === empty) {
                        kmhHandler = UnitOptionHandler(6, callback, settings)
                        composer.i0(kmhHandler)
                    }
                    G.p0_2.b(kmhSelected, kmhHandler as () -> Unit, SettingsLabels.kmhLabel, null, false, null, null,
                        null, null, null, composer, 384, 4088)
                    val msSelected = windUnit == "ms"
                    val msInvalid = composer.h(callback) or composer.h(settings)
                    var msHandler = composer.M()
                    if (msInvalid || msHandler === empty) {
                        msHandler = UnitOptionHandler(7, callback, settings)
                        composer.i0(msHandler)
                    }
                    G.p0_2.b(msSelected, msHandler as () -> Unit, SettingsLabels.msLabel, null, false, null, null,
                        null, null, null, composer, 384, 4088)
                    val knotsSelected = windUnit == "knots"
                    val knotsInvalid = composer.h(callback) or composer.h(settings)
                    var knotsHandler = composer.M()
                    if (knotsInvalid || knotsHandler === empty) {
                        knotsHandler = UnitOptionHandler(8, callback, settings)
                        composer.i0(knotsHandler)
                    }
                    G.p0_2.b(knotsSelected, knotsHandler as () -> Unit, SettingsLabels.knotsLabel, null, false, null,
                        null, null, null, null, composer, 384, 4088)
                    val mphSelected = windUnit == "mph"
                    val mphInvalid = composer.h(callback) or composer.h(settings)
                    var mphHandler = composer.M()
                    if (mphInvalid || mphHandler === empty) {
                        mphHandler = UnitOptionHandler(9, callback, settings)
                        composer.i0(mphHandler)
                    }
                    G.p0_2.b(mphSelected, mphHandler as () -> Unit, SettingsLabels.mphLabel, null, false, null, null,
                        null, null, null, composer, 384, 4088)
                } else {
                    composer.S()
                }
            }
        }
        // Reached by indices 0 to 7 and by the else branch.
        return Unit
    }
}
