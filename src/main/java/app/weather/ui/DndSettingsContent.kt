/*
 * Renders a quiet-hours settings screen from four shared state holders, choosing one of three
 * layouts by kind. Kind 0 wraps a nested DndSettingsContent of kind 1 over the same four states,
 * so those states flow into a row of four chips. Each chip's selected flag comes from one of the
 * states. Any other kind draws a card with a switch bound to firstState. While that state is true,
 * the card also shows the range from thirdState and fourthState and two preset chips. Every branch
 * casts its second argument to K.o_2 and its third to an Int flag word, and returns s3.F_2.a.
 */
package app.weather.ui

import app.sync.QuietHoursResetAction
import app.sync.earlyNightPresetLabel
import app.sync.lateNightPresetLabel

/**
 * The four states are read through value casts whose types depend on kind. Kinds 0 and 1 read all
 * four as Boolean. Other kinds read firstState as Boolean and thirdState and fourthState as
 * String. A state holding another type fails the cast while drawing.
 */
class DndSettingsContent(
    @JvmField val firstState: K.Z_2<*>,
    @JvmField val secondState: K.Z_2<*>,
    @JvmField val thirdState: K.Z_2<*>,
    @JvmField val fourthState: K.Z_2<*>,
    @JvmField val kind: Int,
) : G3.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as u.c_2
                val composer = p2 as K.o_2
                val intValue = p3 as Int
                // Bit 1 of the flag word goes to P unchanged. The second argument is false only
                // when the bits under 0x11 equal exactly 16. For example, 16 and 0x11 gives 16, so
                // the argument is false, while 17 gives 17, so it is true. When P returns false,
                // S() is called and nothing is drawn.
                if (composer.P(intValue and 1, (intValue and 0x11) != 16)) {
                    // The content slot is a DndSettingsContent of kind 1 keyed -471911821, built
                    // over this instance's four states. The chips therefore read exactly these
                    // states. The two spacing arguments are 6 and 4, passed through s.k_2.h.
                    s.d_2.b(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f),
                        s.k_2.h(6),
                        s.k_2.h(4),
                        null,
                        0,
                        0,
                        S.j_2.d(-471911821, DndSettingsContent(firstState, secondState, thirdState, fourthState, 1), composer),
                        composer,
                        1573302,
                        56,
                    )
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
            1 -> {
                val row = p1 as s.K_2
                val composer = p2 as K.o_2
                val intValue = p3 as Int
                if (composer.P(intValue and 1, (intValue and 0x11) != 16)) {
                    // These values are shared by all four chips: 48f and 0f go to d_2.j for each
                    // chip's modifier, and 10f goes to y.e_2.a for each chip's shape.
                    val pad = 48f
                    val base = W.o_2.a
                    val spacing = 10f
                    val empty = K.k_2.a

                    val modifier = androidx.compose.foundation.layout.d_2.j(base, pad, 0.0f, 2)
                    val enabled = firstState.value as Boolean
                    val shape = y.e_2.a(spacing)
                    // The handler returned by M() is kept unless h reports a change on any of the
                    // four states or M() returns the K.k_2.a sentinel. In that case a new
                    // OptionChipToggle is built and handed to i0. Boolean or does not
                    // short-circuit, so h is called on all four states on every pass.
                    val invalid = composer.h(firstState) or composer.h(secondState) or
                        composer.h(thirdState) or composer.h(fourthState)
                    var onClick = composer.M()
                    if (invalid || onClick === empty) {
                        // The chip's own state goes first, then the other three, with index 0. The
                        // later chips rotate the order the same way and use indexes 1, 2 and 3.
                        onClick = OptionChipToggle(firstState, secondState, thirdState, fourthState, 0)
                        composer.i0(onClick)
                    }
                    // The chip is selected exactly when firstState holds true. The label comes
                    // from WebMapNode.firstChipLabel, and 3456 and 3952 are passed as the trailing
                    // Int arguments.
                    G.p0_2.b(enabled, onClick as G3.a_2<Any?>, WebMapNode.firstChipLabel, modifier, false, null, shape,
                        null, null, null, composer, 3456, 3952)

                    val modifier1 = androidx.compose.foundation.layout.d_2.j(base, pad, 0.0f, 2)
                    val enabled1 = secondState.value as Boolean
                    val shape1 = y.e_2.a(spacing)
                    // The h checks come in a different order here, but all four states are still
                    // checked. A change to any state therefore rebuilds every chip's handler, not
                    // only the handler of the chip that changed.
                    val invalid1 = composer.h(secondState) or composer.h(firstState) or
                        composer.h(thirdState) or composer.h(fourthState)
                    var onClick1 = composer.M()
                    if (invalid1 || onClick1 === empty) {
                        // This is the second chip's toggle: secondState leads and index 1 is used,
                        // so the toggle knows which of the four it owns.
                        onClick1 = OptionChipToggle(secondState, firstState, thirdState, fourthState, 1)
                        composer.i0(onClick1)
                    }
                    G.p0_2.b(enabled1, onClick1 as G3.a_2<Any?>, WebMapNode.secondChipLabel, modifier1, false, null,
                        shape1, null, null, null, composer, 3456, 3952)

                    val modifier2 = androidx.compose.foundation.layout.d_2.j(base, pad, 0.0f, 2)
                    val enabled2 = thirdState.value as Boolean
                    val shape2 = y.e_2.a(spacing)
                    val invalid2 = composer.h(thirdState) or composer.h(firstState) or
                        composer.h(secondState) or composer.h(fourthState)
                    var onClick2 = composer.M()
                    if (invalid2 || onClick2 === empty) {
                        // This is the third chip's toggle, with thirdState leading and index 2.
                        onClick2 = OptionChipToggle(thirdState, firstState, secondState, fourthState, 2)
                        composer.i0(onClick2)
                    }
                    G.p0_2.b(enabled2, onClick2 as G3.a_2<Any?>, WebMapNode.thirdChipLabel, modifier2, false, null,
                        shape2, null, null, null, composer, 3456, 3952)

                    val modifier3 = androidx.compose.foundation.layout.d_2.j(base, pad, 0.0f, 2)
                    val enabled3 = fourthState.value as Boolean
                    val shape3 = y.e_2.a(spacing)
                    val invalid3 = composer.h(fourthState) or composer.h(firstState) or
                        composer.h(secondState) or composer.h(thirdState)
                    var onClick3 = composer.M()
                    if (invalid3 || onClick3 === empty) {
                        // This is the fourth chip's toggle, with fourthState leading and index 3.
                        // Its selected flag comes from fourthState, and its label comes from
                        // WebMapNode.fourthChipLabel.
                        onClick3 = OptionChipToggle(fourthState, firstState, secondState, thirdState, 3)
                        composer.i0(onClick3)
                    }
                    G.p0_2.b(enabled3, onClick3 as G3.a_2<Any?>, WebMapNode.fourthChipLabel, modifier3, false, null,
                        shape3, null, null, null, composer, 3456, 3952)
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
            else -> {
                val card = p1 as s.t_2
                val composer = p2 as K.o_2
                val intValue = p3 as Int
                if (composer.P(intValue and 1, (intValue and 0x11) != 16)) {
                    val base = W.o_2.a
                    // Kind 2 builds an outer column with gap 8 and nested rows inside it. Each
                    // group repeats the same steps. First, a policy comes from s.r_2.a or
                    // s.d0_2.a, a key is read from P and locals from n(). Then b0 is called,
                    // followed by m(factory) when O is true or l0 otherwise. Finally, the policy,
                    // locals and modifier are applied through K.b_2.x with the v0.j_2 setters.
                    val modifier = androidx.compose.foundation.layout.c_2.g(base, 14)
                    val gap = 8f
                    val spacing = s.k_2.h(gap)
                    val start = W.c_2.p

                    // Outer column
                    val columnPolicy = s.r_2.a(spacing, start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, modifier)
                    val factory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = v0.j_2.f
                    K.b_2.x(setPolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKey = v0.j_2.g
                    // The key reaches a_2.m only when O is true or when M() differs from the key
                    // read before b0. Otherwise this step is skipped. Every nested group below
                    // repeats this same check with its own key.
                    if (composer.O || composer.M() != columnKey) {
                        kotlinx.serialization.json.internal.a_2.m(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)

                    // Header row with the switch
                    val headerModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                    val spaceBetween = s.k_2.f
                    val centerVertically = W.c_2.n
                    val headerPolicy = s.d0_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerKey = composer.P
                    val headerLocals = composer.n()
                    val headerMaterialized = W.a_2.c(composer, headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setPolicy, composer, headerPolicy)
                    K.b_2.x(setLocals, composer, headerLocals)
                    if (composer.O || composer.M() != headerKey) {
                        kotlinx.serialization.json.internal.a_2.m(headerKey, composer, headerKey, setKey)
                    }
                    K.b_2.x(setModifier, composer, headerMaterialized)

                    // Icon and titles
                    val titleRowPolicy = s.d0_2.a(s.k_2.h(gap), centerVertically, composer, 54)
                    val titleRowKey = composer.P
                    val titleRowLocals = composer.n()
                    val titleRowModifier = W.a_2.c(composer, base)
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setPolicy, composer, titleRowPolicy)
                    K.b_2.x(setLocals, composer, titleRowLocals)
                    if (composer.O || composer.M() != titleRowKey) {
                        kotlinx.serialization.json.internal.a_2.m(titleRowKey, composer, titleRowKey, setKey)
                    }
                    K.b_2.x(setModifier, composer, titleRowModifier)
                    // The escaped icon text is drawn at size 20 through C2.a_2.v, ahead of the two
                    // text lines. It passes 3078 and 131062 as its flag arguments.
                    G.M3_2.b("\uD83D\uDD15", null, 0L, C2.a_2.v(20), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062)

                    val textsPolicy = s.r_2.a(s.k_2.c, start, composer, 0)
                    val textsKey = composer.P
                    val textsLocals = composer.n()
                    val textsModifier = W.a_2.c(composer, base)
                    composer.b0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setPolicy, composer, textsPolicy)
                    K.b_2.x(setLocals, composer, textsLocals)
                    if (composer.O || composer.M() != textsKey) {
                        kotlinx.serialization.json.internal.a_2.m(textsKey, composer, textsKey, setKey)
                    }
                    K.b_2.x(setModifier, composer, textsModifier)
                    val semiBold = K0.k_2.j
                    val typography = G.V3_2.a
                    // The title uses typography field j with the semiBold weight. The subtitle
                    // below uses field l and takes color s from the G.s0_2.a value.
                    G.M3_2.b("Sessiz Saatler (DND)", null, 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typography) as G.U3_2).j, composer, 196614, 0, 65502)
                    val bodyStyle = (composer.l(typography) as G.U3_2).l
                    G.M3_2.b("Gece bildirim seslerini engelle", null, (composer.l(G.s0_2.a) as G.q0_2).s, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                    // These two q(true) calls match the b0 calls of the text column and the title
                    // row, in reverse order. The q(true) after the switch matches the header row.
                    composer.q(true)
                    composer.q(true)

                    val enabled = firstState.value as Boolean
                    var onCheckedChange = composer.M()
                    val empty = K.k_2.a
                    // Unlike the chip handlers, the switch handler is built only when M() returns
                    // the sentinel, with no h checks on the states. The first StateToggleAction
                    // built for firstState and secondState with code 6 therefore stays in place.
                    if (onCheckedChange === empty) {
                        onCheckedChange = StateToggleAction(firstState, secondState, 6)
                        composer.i0(onCheckedChange)
                    }
                    androidx.compose.material3.a_2.a(enabled, onCheckedChange as G3.c_2<Any?, Any?>, null, false, null,
                        composer, 48, 124)
                    composer.q(true)

                    // The range text and presets appear only while firstState is true. Y gets
                    // -1224985212 here and -1272699389 in the else branch. Both paths reach the
                    // single q(false) after the if.
                    if (firstState.value as Boolean) {
                        composer.Y(-1224985212)
                        val rangeModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                        val rangePolicy = s.d0_2.a(spaceBetween, centerVertically, composer, 54)
                        val rangeKey = composer.P
                        val rangeLocals = composer.n()
                        val rangeMaterialized = W.a_2.c(composer, rangeModifier)
                        composer.b0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.l0()
                        }
                        K.b_2.x(setPolicy, composer, rangePolicy)
                        K.b_2.x(setLocals, composer, rangeLocals)
                        if (composer.O || composer.M() != rangeKey) {
                            kotlinx.serialization.json.internal.a_2.m(rangeKey, composer, rangeKey, setKey)
                        }
                        K.b_2.x(setModifier, composer, rangeMaterialized)
                        val value = thirdState.value as String
                        // The range text is the prefix, the start from thirdState, a separator,
                        // then the end from fourthState. For example, 23:00 and 07:00 give the
                        // prefix, 23:00, the separator and 07:00. Both states must hold Strings.
                        G.M3_2.b("Sessiz Aral\u0131k: " + value + " \u2013 " + (fourthState.value as String), null, 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as G.U3_2).k, composer, 0,
                            0, 65534)

                        // The presets row uses spacing 4 and alignment W.c_2.m, passing flag 6
                        // instead of 54. Otherwise it follows the same group steps as the rows
                        // above.
                        val presetsPolicy = s.d0_2.a(s.k_2.h(4), W.c_2.m, composer, 6)
                        val presetsKey = composer.P
                        val presetsLocals = composer.n()
                        val presetsModifier = W.a_2.c(composer, base)
                        composer.b0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.l0()
                        }
                        K.b_2.x(setPolicy, composer, presetsPolicy)
                        K.b_2.x(setLocals, composer, presetsLocals)
                        if (composer.O || composer.M() != presetsKey) {
                            kotlinx.serialization.json.internal.a_2.m(presetsKey, composer, presetsKey, setKey)
                        }
                        K.b_2.x(setModifier, composer, presetsModifier)

                        // The late preset is selected only for the exact strings 23:00 and 07:00.
                        // Any other spelling, such as 7:00, leaves it unselected. Its
                        // QuietHoursResetAction gets the third, fourth and second states cast to
                        // K.Z_2<Any>, with code 1. It is built only when M() returns the sentinel.
                        val matches = (thirdState.value as String) == "23:00" && (fourthState.value as String) == "07:00"
                        var selectLate = composer.M()
                        if (selectLate === empty) {
                            selectLate = QuietHoursResetAction(thirdState as K.Z_2<Any>, fourthState as K.Z_2<Any>, secondState as K.Z_2<Any>, 1)
                            composer.i0(selectLate)
                        }
                        G.p0_2.b(matches, selectLate as G3.a_2<Any?>, lateNightPresetLabel, null, false,
                            null, null, null, null, null, composer, 432, 4088)

                        // The second preset matches 22:00 to 08:00 and uses code 2 with
                        // earlyNightPresetLabel. The two start strings differ, so both presets can
                        // never be selected at once.
                        val matchesWeekend = (thirdState.value as String) == "22:00" &&
                            (fourthState.value as String) == "08:00"
                        var selectEarly = composer.M()
                        if (selectEarly === empty) {
                            selectEarly = QuietHoursResetAction(thirdState as K.Z_2<Any>, fourthState as K.Z_2<Any>, secondState as K.Z_2<Any>, 2)
                            composer.i0(selectEarly)
                        }
                        G.p0_2.b(matchesWeekend, selectEarly as G3.a_2<Any?>, earlyNightPresetLabel, null,
                            false, null, null, null, null, null, composer, 432, 4088)
                        // These calls match the b0 calls of the presets row and the range row,
                        // which are opened only in this branch.
                        composer.q(true)
                        composer.q(true)
                    } else {
                        composer.Y(-1272699389)
                    }
                    // q(false) follows either Y call. The last q(true) matches the outer column's
                    // b0. This gives six b0 and six q(true) calls when the range is shown, and
                    // four of each when it is not.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
        }
    }
}
