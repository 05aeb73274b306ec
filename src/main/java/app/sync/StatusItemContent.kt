/*
 * Renders one of four system status cards for a SystemStatusData snapshot, chosen by caseIndex: 0
 * shows status.operations, 1 a version line, 2 status.dataSources, and any other value a lightning
 * column. Cases 0 and 2 pass their data to ScreenLambda with tags 15 and 14 inside v2_2.l. Case 1
 * and the last case build their block inline, with the same b0() to q(true) sequence as
 * QuotaItemContent case 5. Each case runs the same changedArg test and calls composer.S() when it
 * fails.
 */
package app.sync

import app.weather.ui.*
import G.M3_2
import G.U3_2
import G.V3_2
import G.v2_2
import app.location.scope.ScreenLambda
import com.ixnenor.shared.SystemStatusData

/**
 * caseIndex is fixed for the instance, so each instance always draws the same card.
 */
class StatusItemContent(@JvmField val status: SystemStatusData, @JvmField val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                // Only compose when the inputs changed or the group can't be skipped
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Only status.operations is handed on. Besides the data and the S.j_2.d key,
                    // ScreenLambda's tag 15 here versus 14 in case 2 is the only difference
                    // between the two cards.
                    val operations = status.operations
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(16f), null, null, null,
                        S.j_2.d(-337313004, ScreenLambda(15, operations), composer), composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
            1 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // c_2.k receives 0, 8, 0, 0 and the mask 13 on top of the full-width modifier,
                    // and s.o_2.d is given W.c_2.h and false.
                    val boxModifier = androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                    )
                    val boxMeasurePolicy = s.o_2.d(W.c_2.h, false)
                    // compositeKeyHash is read before composer.b0() and compared later with
                    // composer.M() to decide whether the g entry is written.
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = W.a_2.c(composer, boxModifier)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, boxMeasurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(
                            compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    K.b_2.x(v0.j_2.d, composer, materializedModifier)
                    // The text joins status.version and status.build into one string and appends
                    // O3.i_2.s0(19, status.timestamp) after a middle dot. Its style combines
                    // U3_2.o from V3_2.a with the q0_2.s color, passed to d0.r_2.c together with
                    // 0.6f.
                    M3_2.b(
                        "Skyvane Sunucu: v${status.version} (Derleme ${status.build}) · " +
                            O3.i_2.s0(19, status.timestamp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        G0.M_2.a(
                            (composer.l(V3_2.a) as U3_2).o,
                            d0.r_2.c(0.6f, (composer.l(G.s0_2.a) as G.q0_2).s),
                            0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    // This closes the block opened by b0() in this case.
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            2 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Same card shape as case 0, with status.dataSources and tag 14.
                    val dataSources = status.dataSources
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(16f), null, null, null,
                        S.j_2.d(548011337, ScreenLambda(14, dataSources), composer), composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2, negative values included, lands here.
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val columnPadding = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 12f)
                    val columnMeasurePolicy = s.r_2.a(s.k_2.h(4f), W.c_2.p, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = W.a_2.c(composer, columnPadding)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnMeasurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != compositeKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(
                            compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    K.b_2.x(v0.j_2.d, composer, materializedModifier)
                    val boldWeight = K0.k_2.j
                    M3_2.b(
                        "⚡ Blitzortung", null, 0L, C2.a_2.v(13), boldWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 199686, 0, 131030
                    )
                    // strikesCount and windowMinutes are printed as is. Only the strikes line is
                    // bold and uses a fixed color constant, while the window line uses the q0_2.s
                    // color.
                    val strikesText = "${status.lightning.strikesCount} deşarj"
                    val strikesFontSize = C2.a_2.v(12)
                    M3_2.b(
                        strikesText, null, d0.G_2.e(4294688548L), strikesFontSize, boldWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 200064, 0, 131026
                    )
                    val windowText = "Pencere: ${status.lightning.windowMinutes} dk"
                    val windowFontSize = C2.a_2.v(10)
                    M3_2.b(
                        windowText, null, (composer.l(G.s0_2.a) as G.q0_2).s, windowFontSize, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    // This closes the column begun at b0(); the three texts are emitted between
                    // the two calls.
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
        }
        return Unit
    }
}
