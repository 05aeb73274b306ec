/*
 * Builds the body of a three-argument UI lambda and picks one of four layouts by javaClass. 0 puts
 * an icon button before text that fills the rest of a row, 1 and 2 both call TextActionItem, and
 * any other value builds a column with a fixed title, the text and a retry button. The file-level
 * suppressions let the code reference internal declarations such as LayoutWeightElement. In each
 * branch p2 and p3 are cast to K.o_2 and Int, and the bits of p3 decide between building the
 * layout and calling S.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.weather.ui

import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * javaClass picks the branch in invoke; any value other than 0, 1 and 2, negative ones included,
 * takes the column layout.
 */
class WeatherCardLambda(
    @JvmField val text: String,
    @JvmField val kotlin: () -> Unit,
    @JvmField val javaClass: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Fixes javaClass at 0, so instances made this way always take the row branch; the two
     * parameters are in swapped order compared with the primary constructor.
     */
    constructor(kotlin: () -> Unit, text: String) : this(text, kotlin, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (javaClass) {
            0 -> {
                // In every branch p1 is only cast and not used further; a value of another type
                // throws ClassCastException.
                p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                // With changed = 16, changed and 0x11 is 16, so P gets (0, false); 17 gives (1,
                // true); 0 gives (0, true). When P returns false the branch ends in S instead of
                // building the row.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Row: icon button followed by the text taking the remaining width
                    val base = W.o_2.a
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                    val verticalAlignment = W.c_2.n
                    val rowPolicy = s.d0_2.a(s.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = W.a_2.c(composer, rowModifier)
                    val constructor = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, rowPolicy)
                    K.b_2.x(v0.j_2.e, composer, locals)
                    val setKeyHash = v0.j_2.g
                    // The a_2.m call runs when O is true or when M() differs from the keyHash read
                    // above, and is skipped otherwise.
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.j(base, 48f, 0.0f, 2)
                    val buttonContent = WeatherScreens.iconButtonContent
                    G.v2_2.m(kotlin, buttonModifier, false, null, null, null, buttonContent, composer, 805306416, 508)
                    // The weight constant 1.0 is above zero, so the message call never runs and
                    // LayoutWeightElement below receives 1.0 and true.
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val textStyle = (composer.l(G.V3_2.a) as G.U3_2).h
                    G.M3_2.b(text, element, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65532)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }

            // Branches 1 and 2 run the same code: TextActionItem gets text, kotlin, the same K.o_2
            // and 0.
            1 -> {
                p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    WeatherComponents.TextActionItem(text, kotlin, composer, 0)
                } else {
                    composer.S()
                }
            }

            2 -> {
                p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    WeatherComponents.TextActionItem(text, kotlin, composer, 0)
                } else {
                    composer.S()
                }
            }

            else -> {
                // Only this branch expects p1 to be s.t_2; passing the u.c_2 that the other
                // branches need throws ClassCastException here.
                p1 as s.t_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Column: error title, message and retry button
                    val base = W.o_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.d_2.f(base, 1.0f),
                        16f,
                    )
                    val columnPolicy = s.r_2.a(s.k_2.h(8f), W.c_2.p, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = W.a_2.c(composer, columnModifier)
                    val constructor = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnPolicy)
                    K.b_2.x(v0.j_2.e, composer, locals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val typography = G.V3_2.a
                    val titleStyle = (composer.l(typography) as G.U3_2).h
                    // The title string is fixed and uses K0.k_2.j with the h style; only the body
                    // call below receives the text field.
                    G.M3_2.b(
                        "Tahmin g\u00fcncellenemedi", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65502,
                    )
                    val bodyStyle = (composer.l(typography) as G.U3_2).k
                    G.M3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65534)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.j(base, 48f, 0.0f, 2)
                    val buttonContent = WeatherScreens.retryButtonContent
                    G.v2_2.j(kotlin, buttonModifier, false, null, null, null, null, buttonContent, composer, 805306416, 508)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
        }
    }
}
