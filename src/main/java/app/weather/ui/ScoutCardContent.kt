/*
 * Draws one of two card bodies, chosen by kind, through direct composer calls. Kind 0 reads item
 * as ComparisonCardData and emits a column holding a title row, with the title and a fixed info
 * glyph, followed by the description. Any other kind reads item as a ScoutHour and emits a row
 * holding a column of three text lines (time, temperature with cloud cover, wind with gust) and a
 * badge tinted by precipitation probability. Each node is opened with b0 plus the policy, locals,
 * key and modifier setters, and is later followed by one q(true); inner nodes get theirs first.
 */
package app.weather.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.ixnenor.shared.ScoutHour

/**
 * kind and item must agree. Kind 0 casts item to ComparisonCardData and every other kind casts it
 * to ScoutHour, so a mismatched pair throws ClassCastException, but only when the body actually
 * runs.
 */
class ScoutCardContent(@JvmField val kind: Int, @JvmField val item: Any?) : G3.f_2<s.t_2, K.o_2, Int, Unit> {
    override fun invoke(scope: s.t_2, composer: K.o_2, changed: Int): Unit {
        // Only 0 selects the comparison card. Every other value, not just 1, falls into the
        // hour-row branch.
        when (kind) {
            0 -> {
                // Skip the body when nothing changed since the last composition
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 14)
                    val spacing = s.k_2.h(4)
                    val data = item as ComparisonCardData
                    val columnPolicy = s.r_2.a(spacing, W.c_2.p, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, paddedModifier)
                    val nodeFactory = v0.j_2.b
                    // Emit the column layout node
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKey) {
                        kotlinx.serialization.json.internal.a_2.m(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val rowPolicy = s.d0_2.a(s.k_2.f, W.c_2.n, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = W.a_2.c(composer, rowModifier)
                    // Emit the title row node
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowKey) {
                        kotlinx.serialization.json.internal.a_2.m(rowKey, composer, rowKey, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, rowMaterialized)
                    // The title and the info glyph are the only texts emitted between the title
                    // row's b0 and the next q(true). Anything added here lands among the row's
                    // calls, not the column's.
                    val title = data.title
                    val titleSize = C2.a_2.v(15)
                    val bold = K0.k_2.j
                    val colorSchemeLocal = G.s0_2.a
                    G.M3_2.b(
                        title, null, (composer.l(colorSchemeLocal) as G.q0_2).q, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680,
                        0, 131026,
                    )
                    // The glyph is a fixed string drawn after the title, independent of data.
                    G.M3_2.b(
                        "\u2139\ufe0f", null, 0L, C2.a_2.v(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062,
                    )
                    // This is the first of the branch's two q(true) calls and belongs to the title
                    // row. The description that follows is therefore emitted among the column's
                    // calls.
                    composer.q(true)
                    val description = data.description
                    val descriptionSize = C2.a_2.v(12)
                    val descriptionLineHeight = C2.a_2.v(17)
                    G.M3_2.b(
                        description, null, (composer.l(colorSchemeLocal) as G.q0_2).s, descriptionSize, null, 0L, null, descriptionLineHeight, 0, false, 0, 0, null, composer,
                        3072, 6, 130034,
                    )
                    // This is the second q(true), matching the column's b0. The branch pairs its
                    // two b0 calls with these two calls, row first, then column.
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                // Skip the body when nothing changed since the last composition
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.c_2.g(modifier, 14), 1.0f,
                    )
                    val arrangement = s.k_2.f
                    val verticalAlignment = W.c_2.n
                    val hour = item as ScoutHour
                    val rowPolicy = s.d0_2.a(arrangement, verticalAlignment, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = W.a_2.c(composer, rowModifier)
                    val nodeFactory = v0.j_2.b
                    // Emit the outer row node
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, rowLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != rowKey) {
                        kotlinx.serialization.json.internal.a_2.m(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, rowMaterialized)
                    // The text column gets the bare modifier, unlike the outer row, whose modifier
                    // also went through the 14 and 1.0f calls.
                    val columnPolicy = s.r_2.a(s.k_2.c, W.c_2.p, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, modifier)
                    // Emit the text column node
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    K.b_2.x(setLocals, composer, columnLocals)
                    if (composer.O || composer.M() != columnKey) {
                        kotlinx.serialization.json.internal.a_2.m(columnKey, composer, columnKey, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, columnModifier)
                    val timeText = O3.q_2.O(hour.time, 'T', ' ')
                    val typographyLocal = G.V3_2.a
                    val timeStyle = (composer.l(typographyLocal) as G.U3_2).i
                    G.M3_2.b(timeText, null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 196608, 0, 65502)
                    // Joins the temperature with its " °C" suffix, the " · Bulut " label and the
                    // cloud cover formatted by FormComponents.formatPercent into one line. How
                    // null or odd values print is left to those FormComponents helpers.
                    val cloudText = C.j_2.j(
                        FormComponents.formatWithSuffix(hour.temperature, " \u00b0C"), " \u00b7 Bulut ",
                        FormComponents.formatPercent(hour.cloudCover),
                    )
                    val cloudStyle = (composer.l(typographyLocal) as G.U3_2).l
                    val colorSchemeLocal = G.s0_2.a
                    G.M3_2.b(
                        cloudText, null, (composer.l(colorSchemeLocal) as G.q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, cloudStyle, composer, 0, 0,
                        65530,
                    )
                    // Wind and gust each get " km/sa" through formatWithSuffix and are joined by "
                    // · Hamle ". This line uses the same colour field and text style as the cloud
                    // line above.
                    val windText = "R\u00fczg\u00e2r " + FormComponents.formatWithSuffix(hour.wind, " km/sa") + " \u00b7 Hamle " +
                        FormComponents.formatWithSuffix(hour.gust, " km/sa")
                    val windStyle = (composer.l(typographyLocal) as G.U3_2).l
                    G.M3_2.b(
                        windText, null, (composer.l(colorSchemeLocal) as G.q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, windStyle, composer, 0, 0,
                        65530,
                    )
                    // Comes after the column's three texts and before the badge, so the badge is
                    // emitted among the outer row's calls rather than the column's.
                    composer.q(true)
                    val precipProbability = hour.precipProbability
                    val noProbability = 0.0
                    // Badge tint follows the precipitation probability
                    val badgeColor: Long
                    // A null probability counts as 0.0. For example, 72.5 or exactly 50.0 takes
                    // the first tint, 35.0 or exactly 20.0 takes the second, and 19.9, 0.0 or null
                    // takes the third. Both bounds use >=, so 50.0 never gets the middle tint.
                    if ((precipProbability ?: 0.0) >= 50.0) {
                        badgeColor = d0.r_2.c(0.2f, d0.G_2.e(4293870660L))
                    } else {
                        // The probability is read a second time rather than reused. The branches
                        // agree only if hour.precipProbability returns the same value on both
                        // reads.
                        val precipProbabilityAgain = hour.precipProbability
                        badgeColor = if ((precipProbabilityAgain ?: noProbability) >= 20.0)
                            d0.r_2.c(0.2f, d0.G_2.e(4294286859L)) else d0.r_2.c(0.2f, d0.G_2.e(4279286145L))
                    }
                    // The badge receives badgeColor and a ForecastTextContent built with kind 0
                    // and the same hour, so its content reads the same ScoutHour as the text
                    // lines.
                    G.D3.a(
                        null, y.e_2.a(999), badgeColor, 0L, 0.0f, 0.0f, null, S.j_2.d(501473297, ForecastTextContent(0, hour), composer), composer,
                        12582912, 121,
                    )
                    // This is the last q(true), matching the outer row's b0; the badge was emitted
                    // before it.
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}

/** One hour of a point's report (kind 1), as the report's row draws it inside its card. */
@Composable
fun ColumnScope.ScoutCardContent(hour: ScoutHour) = ScoutCardContent(1, hour)(this, currentComposer, 0)
