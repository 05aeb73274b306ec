/*
 * Draws the tomorrow quota card as a column holding a header row, a progress bar and a usage line.
 * progress arrives already worked out by QuotaItemContent's fallback case: tomorrowToday over
 * tomorrowLimitDay, or 0.0f when the limit is not positive. The texts read quotas directly. Two
 * b0() to q(true) blocks are used, column first and row inside it, and the row is closed before
 * the bar is emitted.
 */
package app.sync

import app.weather.ui.*
import G.M3_2
import G.r2_2
import com.ixnenor.shared.SystemQuotas

/**
 * progress is passed to r2_2.b through the remembered provider without any rescaling.
 */
class TomorrowRadarCard(@JvmField val progress: Float, @JvmField val quotas: SystemQuotas) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as K.o_2
        val changed = changedArg as Int
        // Only compose when the inputs changed or the group can't be skipped
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = W.o_2.a
            val columnPadding = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 14f)
            // spacing is used twice, as the s.k_2.h gap of the column and as the d_2.h argument of
            // the bar modifier, so changing it moves both.
            val spacing = 6f
            val columnMeasurePolicy = s.r_2.a(s.k_2.h(spacing), W.c_2.p, composer, 6)
            // columnKeyHash and rowKeyHash are each read just before their own b0() and compared
            // later with composer.M() for that block.
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val columnModifier = W.a_2.c(composer, columnPadding)
            val nodeFactory = v0.j_2.b
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            // The v0.j_2 setter entries are held in locals so the row block below reuses the same
            // f, e, g and d values and the same nodeFactory.
            val setMeasurePolicy = v0.j_2.f
            K.b_2.x(setMeasurePolicy, composer, columnMeasurePolicy)
            val setLocalMap = v0.j_2.e
            K.b_2.x(setLocalMap, composer, columnLocalMap)
            val setCompositeKeyHash = v0.j_2.g
            if (composer.O || composer.M() != columnKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = v0.j_2.d
            K.b_2.x(setModifier, composer, columnModifier)

            // Header row: title and enabled state
            val rowFill = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
            // The row's measure policy comes from s.d0_2.a with s.k_2.f and W.c_2.m; rowFill spans
            // the width through d_2.f with 1.0f.
            val rowMeasurePolicy = s.d0_2.a(s.k_2.f, W.c_2.m, composer, 6)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.n()
            val rowModifier = W.a_2.c(composer, rowFill)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            K.b_2.x(setMeasurePolicy, composer, rowMeasurePolicy)
            K.b_2.x(setLocalMap, composer, rowLocalMap)
            if (composer.O || composer.M() != rowKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            K.b_2.x(setModifier, composer, rowModifier)
            M3_2.b(
                "\u23f1\ufe0f Tomorrow.io Yağış Radarı", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 196614, 0, 131038
            )
            // tomorrowEnabled chooses both the text and the color: a fixed color constant when
            // true, d0.r_2.c otherwise.
            M3_2.b(
                if (quotas.tomorrowEnabled) "Aktif ✓" else "Kapalı", null,
                if (quotas.tomorrowEnabled) d0.G_2.e(4279286145L) else d0.r_2.c, C2.a_2.v(12), null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 3072, 0, 131058
            )
            // This closes the row; everything after it is emitted back in the column block.
            composer.q(true)

            // Remember the progress provider, recreated only when the value changes
            val progressValue = progress
            val progressChanged = composer.e(progressValue)
            var progressProvider = composer.M()
            // A true result from composer.e(progressValue), or an identity match of composer.M()
            // with K.k_2.a, creates a new lambda that is stored through composer.i0. Otherwise the
            // earlier lambda is reused, and it returns the progressValue it captured.
            if (progressChanged || progressProvider === K.k_2.a) {
                progressProvider = { progressValue }
                composer.i0(progressProvider)
            }
            // composer.M() is typed Any?, so the stored provider has to be cast back to () ->
            // Float before r2_2.b can take it.
            @Suppress("UNCHECKED_CAST")
            val progressLambda = progressProvider as () -> Float
            // The bar fills the width, takes spacing (6f) through d_2.h, and is passed through
            // j4.d_2.l with y.e_2.a.
            val barModifier = j4.d_2.l(
                androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f), spacing
                ),
                y.e_2.a
            )
            val barColor = d0.G_2.e(4294286859L)
            val colorSchemeLocal = G.s0_2.a
            // The track color is q0_2.r from the same G.s0_2.a lookup whose s color tints the
            // usage text below.
            r2_2.b(
                progressLambda, barModifier, barColor, (composer.l(colorSchemeLocal) as G.q0_2).r, 0, 0.0f, null,
                composer, 384
            )
            // The usage line shows the raw counts, so a zero tomorrowLimitDay prints as a count
            // over 0, while the bar built from QuotaItemContent's 0.0f stays empty.
            val usageText = "Bugün: ${quotas.tomorrowToday} / ${quotas.tomorrowLimitDay} istek"
            val usageFontSize = C2.a_2.v(11)
            M3_2.b(
                usageText, null, (composer.l(colorSchemeLocal) as G.q0_2).s, usageFontSize, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 3072, 0, 131058
            )
            // This closes the column opened by the first b0(), just as the earlier q(true) closed
            // the row's b0().
            composer.q(true)
        } else {
            composer.S()
        }
        return Unit
    }
}
