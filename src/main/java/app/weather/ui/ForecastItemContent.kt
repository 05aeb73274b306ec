/*
 * Draws a quick-scenario card from three nested blocks picked by `v`. Block 1 wraps block 2 in
 * `G.v2_2.e`. Block 2 lays out goal, radius, day and time dropdowns and a discover button. Block 0
 * shows a title above `s.d_2.b`, whose content is a new instance with `v` = 3, which falls to the
 * else branch of four scenario chips. Every block reads `uiState.value` as `DiscoverUiState` and
 * builds its callbacks from the same `viewModel`; each callback is kept through `M()` and rebuilt
 * only when `j(viewModel)` is true or the stored value is the sentinel `K.k_2.a`.
 */
package app.weather.ui

// Composable lambda bodies of the quick scenario section; `v` selects the block to render.
class ForecastItemContent(
    @JvmField val viewModel: WeatherViewModel2,
    @JvmField val uiState: K.Y0_2,
    @JvmField val v: Int,
) : G3.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts `it` to `K.o_2` and `i` to `Int`, then goes on only when `it.P(i and 1, (i
     * and 0x11) != 16)` is true and otherwise calls `S()`. Worked bits: `i` = 16 gives `P(0,
     * false)`, while `i` = 17 gives `P(1, true)`.
     */
    override fun invoke(scoutCard: Any?, it: Any?, i: Any?): Any? {
        when (v) {
            0 -> {
                it as K.o_2
                i as Int
                if (it.P(i and 1, (i and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    // `fullWidth` passes fraction 1.0f; the same call on `modifier` is made again
                    // for the `s.d_2.b` row below instead of reusing this value.
                    val fullWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val spacing = 4f
                    // The column policy takes 4f through `s.k_2.h`, and the same `spacing` is
                    // passed again as the second gap of `s.d_2.b` below.
                    val columnPolicy = s.r_2.a(s.k_2.h(spacing), W.c_2.p, it, 6)
                    // `keyHash` and `locals` are read before `b0()`, so the hash compare after it
                    // checks against the value taken here.
                    val keyHash = it.P
                    val locals = it.n()
                    val materialized = W.a_2.c(it, fullWidth)
                    val factory = v0.j_2.b
                    it.b0()
                    // `O` decides between `m(factory)` and `l0()`. After either, the policy, the
                    // locals and the materialized modifier each go to `K.b_2.x` with their own
                    // `v0.j_2` slot, and everything emitted up to `q(true)` lies between `b0()`
                    // and that call.
                    if (it.O) {
                        it.m(factory)
                    } else {
                        it.l0()
                    }
                    K.b_2.x(v0.j_2.f, it, columnPolicy)
                    K.b_2.x(v0.j_2.e, it, locals)
                    val setKeyHash = v0.j_2.g
                    // The key hash is written through `a_2.m` only when `O` is true or `M()`
                    // returns something other than the hash read before `b0()`, so an unchanged
                    // hash causes no write.
                    if (it.O || it.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, it, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, it, materialized)
                    val titleStyle = (it.l(G.V3_2.a) as G.U3_2).o
                    // The title text uses style `titleStyle`, color `.a` of the `G.s0_2.a` lookup
                    // and weight `K0.k_2.j`; the trailing ints are passed as given.
                    G.M3_2.b(
                        "\ud83c\udfaf HIZLI SENARYOLAR", null, (it.l(G.s0_2.a) as G.q0_2).a, 0L, K0.k_2.j, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, it, 196614, 0, 65498
                    )
                    // The row's content is `ForecastItemContent(viewModel, uiState, 3)`, wrapped
                    // by `S.j_2.d` with key 737903509. Because 3 matches no numbered case, the row
                    // renders the else branch's four chips.
                    s.d_2.b(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), s.k_2.h(6f), s.k_2.h(spacing), null, 0, 0,
                        S.j_2.d(737903509, ForecastItemContent(viewModel, uiState, 3), it), it, 1573302, 56
                    )
                    // This runs only on the path that called `b0()`, so it pairs with that call.
                    it.q(true)
                } else {
                    it.S()
                }
            }
            1 -> {
                it as K.o_2
                i as Int
                if (it.P(i and 1, (i and 0x11) != 16)) {
                    // Block 1 draws nothing itself. It is a full-width `G.v2_2.e` whose content is
                    // block 2 (`v` = 2) under key 1178069292, with a `G.v2_2.p` value built from
                    // `.p` of the `G.s0_2.a` lookup.
                    G.v2_2.e(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), null,
                        G.v2_2.p((it.l(G.s0_2.a) as G.q0_2).p, it), null,
                        S.j_2.d(1178069292, ForecastItemContent(viewModel, uiState, 2), it), it, 24582, 10
                    )
                } else {
                    it.S()
                }
            }
            2 -> {
                it as K.o_2
                i as Int
                if (it.P(i and 1, (i and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    // Block 2 pads its column by 16f and spaces its children 12f apart; the layout
                    // steps that follow match block 0.
                    val padded = androidx.compose.foundation.layout.c_2.g(modifier, 16f)
                    val columnPolicy = s.r_2.a(s.k_2.h(12f), W.c_2.p, it, 6)
                    val keyHash = it.P
                    val locals = it.n()
                    val materialized = W.a_2.c(it, padded)
                    val factory = v0.j_2.b
                    it.b0()
                    if (it.O) {
                        it.m(factory)
                    } else {
                        it.l0()
                    }
                    K.b_2.x(v0.j_2.f, it, columnPolicy)
                    K.b_2.x(v0.j_2.e, it, locals)
                    val setKeyHash = v0.j_2.g
                    if (it.O || it.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, it, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, it, materialized)
                    // Each option is a key/label pair. The key ("sunny" or "wind") is what is
                    // compared with `goal`, and the label is the shown text.
                    val goalOptions = n0.c_2.F(
                        s3.l_2("sunny", "\u2600\ufe0f Daha g\u00fcne\u015fli"),
                        s3.l_2("wind", "\ud83d\udca8 Daha az r\u00fczg\u00e2rl\u0131"),
                    )
                    // `state.value` is read and cast again for each field, so each dropdown gets
                    // the value current at its own read.
                    val state: K.Y0_2 = uiState
                    val goal = (state.value as DiscoverUiState).goal
                    val model = viewModel
                    // `j(model)` is checked first and then `M()` is read. A new
                    // `FilterSelectAction(model, 4)` replaces the stored one and goes to `i0` only
                    // when `j` is true or `M()` gave `K.k_2.a`. The next three dropdowns follow
                    // the same steps with 5, 6 and 7.
                    val goalChanged = it.j(model)
                    var onGoalSelected = it.M()
                    val empty = K.k_2.a
                    if (goalChanged || onGoalSelected == empty) {
                        onGoalSelected = FilterSelectAction(model, 4)
                        it.i0(onGoalSelected)
                    }
                    FilterDropdown(54, onGoalSelected as G3.c_2<String, Any>, it, "Ne ar\u0131yorsunuz?", goal, goalOptions)
                    // Radius keys are the kilometre numbers as text, and each label joins the
                    // number with " km". For example, 200 becomes key "200" with a label built
                    // from 200 and " km".
                    val radii = n0.c_2.F(30, 50, 100, 200, 300, 500)
                    val radiusOptions = ArrayList<s3.l_2<String, String>>(t3.m_2.Y(radii, 10))
                    for (radius in radii) {
                        val km = (radius as Number).toInt()
                        val value = km.toString()
                        val label = C.j_2.g(km, " km")
                        radiusOptions.add(s3.l_2(value, label))
                    }
                    // The selected key is `radiusKm` as text, so it matches an option only when
                    // that text equals one of the six keys; for example, 200 gives "200".
                    val radius = (state.value as DiscoverUiState).radiusKm.toString()
                    val radiusChanged = it.j(model)
                    var onRadiusSelected = it.M()
                    if (radiusChanged || onRadiusSelected == empty) {
                        onRadiusSelected = FilterSelectAction(model, 5)
                        it.i0(onRadiusSelected)
                    }
                    FilterDropdown(6, onRadiusSelected as G3.c_2<String, Any>, it, "\u00c7evrenizde", radius, radiusOptions)
                    val dayOptions = n0.c_2.F(
                        s3.l_2("0", "Bug\u00fcn"),
                        s3.l_2("1", "Yar\u0131n"),
                        s3.l_2("2", "2 g\u00fcn sonra"),
                        s3.l_2("3", "3 g\u00fcn sonra"),
                        s3.l_2("4", "4 g\u00fcn sonra"),
                        s3.l_2("5", "5 g\u00fcn sonra"),
                        s3.l_2("6", "6 g\u00fcn sonra"),
                    )
                    // Day keys run from "0" to "6". A `dayOffset` of 1 gives "1", the second
                    // option, and any value past 6 matches no key.
                    val day = (state.value as DiscoverUiState).dayOffset.toString()
                    val dayChanged = it.j(model)
                    var onDaySelected = it.M()
                    if (dayChanged || onDaySelected == empty) {
                        onDaySelected = FilterSelectAction(model, 6)
                        it.i0(onDaySelected)
                    }
                    FilterDropdown(54, onDaySelected as G3.c_2<String, Any>, it, "G\u00fcn", day, dayOptions)
                    val timeOptions = n0.c_2.F(
                        s3.l_2("all", "T\u00fcm g\u00fcn"),
                        s3.l_2("morning", "Sabah 06\u201312"),
                        s3.l_2("afternoon", "\u00d6\u011fleden sonra 12\u201318"),
                        s3.l_2("evening", "Ak\u015fam 18\u201322"),
                    )
                    // Time range keys are "all", "morning", "afternoon" and "evening"; `timeRange`
                    // is passed on unconverted.
                    val timeRange = (state.value as DiscoverUiState).timeRange
                    val timeChanged = it.j(model)
                    var onTimeSelected = it.M()
                    if (timeChanged || onTimeSelected == empty) {
                        onTimeSelected = FilterSelectAction(model, 7)
                        it.i0(onTimeSelected)
                    }
                    FilterDropdown(54, onTimeSelected as G3.c_2<String, Any>, it, "Saat aral\u0131\u011f\u0131", timeRange, timeOptions)
                    val discoverChanged = it.j(model)
                    var onDiscover = it.M()
                    if (discoverChanged || onDiscover == empty) {
                        // The bound reference `model::discover` is stored again only when `model`
                        // changes or the sentinel is read. It is then cast to `M3.f_2` and to
                        // `G3.a_2<Unit>` as the button's click action.
                        val reference = model::discover
                        it.i0(reference)
                        onDiscover = reference
                    }
                    val discoverFunction = onDiscover as M3.f_2
                    // The button is enabled only while the state is neither loading nor searching;
                    // if either flag is true, `enabled` is false.
                    val enabled = !(state.value as DiscoverUiState).isLoading && !(state.value as DiscoverUiState).isSearching
                    // This takes a full-width modifier and passes 50f as the first size, 0.0f as
                    // the second and mask 2 to `d_2.j`.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 50f, 0.0f, 2
                    )
                    G.v2_2.b(
                        discoverFunction as G3.a_2<Unit>, buttonModifier, enabled, null, null, null, null, null,
                        discoverButtonContent, it, 805306416, 504
                    )
                    it.q(true)
                } else {
                    it.S()
                }
            }
            else -> {
                // Any `v` other than 0, 1 or 2 lands here, and block 0 passes 3. This block opens
                // no node with `b0()` and ends without `q(true)`, so its four chips go straight
                // into the `s.d_2.b` content that invokes it.
                it as K.o_2
                i as Int
                if (it.P(i and 1, (i and 0x11) != 16)) {
                    val minHeight = 48f
                    val modifier = W.o_2.a
                    val firstModifier = androidx.compose.foundation.layout.d_2.j(modifier, minHeight, 0.0f, 2)
                    val state: K.Y0_2 = uiState
                    val firstEnabled: Boolean
                    // `firstEnabled` follows the same loading/searching rule as the discover
                    // button, and each chip reads `state.value` again.
                    if (!(state.value as DiscoverUiState).isLoading && !(state.value as DiscoverUiState).isSearching) {
                        firstEnabled = true
                    } else {
                        firstEnabled = false
                    }
                    val pillRadius = 999f
                    // Each chip gets its own `y.e_2.a(999f)` shape object, all built with the same
                    // radius.
                    val firstShape = y.e_2.a(pillRadius)
                    val model = viewModel
                    val firstChanged = it.j(model)
                    var onFirst = it.M()
                    val empty = K.k_2.a
                    if (firstChanged || onFirst == empty) {
                        // The chips map to `ScenarioAction` with 3, 4, 5 and 6 in order. Each is
                        // rebuilt only when `j(model)` is true or `M()` gave the sentinel, the
                        // same way as the dropdown callbacks.
                        onFirst = ScenarioAction(model, 3)
                        it.i0(onFirst)
                    }
                    // `firstScenarioLabel` through `fourthScenarioLabel` fill the label slot, with
                    // 432 and 976 as the trailing ints.
                    G.p0_2.d(onFirst as G3.a_2<Unit>, firstScenarioLabel, firstModifier, firstEnabled, firstShape, null, null, null, it, 432, 976)
                    val secondModifier = androidx.compose.foundation.layout.d_2.j(modifier, minHeight, 0.0f, 2)
                    val secondEnabled = !(state.value as DiscoverUiState).isLoading && !(state.value as DiscoverUiState).isSearching
                    val secondShape = y.e_2.a(pillRadius)
                    val secondChanged = it.j(model)
                    var onSecond = it.M()
                    if (secondChanged || onSecond == empty) {
                        onSecond = ScenarioAction(model, 4)
                        it.i0(onSecond)
                    }
                    G.p0_2.d(onSecond as G3.a_2<Unit>, secondScenarioLabel, secondModifier, secondEnabled, secondShape, null, null, null, it, 432, 976)
                    val thirdModifier = androidx.compose.foundation.layout.d_2.j(modifier, minHeight, 0.0f, 2)
                    val thirdEnabled = !(state.value as DiscoverUiState).isLoading && !(state.value as DiscoverUiState).isSearching
                    val thirdShape = y.e_2.a(pillRadius)
                    val thirdChanged = it.j(model)
                    var onThird = it.M()
                    if (thirdChanged || onThird == empty) {
                        onThird = ScenarioAction(model, 5)
                        it.i0(onThird)
                    }
                    G.p0_2.d(onThird as G3.a_2<Unit>, thirdScenarioLabel, thirdModifier, thirdEnabled, thirdShape, null, null, null, it, 432, 976)
                    val fourthModifier = androidx.compose.foundation.layout.d_2.j(modifier, minHeight, 0.0f, 2)
                    val fourthEnabled = !(state.value as DiscoverUiState).isLoading && !(state.value as DiscoverUiState).isSearching
                    val fourthShape = y.e_2.a(pillRadius)
                    val fourthChanged = it.j(model)
                    var onFourth = it.M()
                    if (fourthChanged || onFourth == empty) {
                        onFourth = ScenarioAction(model, 6)
                        it.i0(onFourth)
                    }
                    G.p0_2.d(onFourth as G3.a_2<Unit>, fourthScenarioLabel, fourthModifier, fourthEnabled, fourthShape, null, null, null, it, 432, 976)
                } else {
                    it.S()
                }
            }
        }
        // Every branch, whether rendered or skipped, ends here and returns `s3.F_2.a`.
        return s3.F_2.a
    }
}
