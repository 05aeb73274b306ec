/*
 * Builds a weather-alert settings screen section from one class that acts as a three-argument
 * function and switches on `mode`. Mode 0 passes a padding value, a tertiary-colour value and a
 * lambda to `G.v2_2.d`; the lambda wraps a second instance of this class in mode 1 with the same
 * fields. Mode 1 lays out an outer column with a heading, then rain, wind, frost, thunderstorm and
 * heat sections. Each section is a row holding a weighted text column and a toggle. Threshold
 * labels and chip groups follow the toggle only while that section's enabled flag is true. Every
 * toggle handler and chip renderer is handed the same `thresholds` object and `onThresholdChange`
 * callback. Toggle handlers are cached in composer slots and rebuilt when either of those two
 * values changes.
 */
package app.weather.ui

/**
 * Weather alert threshold settings. Mode 0 draws the card of the lazy list item,
 * any other mode draws the content inside that card.
 */
class WeatherAlertContent(
    @JvmField val thresholds: DisplayPreferences,
    @JvmField val onThresholdChange: G3.c_2<DisplayPreferences, Unit>,
    @JvmField val rainContent: List<*>,
    @JvmField val windContent: List<*>,
    @JvmField val avgWindContent: List<*>,
    @JvmField val gustContent: List<*>,
    @JvmField val frostContent: List<*>,
    @JvmField val heatContent: List<*>,
    @JvmField val mode: Int, // 0 = card of the list item, otherwise the card's content
) : G3.f_2<Any?, Any?, Any?, Any?> {

    /**
     * `arg1`, `arg2` and `arg3` are cast with `as` in both branches, so a caller that passes other
     * types gets a cast exception rather than a return value. Both branches return `s3.F_2.a`
     * whether or not anything was emitted.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Only 0 is treated specially; 1 and every other value take the content branch.
        when (mode) {
            0 -> {
                // `item` is not read again after this cast; the cast only checks the type of
                // `arg1`.
                val item = arg1 as u.c_2
                val composer = arg2 as K.o_2
                // The bitmask feeds both arguments of the `composer.P` test below. For 16, bit 0
                // is 0 and `16 and 17` equals 16, so the call gets (0, false). For 17 it gets (1,
                // true). For 0 it gets (0, true).
                val changedBitmask = arg3 as Int // $changed
                // Only when `composer.P` returns true is the card call made; otherwise the else
                // branch calls `composer.S()` and nothing is emitted.
                if (composer.P(changedBitmask and 1, (changedBitmask and 17) != 16)) {
                    // The lambda is built by `S.j_2.d` around a fresh mode-1 instance each time
                    // this branch runs. That instance copies all eight data fields, so the content
                    // always reads the `thresholds`, callback and lists held by this object at
                    // that moment.
                    G.v2_2.d(
                        null,
                        y.e_2.a(16f),
                        G.v2_2.n(WeatherCardsKt.getTertiaryColor(composer), 0L, composer, 0, 14),
                        null,
                        null,
                        S.j_2.d(
                            -1660542961,
                            WeatherAlertContent(
                                thresholds,
                                onThresholdChange,
                                rainContent,
                                windContent,
                                avgWindContent,
                                gustContent,
                                frostContent,
                                heatContent,
                                1,
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        25
                    )
                } else {
                    // This is the path taken when the `composer.P` test fails; no card call is
                    // made.
                    composer.S()
                }
                // This is the same return value as the content branch, so callers cannot tell
                // which mode ran from the result.
                return s3.F_2.a
            }
            else -> {
                // `cardScope` is cast for its type check only and is never used afterwards.
                val cardScope = arg1 as s.t_2
                val composer = arg2 as K.o_2
                val changedBitmask = arg3 as Int // $changed
                // This is the same bitmask test as in mode 0; the worked values given there apply
                // here unchanged.
                if (composer.P(changedBitmask and 1, (changedBitmask and 17) != 16)) {
                    // Outer column holding all alert sections
                    val modifier = W.o_2.a
                    // Only the outer column gets the 16f padding. The unpadded `modifier` is kept
                    // as the base for every row and chip group below.
                    val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16f)
                    // This 14f spacing is given to the outer column's measure policy. The inner
                    // text columns use `columnTop` instead.
                    val columnSpacing = s.k_2.h(14f)
                    val alignStart = W.c_2.p
                    // From here to `applyModifier` runs a fixed sequence. It builds a policy,
                    // captures `composer.P`, `composer.n()` and a modifier, calls `b0`, then calls
                    // `m(constructor)` or `l0` depending on `composer.O`, and applies four values
                    // in a fixed order. Every row and text column below repeats it. Each one
                    // opened this way is later closed by a `composer.q(true)`.
                    val columnMeasurePolicy = s.r_2.a(columnSpacing, alignStart, composer, 6)
                    // The hash is captured before `b0` runs, so the comparison further down checks
                    // the value taken at this point.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, paddedModifier)
                    // `constructor` and the four `apply*` values are read once here and reused by
                    // every node sequence that follows in this pass.
                    val constructor = v0.j_2.b
                    // The matching `composer.q(true)` for this call is the last one before the
                    // return, after the heat section.
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    val applyMeasurePolicy = v0.j_2.f
                    K.b_2.x(applyMeasurePolicy, composer, columnMeasurePolicy)
                    val applyLocals = v0.j_2.e
                    K.b_2.x(applyLocals, composer, columnLocals)
                    val applyKeyHash = v0.j_2.g
                    // The key-hash step runs only if `composer.O` is true or the slot value from
                    // `composer.M()` differs from the captured hash; otherwise that apply is
                    // skipped.
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, applyKeyHash)
                    }
                    val applyModifier = v0.j_2.d
                    K.b_2.x(applyModifier, composer, columnModifier)
                    // The heading uses `K0.k_2.j` and typography field `h`. The subtitle after it
                    // uses the surface colour and typography field `l`, the same pair every
                    // section's description line uses.
                    G.M3_2.b("\u26a1 Akıllı Meteorolojik Alarm Eşikleri", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).h, composer, 196614, 0, 65502)
                    G.M3_2.b("Hava koşulları bu eşikleri aştığında otomatik kritik uyarı tetiklenir.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)

                    // Rain section
                    val rainRowFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                    // `centerVertically` and `rowArrangement` are read once here and reused for
                    // all five section rows.
                    val centerVertically = W.c_2.n
                    val rowArrangement = s.k_2.a
                    // The row policy gets 48 as its last argument, while the text-column policies
                    // get 0. Each section row repeats this exact call.
                    val rainRowPolicy = s.d0_2.a(rowArrangement, centerVertically, composer, 48)
                    val rainRowKeyHash = composer.P
                    val rainRowLocals = composer.n()
                    val rainRowModifier = W.a_2.c(composer, rainRowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, rainRowPolicy)
                    K.b_2.x(applyLocals, composer, rainRowLocals)
                    if (composer.O || composer.M() != rainRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(rainRowKeyHash, composer, rainRowKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, rainRowModifier)
                    // `rowScope` is captured once and reused for every section's text column.
                    val rowScope = s.g0_2.a
                    // Every text column gets this same `b(modifier, 1f, true)` call, so all five
                    // sections lay out their text in the same way.
                    val rainTextWeight = rowScope.b(modifier, 1f, true)
                    // `columnTop` replaces the 14f spacing used by the outer column and is shared
                    // by all text columns.
                    val columnTop = s.k_2.c
                    val rainTextPolicy = s.r_2.a(columnTop, alignStart, composer, 0)
                    val rainTextKeyHash = composer.P
                    val rainTextLocals = composer.n()
                    val rainTextModifier = W.a_2.c(composer, rainTextWeight)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, rainTextPolicy)
                    K.b_2.x(applyLocals, composer, rainTextLocals)
                    if (composer.O || composer.M() != rainTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(rainTextKeyHash, composer, rainTextKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, rainTextModifier)
                    // `titleWeight` is read once and passed to all five section titles.
                    val titleWeight = K0.k_2.i
                    G.M3_2.b("\uD83C\uDF27\uFE0F Yağış İhtimali Uyarısı", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Yağış olasılığı eşiği aşıldığında haber ver.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)
                    // This closes the text column opened by the `b0` call above. The `q(true)`
                    // after the toggle then closes the row itself.
                    composer.q(true)
                    val rainEnabled = thresholds.alertRainEnabled
                    // `or` is used rather than `||`, so both `composer.h` calls run on every pass
                    // even when the first one already reports a change.
                    val rainToggleChanged = composer.h(onThresholdChange) or composer.h(thresholds)
                    // `composer.M()` yields the value stored by an earlier pass. `emptyMarker`
                    // marks a slot that has nothing stored yet.
                    var rainToggle = composer.M()
                    val emptyMarker = K.k_2.a
                    // A new handler is made on first use, or when `onThresholdChange` or
                    // `thresholds` changed. Because of this, the stored handler always holds the
                    // current `thresholds` object and callback.
                    if (rainToggleChanged || rainToggle === emptyMarker) {
                        // Each section passes its own code to the handler: 11 for rain, 12 wind,
                        // 13 frost, 14 storm and 15 heat.
                        rainToggle = SettingsToggleHandler(11, onThresholdChange, thresholds)
                        // Storing the handler lets the next pass reuse it through `composer.M()`
                        // when nothing changed.
                        composer.i0(rainToggle)
                    }
                    // `rainEnabled` was read before the handler was resolved. The cast to
                    // `G3.c_2<Boolean, Unit>` is unchecked at runtime because of generic erasure.
                    androidx.compose.material3.a_2.a(rainEnabled, rainToggle as G3.c_2<Boolean, Unit>, null, false, null, composer, 0, 124)
                    composer.q(true)
                    // The threshold controls appear only while this flag is true. When it is
                    // false, only the title, description and toggle remain in the section.
                    if (thresholds.alertRainEnabled) {
                        // Each enabled branch opens its group with its own key. The disabled
                        // branches of rain, wind and frost all use 1604398525 and close it
                        // straight away with `q(false)`.
                        composer.Y(1801083357)
                        // The label is built by `a_2.g` from `alertRainThreshold` and a prefix
                        // string ending in "%".
                        G.M3_2.b(kotlinx.serialization.json.internal.a_2.g(thresholds.alertRainThreshold, "Tetikleme Eşiği (Yağış Olasılığı): %"), null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        // Each chip group spans the full width of `modifier` with 8f horizontal
                        // and 6f vertical spacing. Only its content list and renderer code differ.
                        val rainChipsFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                        val horizontalSpacing = 8f
                        val chipSpacing = s.k_2.h(horizontalSpacing)
                        val verticalSpacing = 6f
                        // Rain chips are rendered by `SettingsContentRenderer` over `rainContent`
                        // with code 12, and are handed the same `thresholds` and callback as the
                        // toggle.
                        s.d_2.b(
                            rainChipsFill,
                            chipSpacing,
                            s.k_2.h(verticalSpacing),
                            null,
                            0,
                            0,
                            S.j_2.d(944182149, SettingsContentRenderer(rainContent, thresholds, onThresholdChange, 12), composer),
                            composer,
                            1573302,
                            56
                        )
                        // The precipitation label interpolates `alertPrecipThreshold` directly.
                        // The chip group under it is built from `windContent` with renderer code
                        // 13.
                        G.M3_2.b("Şiddetli Yağış Miktarı Eşiği: ${thresholds.alertPrecipThreshold} mm", null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        s.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, 1f),
                            s.k_2.h(horizontalSpacing),
                            s.k_2.h(verticalSpacing),
                            null,
                            0,
                            0,
                            S.j_2.d(-1901141636, SettingsContentRenderer(windContent, thresholds, onThresholdChange, 13), composer),
                            composer,
                            1573302,
                            56
                        )
                        // This closes the group opened by `composer.Y(1801083357)`.
                        composer.q(false)
                    } else {
                        composer.Y(1604398525)
                        composer.q(false)
                    }
                    // This call with the secondary colour follows the rain, wind, frost and storm
                    // sections. No such call follows the heat section.
                    G.v2_2.g(null, 0.0f, WeatherCardsKt.getSecondaryColor(composer), composer, 0, 3)

                    // Wind section
                    val windRowFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                    // The wind row repeats the rain row's node sequence with the same arrangement,
                    // alignment and 48 argument.
                    val windRowPolicy = s.d0_2.a(rowArrangement, centerVertically, composer, 48)
                    val windRowKeyHash = composer.P
                    val windRowLocals = composer.n()
                    val windRowModifier = W.a_2.c(composer, windRowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, windRowPolicy)
                    K.b_2.x(applyLocals, composer, windRowLocals)
                    if (composer.O || composer.M() != windRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(windRowKeyHash, composer, windRowKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, windRowModifier)
                    // The wind text column gets the same weight arguments as the rain text column.
                    val windTextWeight = rowScope.b(modifier, 1f, true)
                    val windTextPolicy = s.r_2.a(columnTop, alignStart, composer, 0)
                    val windTextKeyHash = composer.P
                    val windTextLocals = composer.n()
                    val windTextModifier = W.a_2.c(composer, windTextWeight)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, windTextPolicy)
                    K.b_2.x(applyLocals, composer, windTextLocals)
                    if (composer.O || composer.M() != windTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(windTextKeyHash, composer, windTextKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, windTextModifier)
                    // The title shares `titleWeight` and the trailing arguments with the other
                    // section titles. Only the string changes.
                    G.M3_2.b("\uD83D\uDCA8 Şiddetli Rüzgâr & Hamle Uyarısı", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Rüzgâr hızı veya hamlesi eşiği aştığında haber ver.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)
                    composer.q(true)
                    val windEnabled = thresholds.alertWindEnabled
                    // The wind toggle uses the same change test as the rain toggle, again
                    // evaluating both `composer.h` calls.
                    val windToggleChanged = composer.h(onThresholdChange) or composer.h(thresholds)
                    var windToggle = composer.M()
                    if (windToggleChanged || windToggle === emptyMarker) {
                        // Code 12 selects the wind handler. It shares the callback and
                        // `thresholds` with every other section.
                        windToggle = SettingsToggleHandler(12, onThresholdChange, thresholds)
                        composer.i0(windToggle)
                    }
                    androidx.compose.material3.a_2.a(windEnabled, windToggle as G3.c_2<Boolean, Unit>, null, false, null, composer, 0, 124)
                    composer.q(true)
                    // Both wind labels and both chip groups appear only while `alertWindEnabled`
                    // is true.
                    if (thresholds.alertWindEnabled) {
                        composer.Y(1803517074)
                        // `C.j_2.h` takes a prefix, the value and a suffix; here that is
                        // `alertWindThreshold` with " km/sa".
                        G.M3_2.b(C.j_2.h("Ortalama Rüzgâr Eşiği: ", thresholds.alertWindThreshold, " km/sa"), null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        val windChipsFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                        val horizontalSpacing = 8f
                        val chipSpacing = s.k_2.h(horizontalSpacing)
                        val verticalSpacing = 6f
                        // The average-wind chips come from `avgWindContent` with renderer code 14.
                        s.d_2.b(
                            windChipsFill,
                            chipSpacing,
                            s.k_2.h(verticalSpacing),
                            null,
                            0,
                            0,
                            S.j_2.d(99569532, SettingsContentRenderer(avgWindContent, thresholds, onThresholdChange, 14), composer),
                            composer,
                            1573302,
                            56
                        )
                        // The gust label uses the same prefix, value and suffix form with
                        // `alertGustThreshold`.
                        G.M3_2.b(C.j_2.h("Ani Rüzgâr Hamlesi (Gust) Eşiği: ", thresholds.alertGustThreshold, " km/sa"), null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        // The gust chips come from `gustContent` with renderer code 15, with the
                        // same spacing as the other groups.
                        s.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, 1f),
                            s.k_2.h(horizontalSpacing),
                            s.k_2.h(verticalSpacing),
                            null,
                            0,
                            0,
                            S.j_2.d(1637579699, SettingsContentRenderer(gustContent, thresholds, onThresholdChange, 15), composer),
                            composer,
                            1573302,
                            56
                        )
                        // This closes the group opened by `composer.Y(1803517074)`.
                        composer.q(false)
                    } else {
                        composer.Y(1604398525)
                        composer.q(false)
                    }
                    // The wind section ends with the same secondary-colour call as rain.
                    G.v2_2.g(null, 0.0f, WeatherCardsKt.getSecondaryColor(composer), composer, 0, 3)

                    // Frost section
                    val frostRowFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                    // The frost row repeats the shared row sequence.
                    val frostRowPolicy = s.d0_2.a(rowArrangement, centerVertically, composer, 48)
                    val frostRowKeyHash = composer.P
                    val frostRowLocals = composer.n()
                    val frostRowModifier = W.a_2.c(composer, frostRowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, frostRowPolicy)
                    K.b_2.x(applyLocals, composer, frostRowLocals)
                    if (composer.O || composer.M() != frostRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(frostRowKeyHash, composer, frostRowKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, frostRowModifier)
                    // This is the same weight call as the other text columns.
                    val frostTextWeight = rowScope.b(modifier, 1f, true)
                    val frostTextPolicy = s.r_2.a(columnTop, alignStart, composer, 0)
                    val frostTextKeyHash = composer.P
                    val frostTextLocals = composer.n()
                    val frostTextModifier = W.a_2.c(composer, frostTextWeight)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, frostTextPolicy)
                    K.b_2.x(applyLocals, composer, frostTextLocals)
                    if (composer.O || composer.M() != frostTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(frostTextKeyHash, composer, frostTextKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, frostTextModifier)
                    // The frost title uses the same title arguments as the others.
                    G.M3_2.b("\u2744\uFE0F Don ve Buzlanma Uyarısı", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Sıcaklık sıfırın altına veya kritik eşiğe yaklaştığında uyar.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)
                    composer.q(true)
                    val frostEnabled = thresholds.alertFrostEnabled
                    // The frost toggle is cached and rebuilt under the same conditions as the
                    // other toggles.
                    val frostToggleChanged = composer.h(onThresholdChange) or composer.h(thresholds)
                    var frostToggle = composer.M()
                    if (frostToggleChanged || frostToggle === emptyMarker) {
                        // Code 13 selects the frost handler.
                        frostToggle = SettingsToggleHandler(13, onThresholdChange, thresholds)
                        composer.i0(frostToggle)
                    }
                    androidx.compose.material3.a_2.a(frostEnabled, frostToggle as G3.c_2<Boolean, Unit>, null, false, null, composer, 0, 124)
                    composer.q(true)
                    // The frost label and chips appear only while `alertFrostEnabled` is true.
                    if (thresholds.alertFrostEnabled) {
                        composer.Y(1805908817)
                        // `toInt()` drops any fractional part toward zero. A threshold of -0.5
                        // would show as "≤ 0 °C", and -2.7 as "≤ -2 °C".
                        G.M3_2.b(C.j_2.h("Don Riski Eşiği: ≤ ", thresholds.alertFrostThreshold.toInt(), " °C"), null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        // The spacing is written as literals 8f and 6f instead of the locals, with
                        // the same values as the rain and wind groups.
                        s.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, 1f),
                            s.k_2.h(8f),
                            s.k_2.h(6f),
                            null,
                            0,
                            0,
                            S.j_2.d(156382973, SettingsContentRenderer(frostContent, thresholds, onThresholdChange, 16), composer),
                            composer,
                            1573302,
                            56
                        )
                        // This closes the group opened by `composer.Y(1805908817)`.
                        composer.q(false)
                    } else {
                        composer.Y(1604398525)
                        composer.q(false)
                    }
                    G.v2_2.g(null, 0.0f, WeatherCardsKt.getSecondaryColor(composer), composer, 0, 3)

                    // Thunderstorm section (toggle only, no threshold)
                    val stormRowFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                    // The thunderstorm row is built like the others, but this section has only a
                    // toggle and no threshold controls.
                    val stormRowPolicy = s.d0_2.a(rowArrangement, centerVertically, composer, 48)
                    val stormRowKeyHash = composer.P
                    val stormRowLocals = composer.n()
                    val stormRowModifier = W.a_2.c(composer, stormRowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, stormRowPolicy)
                    K.b_2.x(applyLocals, composer, stormRowLocals)
                    if (composer.O || composer.M() != stormRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(stormRowKeyHash, composer, stormRowKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, stormRowModifier)
                    // This is the same weight call for the storm text column.
                    val stormTextWeight = rowScope.b(modifier, 1f, true)
                    val stormTextPolicy = s.r_2.a(columnTop, alignStart, composer, 0)
                    val stormTextKeyHash = composer.P
                    val stormTextLocals = composer.n()
                    val stormTextModifier = W.a_2.c(composer, stormTextWeight)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, stormTextPolicy)
                    K.b_2.x(applyLocals, composer, stormTextLocals)
                    if (composer.O || composer.M() != stormTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(stormTextKeyHash, composer, stormTextKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, stormTextModifier)
                    // The storm title uses the shared title arguments.
                    G.M3_2.b("\u26a1 Gök Gürültülü Fırtına & Yıldırım", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Konumunuzda fırtına veya yıldırım aktivitesi tespit edildiğinde uyar.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)
                    composer.q(true)
                    val stormEnabled = thresholds.alertStormEnabled
                    // The storm toggle has the same caching rule as the other toggles.
                    val stormToggleChanged = composer.h(onThresholdChange) or composer.h(thresholds)
                    var stormToggle = composer.M()
                    if (stormToggleChanged || stormToggle === emptyMarker) {
                        // Code 14 selects the storm handler.
                        stormToggle = SettingsToggleHandler(14, onThresholdChange, thresholds)
                        composer.i0(stormToggle)
                    }
                    // `stormEnabled` drives the toggle only. Unlike the other sections, no group
                    // opened by `Y` depends on it.
                    androidx.compose.material3.a_2.a(stormEnabled, stormToggle as G3.c_2<Boolean, Unit>, null, false, null, composer, 0, 124)
                    // This closes the storm row. The secondary-colour call follows directly
                    // because there is no enabled branch.
                    composer.q(true)
                    G.v2_2.g(null, 0.0f, WeatherCardsKt.getSecondaryColor(composer), composer, 0, 3)

                    // Heat wave section
                    val heatRowFill = androidx.compose.foundation.layout.d_2.f(modifier, 1f)
                    // The heat row repeats the shared row sequence.
                    val heatRowPolicy = s.d0_2.a(rowArrangement, centerVertically, composer, 48)
                    val heatRowKeyHash = composer.P
                    val heatRowLocals = composer.n()
                    val heatRowModifier = W.a_2.c(composer, heatRowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, heatRowPolicy)
                    K.b_2.x(applyLocals, composer, heatRowLocals)
                    if (composer.O || composer.M() != heatRowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(heatRowKeyHash, composer, heatRowKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, heatRowModifier)
                    // This is the same weight call for the heat text column.
                    val heatTextWeight = rowScope.b(modifier, 1f, true)
                    val heatTextPolicy = s.r_2.a(columnTop, alignStart, composer, 0)
                    val heatTextKeyHash = composer.P
                    val heatTextLocals = composer.n()
                    val heatTextModifier = W.a_2.c(composer, heatTextWeight)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(applyMeasurePolicy, composer, heatTextPolicy)
                    K.b_2.x(applyLocals, composer, heatTextLocals)
                    if (composer.O || composer.M() != heatTextKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(heatTextKeyHash, composer, heatTextKeyHash, applyKeyHash)
                    }
                    K.b_2.x(applyModifier, composer, heatTextModifier)
                    // The heat title uses the shared title arguments.
                    G.M3_2.b("\uD83C\uDF21\uFE0F Aşırı Sıcaklık Dalgası Uyarısı", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    G.M3_2.b("Sıcaklık sağlığı tehdit eden seviyelere ulaştığında uyar.", null, WeatherCardsKt.getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).l, composer, 6, 0, 65530)
                    composer.q(true)
                    val heatEnabled = thresholds.alertHeatEnabled
                    // The heat toggle has the same change test as the other toggles.
                    val heatToggleChanged = composer.h(onThresholdChange) or composer.h(thresholds)
                    var heatToggle = composer.M()
                    if (heatToggleChanged || heatToggle === emptyMarker) {
                        // Code 15 selects the heat handler.
                        heatToggle = SettingsToggleHandler(15, onThresholdChange, thresholds)
                        composer.i0(heatToggle)
                    }
                    androidx.compose.material3.a_2.a(heatEnabled, heatToggle as G3.c_2<Boolean, Unit>, null, false, null, composer, 0, 124)
                    composer.q(true)
                    // Here neither branch closes its own group. The `q(false)` after the if/else
                    // closes whichever group `Y` opened.
                    if (thresholds.alertHeatEnabled) {
                        // This key opens the enabled heat group, which is closed by the shared
                        // `q(false)` below.
                        composer.Y(1808277713)
                        // As with frost, `toInt()` truncates toward zero; 35.9 would show as "≥ 35
                        // °C".
                        G.M3_2.b(C.j_2.h("Sıcak Dalgası Eşiği: ≥ ", thresholds.alertHeatThreshold.toInt(), " °C"), null, WeatherCardsKt.getPrimaryColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, G.v2_2.t(composer).n, composer, 0, 0, 65530)
                        // The heat chips come from `heatContent` with renderer code 11.
                        s.d_2.b(
                            androidx.compose.foundation.layout.d_2.f(modifier, 1f),
                            s.k_2.h(8f),
                            s.k_2.h(6f),
                            null,
                            0,
                            0,
                            S.j_2.d(213196414, SettingsContentRenderer(heatContent, thresholds, onThresholdChange, 11), composer),
                            composer,
                            1573302,
                            56
                        )
                    } else {
                        // The disabled heat branch reuses key 1604398525 but leaves the closing
                        // call to the shared line below.
                        composer.Y(1604398525)
                    }
                    // This runs after either heat branch and closes its group.
                    composer.q(false)
                    // This closes the outer column opened by the first `b0` call, so it must stay
                    // after all sections.
                    composer.q(true)
                } else {
                    // This is the path taken when the `composer.P` test fails; no content is
                    // emitted.
                    composer.S()
                }
                // This is the same return value as the card branch.
                return s3.F_2.a
            }
        }
    }
}
