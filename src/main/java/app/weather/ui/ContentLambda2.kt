/*
 * Draws one of fourteen small weather-screen UI blocks, or a fallback block for any other index,
 * all from the single observed valueState. The block is chosen by contentIndex. invoke receives a
 * composer object and an Int of change flags, and each branch does one of two things. It either
 * emits its layout nodes and texts, or it only calls S(). Either way it returns s3.F_2.a.
 * Node-emitting branches repeat one fixed open/configure/close sequence per node, and some
 * branches store click handlers in the composer through M()/i0 so they are built once. Each branch
 * casts valueState.value to its own type, so a contentIndex must be paired with a state holding
 * that type.
 */
package app.weather.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.sync.AppScreens

/**
 * Content lambda for the weather UI.
 * contentIndex selects which block is drawn; valueState is the observed state.
 */
class ContentLambda2(
    @JvmField val valueState: K.Z_2,
    @JvmField val contentIndex: Int,
) : G3.e_2 {

    /**
     * Both arguments are cast unchecked: a p1 that is not a K.o_2, or a p2 that is not an Int,
     * throws ClassCastException before anything is drawn. What is read from valueState.value
     * depends on the branch. Indices 0 and 1 need a String and index 2 needs a Number. Indices 3,
     * 5, 12, 13 and the fallback need a Boolean. Indices 4, 6 and 8 need a RadarUiState. Indices
     * 7, 9, 10 and 11 only pass valueState on to click lambdas.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Only 0 through 13 have their own block; every other value, including negatives, falls
        // into the final else branch.
        when (contentIndex) {
            0 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                // The second argument is false only when the low two bits of changedFlags equal 2.
                // For example, 2 gives (2 and 3) = 2, so it is false, while 0, 1 or 3 give true.
                // When P returns false, the branch calls only S() and emits nothing.
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val measurePolicy: t0.H_2 = s.o_2.d(W.c_2.h, false)
                    // The id is read before b0() opens the node so it can be compared with M()
                    // afterwards; the same capture-then-compare pattern is repeated for every node
                    // in this file.
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val modifier: W.r_2 = W.a_2.c(composer, W.o_2.a)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    // Every b0() in a branch is matched by a later q(true) in that same branch
                    // (here the one below the text call), so adding or removing a node must keep
                    // these pairs balanced.
                    composer.b0()
                    // Exactly one of m(nodeFactory) or l0() runs for each opened node, chosen by
                    // O.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // The three setters j_2.f, j_2.e and j_2.d are applied in the same order in
                    // every node of this file, with the key-hash step between the second and
                    // third.
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    // The key-hash setter runs when O is true or when M() no longer equals the id
                    // captured before b0(); otherwise it is left out.
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, modifier)
                    // The state must hold a String here; any other value throws
                    // ClassCastException.
                    val value = valueState.value as String
                    // When O3.i_2.e0 returns true for the string, a pin emoji is shown in its
                    // place; otherwise the string itself is drawn with size C2.a_2.v(28).
                    G.M3_2.b(
                        if (O3.i_2.e0(value)) "📍" else value, null, 0L, C2.a_2.v(28), null, 0L,
                        R0.k_2(3), 0L, 0, false, 0, 0, null, composer, 3072, 0, 130550
                    )
                    // Closes the box opened by b0() above.
                    composer.q(true)
                } else {
                    composer.S()
                }
                // Each branch returns the same s3.F_2.a whether it drew or not.
                return s3.F_2.a
            }
            1 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The text comes from C.j_2.t applied to a warning-sign prefix and the state's
                    // String.
                    val text = C.j_2.t("⚠️ ", valueState.value as String)
                    // The style starts from the l field of the G.V3_2.a value read through
                    // composer.l, with a fixed color literal applied on top.
                    val style: G0.M_2 = G0.M_2.a((composer.l(G.V3_2.a) as G.U3_2).l, d0.G_2.e(4294747557L), 0L, null, null, 0L, 0L, null, 16777214)
                    // Drawn directly, with no wrapping node, using W.o_2.a passed through
                    // layout.c_2.g with 12.
                    G.M3_2.b(text, androidx.compose.foundation.layout.c_2.g(W.o_2.a, 12), 0L, 0L, null, 0L, R0.k_2(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 65020)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            2 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // This one gap value feeds both the outer row modifier and the accent-bar
                    // modifier below.
                    val gap = 8f
                    val modifier: W.o_2 = W.o_2.a
                    val outer: W.r_2 = androidx.compose.foundation.layout.c_2.h(modifier, 10, gap)
                    val vAlign: W.i_2 = W.c_2.n
                    // The row places its children with s.k_2.h(gap) and the vertical alignment
                    // W.c_2.n.
                    val rowPolicy: s.e0_2 = s.d0_2.a(s.k_2.h(gap), vAlign, composer, 54)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val boxModifier: W.r_2 = W.a_2.c(composer, outer)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy: v0.h_2 = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    val setCompositionLocalMap: v0.h_2 = v0.j_2.e
                    K.b_2.x(setCompositionLocalMap, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    val setModifierNode: v0.h_2 = v0.j_2.d
                    K.b_2.x(setModifierNode, composer, boxModifier)
                    // Picks one of three tiers from readStateInt(valueState). Exactly 4 selects
                    // the first fixed label and footer, and exactly 8 selects the second. Any
                    // other value, such as 12, uses the third color. Its label is built by C.j_2.h
                    // from "9–", the state's value as an Int and a fixed suffix.
                    val flag = WeatherCardsKt.readStateInt(valueState)
                    // label, color and footer are vals with no initial value, so every tier branch
                    // below must assign all three or the code will not compile.
                    val label: String
                    val color: d0.r_2
                    val footer: String
                    if (flag != 4) {
                        if (flag != 8) {
                            val c = d0.G_2.e(4284704497L)
                            color = d0.r_2(c)
                            // This tier reads valueState.value as a Number a second time, so the
                            // state must hold a numeric value for the third tier to draw.
                            label = C.j_2.h("9–", (valueState.value as Number).toInt(), " Sa: Sayısal Hava Modelleri & Sentetik dBZ")
                            footer = "ECMWF ve ICON modellerinden Marshall-Palmer formülüyle üretilir"
                        } else {
                            val c = d0.G_2.e(4278355143L)
                            color = d0.r_2(c)
                            label = "5–8 Sa: Radar Momentum + Model Hibrit Füzyonu"
                            footer = "Radar sönümlenirken ECMWF IFS ve ICON modelleri harmanlanır"
                        }
                    } else {
                        val c = d0.G_2.e(4279286145L)
                        color = d0.r_2(c)
                        label = "0–4 Sa: Canlı MGM Doppler Radarı & Rainbow.ai"
                        footer = "15 yer radarından dakika bazlı canlı zemin eko ölçümü"
                    }
                    // The a_3 field of the chosen d0.r_2 wrapper is the color handed to the accent
                    // strip.
                    val accent = color.a_3
                    // The accent strip is a box built from the same gap, the shape y.e_2.a and the
                    // chosen tier color, emitted before the text column so it sits at the start of
                    // the row.
                    s.o_2.a(androidx.compose.foundation.a_2.b(j4.d_2.l(androidx.compose.foundation.layout.d_2.n(modifier, gap), y.e_2.a), accent, d0.G_2.a), composer, 0)
                    // The guard only fires for a weight of zero or less, so with the constant 1.0f
                    // it never calls t.a_2.a.
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A Compose weight of 1 with fill true gives the text column the row width
                    // left over by the strip and the badge.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy: s.s_2 = s.r_2.a(s.k_2.c, W.c_2.p, composer, 0)
                    val compositionId2 = composer.P
                    val localMap2: K.n0_2 = composer.n()
                    val elementModifier: W.r_2 = W.a_2.c(composer, element)
                    // The column node reuses nodeFactory and the setters taken from the row above,
                    // so it follows the same b0/q pairing.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    K.b_2.x(setCompositionLocalMap, composer, localMap2)
                    if (composer.O || composer.M() != compositionId2) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId2, composer, compositionId2, setCompositeKeyHash)
                    }
                    K.b_2.x(setModifierNode, composer, elementModifier)
                    val fontSize = C2.a_2.v(11)
                    val style: K0.k_2 = K0.k_2.j
                    // The tier label uses the q color from G.s0_2.a at C2.a_2.v(11) with style
                    // K0.k_2.j.
                    G.M3_2.b(label, null, (composer.l(G.s0_2.a) as G.q0_2).q, fontSize, style, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786)
                    val fontSize2 = C2.a_2.v(10)
                    // The footer color comes from WeatherCardsKt.mutedTextColor, at C2.a_2.v(10)
                    // with C2.a_2.v(13) in the eighth position.
                    G.M3_2.b(footer, null, WeatherCardsKt.mutedTextColor(composer), fontSize2, null, 0L, null, C2.a_2.v(13), 0, false, 0, 0, null, composer, 3072, 6, 130034)
                    // This q(true) closes the text column; the one after the badge closes the row.
                    composer.q(true)
                    val dot = d0.r_2.c(0.12f, WeatherCardsKt.accentColor(composer))
                    // The badge is drawn after the column closes, so it sits at the row's end; its
                    // content is FormComponents.TierBadgeContent.
                    G.D3.a(null, y.e_2.a(6), dot, 0L, 0.0f, 0.0f, null, FormComponents.TierBadgeContent, composer, 12582912, 121)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            3 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val measurePolicy: t0.H_2 = s.o_2.d(W.c_2.h, false)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val modifier: W.r_2 = W.a_2.c(composer, W.o_2.a)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, modifier)
                    // A true Boolean draws ActiveIcon in the d color and a false one draws
                    // InactiveIcon in the s color.
                    if (valueState.value as Boolean) {
                        // Each Y(key) is closed by q(false) in the same branch; the two keys
                        // differ so the two icon paths are kept apart.
                        composer.Y(-1919490303)
                        FormComponents.ActiveIcon((composer.l(G.s0_2.a) as G.q0_2).d, null, composer, 0)
                        composer.q(false)
                    } else {
                        composer.Y(-1919335644)
                        FormComponents.InactiveIcon((composer.l(G.s0_2.a) as G.q0_2).s, null, composer, 0)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            4 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val measurePolicy: t0.H_2 = s.o_2.d(W.c_2.h, false)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val modifier: W.r_2 = W.a_2.c(composer, W.o_2.a)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, modifier)
                    // Same layout as block 3, but the choice reads isActive from a RadarUiState
                    // instead of a plain Boolean.
                    if ((valueState.value as RadarUiState).isActive) {
                        // The keys here differ from those in block 3.
                        composer.Y(-936711528)
                        FormComponents.ActiveIcon((composer.l(G.s0_2.a) as G.q0_2).d, null, composer, 0)
                        composer.q(false)
                    } else {
                        composer.Y(-936556869)
                        FormComponents.InactiveIcon((composer.l(G.s0_2.a) as G.q0_2).s, null, composer, 0)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            5 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The row is built from W.o_2.a through layout.c_2.i with 10, 0.0f and 2, and
                    // spaces its children by s.k_2.h(5).
                    val modifier: W.r_2 = androidx.compose.foundation.layout.c_2.i(W.o_2.a, 10, 0.0f, 2)
                    val vAlign: W.i_2 = W.c_2.n
                    val rowPolicy: s.e0_2 = s.d0_2.a(s.k_2.h(5), vAlign, composer, 54)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val boxModifier: W.r_2 = W.a_2.c(composer, modifier)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, rowPolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, boxModifier)
                    val flag: K.Y0_2 = valueState
                    // The state's Boolean drives four choices in this block: the arrow direction,
                    // the icon color, the label and the label color. A true value gives UP, the d
                    // color and "Kontroller", while a false one gives DOWN, the s color and
                    // "Küçült".
                    val icon: ArrowDirection = if (flag.value as Boolean) ArrowDirection.UP else ArrowDirection.DOWN
                    val iconColor: Long
                    if (flag.value as Boolean) {
                        // Each color lookup is wrapped in its own Y/q(false) pair, and every key
                        // in this block is distinct.
                        composer.Y(622249440)
                        iconColor = (composer.l(G.s0_2.a) as G.q0_2).d
                        composer.q(false)
                    } else {
                        composer.Y(622252542)
                        iconColor = (composer.l(G.s0_2.a) as G.q0_2).s
                        composer.q(false)
                    }
                    // The icon is drawn before the label, so it sits first in the row.
                    FormComponents.DirectionIcon(icon, iconColor, null, composer, 0)
                    val label = if (flag.value as Boolean) "Kontroller" else "Küçült"
                    val fontSize = C2.a_2.v(11)
                    val style: K0.k_2 = K0.k_2.j
                    val labelColor: Long
                    if (flag.value as Boolean) {
                        composer.Y(622265984)
                        labelColor = (composer.l(G.s0_2.a) as G.q0_2).d
                        composer.q(false)
                    } else {
                        composer.Y(622269118)
                        labelColor = (composer.l(G.s0_2.a) as G.q0_2).s
                        composer.q(false)
                    }
                    // The label is drawn with C2.a_2.v(11) and style K0.k_2.j.
                    G.M3_2.b(label, null, labelColor, fontSize, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            6 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // This row uses a full-width fill (d_2.f with 1.0f), unlike the other rows in
                    // this file.
                    val fill: W.r_2 = androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f)
                    val gap = 6f
                    val outer: W.r_2 = androidx.compose.foundation.layout.c_2.h(fill, 10, gap)
                    val rowPolicy: s.e0_2 = s.d0_2.a(s.k_2.f, W.c_2.n, composer, 54)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val boxModifier: W.r_2 = W.a_2.c(composer, outer)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, rowPolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, boxModifier)
                    val state: K.Y0_2 = valueState
                    // Only a RADAR source looks at radarProvider. Four provider keys map to their
                    // own labels, and any other value, including an unknown key, takes the generic
                    // radar label. Every non-RADAR source shows the forecast-sources label
                    // instead.
                    val label: String = if ((state.value as RadarUiState).source == DataSource.RADAR) {
                        when ((state.value as RadarUiState).radarProvider) {
                            "composite" -> "🛡️ Radar: MGM Kompozit Ağı"
                            "tomorrow" -> "🛡️ Radar: Tomorrow.io Hiper-yerel"
                            "both" -> "🛡️ Radar: Rainbow.ai & Tomorrow.io Çift Katman"
                            "rainbow" -> "🛡️ Radar: Rainbow.ai Nowcast (1 dk)"
                            else -> "🛡️ Radar: RainViewer Küresel Ağ"
                        }
                    } else {
                        "🛡️ Tahmin veri kaynakları"
                    }
                    val fontSize = C2.a_2.v(11)
                    // The same color local is read three times below, once for the label and twice
                    // for the badge fill and border.
                    val colorLocal: K.Z0_2 = G.s0_2.a
                    val labelColor = (composer.l(colorLocal) as G.q0_2).s
                    val style: K0.k_2 = K0.k_2.h
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Giving the label weight 1 with fill true lets it take all width not used by
                    // the badge, so the badge stays at the row's end.
                    G.M3_2.b(
                        label,
                        androidx.compose.foundation.layout.c_2.k(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8, 0.0f, 11),
                        labelColor, fontSize, style, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120784
                    )
                    // The badge fill and its 1-unit border both take the a color through d0.r_2.c,
                    // with 0.15f for the fill and 0.3f for the border.
                    val dot = d0.r_2.c(0.15f, (composer.l(colorLocal) as G.q0_2).a)
                    // The corner shape reuses the 6f gap; the badge content is
                    // FormComponents.SourceBadgeContent.
                    G.D3.a(
                        null, y.e_2.a(gap), dot, 0L, 0.0f, 0.0f,
                        j4.d_2.a(1, d0.r_2.c(0.3f, (composer.l(colorLocal) as G.q0_2).a)),
                        FormComponents.SourceBadgeContent, composer, 12582912, 57
                    )
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            7 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Block 7 is a column holding two same-sized clickable boxes, the top and
                    // bottom controls, with a G.v2_2.g element between them.
                    val horizontal: W.h_2 = W.c_2.q
                    val colPolicy: s.s_2 = s.r_2.a(s.k_2.c, horizontal, composer, 48)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val modifier: W.o_2 = W.o_2.a
                    val boxModifier: W.r_2 = W.a_2.c(composer, modifier)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy: v0.h_2 = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, colPolicy)
                    val setCompositionLocalMap: v0.h_2 = v0.j_2.e
                    K.b_2.x(setCompositionLocalMap, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    val setModifierNode: v0.h_2 = v0.j_2.d
                    K.b_2.x(setModifierNode, composer, boxModifier)
                    val gap = 44f
                    val clickable: W.r_2 = androidx.compose.foundation.layout.d_2.n(modifier, gap)
                    // Stores the top click handler in the composer. When M() returns the K.k_2.a
                    // marker, a StateClickLambda with id 20 is built and handed to i0. Otherwise
                    // the stored object is cast back and reused, so the lambda is not rebuilt on
                    // later passes.
                    val cached = composer.M()
                    val empty: K.U_2 = K.k_2.a
                    val onClick: G3.a_2 = if (cached == empty) {
                        StateClickLambda(valueState, 20).also { composer.i0(it) } as G3.a_2
                    } else {
                        cached as G3.a_2
                    }
                    // The handler is attached through foundation.a_2.f, using 7 as the last
                    // argument.
                    val clickableModifier: W.r_2 = androidx.compose.foundation.a_2.f(clickable, null, onClick, 7)
                    val boxAlign: W.j_2 = W.c_2.h
                    val boxPolicy: t0.H_2 = s.o_2.d(boxAlign, false)
                    val compositionId2 = composer.P
                    val localMap2: K.n0_2 = composer.n()
                    val rowModifier: W.r_2 = W.a_2.c(composer, clickableModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, boxPolicy)
                    K.b_2.x(setCompositionLocalMap, composer, localMap2)
                    if (composer.O || composer.M() != compositionId2) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId2, composer, compositionId2, setCompositeKeyHash)
                    }
                    K.b_2.x(setModifierNode, composer, rowModifier)
                    val colorLocal: K.Z0_2 = G.s0_2.a
                    FormComponents.TopControlIcon((composer.l(colorLocal) as G.q0_2).q, null, composer, 0)
                    // Closes the top box; the column is still open until the final q(true) of this
                    // branch.
                    composer.q(true)
                    // The separator is drawn from a 0.3f d0.r_2.c of the B color and is emitted
                    // between the two boxes, so keep it in that position.
                    G.v2_2.g(androidx.compose.foundation.layout.c_2.i(modifier, 8, 0.0f, 2), 1, d0.r_2.c(0.3f, (composer.l(colorLocal) as G.q0_2).B), composer, 54, 0)
                    val clickable2: W.r_2 = androidx.compose.foundation.layout.d_2.n(modifier, gap)
                    // The second M()/i0 pair serves the bottom control with id 21. Keep the
                    // top-then-bottom order so each read meets the handler stored at the same
                    // step.
                    val cached2 = composer.M()
                    val onClick2: G3.a_2 = if (cached2 == empty) {
                        StateClickLambda(valueState, 21).also { composer.i0(it) } as G3.a_2
                    } else {
                        cached2 as G3.a_2
                    }
                    val clickableModifier2: W.r_2 = androidx.compose.foundation.a_2.f(clickable2, null, onClick2, 7)
                    val boxPolicy2: t0.H_2 = s.o_2.d(boxAlign, false)
                    val compositionId3 = composer.P
                    val localMap3: K.n0_2 = composer.n()
                    val rowModifier2: W.r_2 = W.a_2.c(composer, clickableModifier2)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, boxPolicy2)
                    K.b_2.x(setCompositionLocalMap, composer, localMap3)
                    if (composer.O || composer.M() != compositionId3) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId3, composer, compositionId3, setCompositeKeyHash)
                    }
                    K.b_2.x(setModifierNode, composer, rowModifier2)
                    FormComponents.BottomControlIcon((composer.l(colorLocal) as G.q0_2).q, null, composer, 0)
                    // The first of these two q(true) calls closes the bottom box and the second
                    // closes the column.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            8 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val modifier: W.r_2 = androidx.compose.foundation.layout.c_2.i(W.o_2.a, 8, 0.0f, 2)
                    val vAlign: W.i_2 = W.c_2.n
                    val rowPolicy: s.e0_2 = s.d0_2.a(s.k_2.h(4), vAlign, composer, 54)
                    val compositionId = composer.P
                    val localMap: K.n0_2 = composer.n()
                    val boxModifier: W.r_2 = W.a_2.c(composer, modifier)
                    val nodeFactory: v0.i_2 = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, rowPolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositionId) {
                        kotlinx.serialization.json.internal.a_2.m(compositionId, composer, compositionId, setCompositeKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, boxModifier)
                    // A RADAR source shows the radar label; any other source shows the forecast
                    // label, both in the d color.
                    val label = if ((valueState.value as RadarUiState).source == DataSource.RADAR) "📡 Radar"
                        else "🌤️ Tahmin"
                    val fontSize = C2.a_2.v(11)
                    val style: K0.k_2 = K0.k_2.j
                    G.M3_2.b(label, null, (composer.l(G.s0_2.a) as G.q0_2).d, fontSize, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            9 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Blocks 9 to 11 share one pattern. The click handler is built once when M()
                    // returns K.k_2.a, stored with i0, and reused on later passes. The handler is
                    // then passed to G.v2_2.m together with that block's content.
                    var onClick = composer.M()
                    if (onClick == K.k_2.a) {
                        // Id 27 selects this button's StateClickLambda action; block 10 uses 28.
                        onClick = StateClickLambda(valueState, 27)
                        composer.i0(onClick)
                    }
                    G.v2_2.m(onClick as G3.a_2, null, false, null, null, null, FormComponents.PrimaryButtonContent, composer, 805306374, 510)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            10 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    var onClick = composer.M()
                    if (onClick == K.k_2.a) {
                        // Same pattern as block 9, with id 28 and the secondary button content.
                        onClick = StateClickLambda(valueState, 28)
                        composer.i0(onClick)
                    }
                    G.v2_2.m(onClick as G3.a_2, null, false, null, null, null, FormComponents.SecondaryButtonContent, composer, 805306374, 510)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            11 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    var onClick = composer.M()
                    if (onClick == K.k_2.a) {
                        // Unlike blocks 9 and 10, this one builds a ToggleChangeLambda with id 12
                        // and takes its content from AppScreens.
                        onClick = ToggleChangeLambda(valueState, 12)
                        composer.i0(onClick)
                    }
                    G.v2_2.m(onClick as G3.a_2, null, false, null, null, null, AppScreens.ToggleButtonContent, composer, 805306374, 510)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            12 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val flag: K.Y0_2 = valueState
                    // A true value shows "Önerilen" and a false one "Devre Dışı". The text color
                    // is chosen from two fixed literals on the same Boolean, at font size
                    // C2.a_2.v(9).
                    val label = if (flag.value as Boolean) "Önerilen" else "Devre Dışı"
                    val fontSize = C2.a_2.v(9)
                    val style: K0.k_2 = K0.k_2.j
                    val color = d0.G_2.e(if (flag.value as Boolean) 4278556265L else 4285231744L)
                    // The text is padded through layout.c_2.h with 5 and 1.5f.
                    G.M3_2.b(label, androidx.compose.foundation.layout.c_2.h(W.o_2.a, 5, 1.5f), color, fontSize, style, 0L, null, 0L, 0, false, 1, 0, null, composer, 199728, 3456, 118736)
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            13 -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // A true value shows the message saying the key is saved and kept if left
                    // empty. A false value asks for a user key or API key.
                    G.M3_2.b(
                        if (valueState.value as Boolean) "Kayıtlı. Boş bırakılırsa korunur."
                        else "Kullanıcı anahtarı veya API anahtarı gerekli.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
            else -> {
                val composer = p1 as K.o_2
                val changedFlags = p2 as Int
                // The fallback shares its true-case message with block 13 and shows a different
                // prompt when the value is false; it runs for any contentIndex not listed above.
                if (composer.P(changedFlags and 1, (changedFlags and 3) != 2)) {
                    G.M3_2.b(
                        if (valueState.value as Boolean) "Kayıtlı. Boş bırakılırsa korunur."
                        else "RelayNox kullanıcı anahtarınız",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.S()
                }
                return s3.F_2.a
            }
        }
    }
}
