/*
 * Body of a two-argument lambda whose javaClass chooses one of ten actions over methodHandle and
 * captured, both stored untyped and cast inside each branch. Branches 0, 2 and 8 and the else case
 * pass both stored values and p1 to one function in WeatherComponents or WeatherScreens. Branches
 * 3, 4 and 7 build a layout only when the bits of p2 allow it and otherwise call S. Branch 1 hands
 * an ApplyScaleJob to R3.y_2.v, and branches 5 and 6 write both arguments into two holders. A
 * wrong type at any cast throws ClassCastException.
 */
package app.weather.ui

import com.ixnenor.shared.SystemStatusEnvelope
import com.ixnenor.shared.weatherNumber

class WeatherDetailLambda2(
    @JvmField val methodHandle: Any?,
    @JvmField val javaClass: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * tag is dropped; the other three arguments reach the primary constructor in a different
     * order.
     */
    constructor(tag: Int, javaClass: Int, methodHandle: Any?, captured: Any?) : this(methodHandle, javaClass, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (javaClass) {
            0 -> {
                val items = methodHandle as List<*>
                val title = captured as String
                val composer = p1 as K.o_2
                // p2 is only type-checked; the value handed on is always K.b_2.A(1), whatever bits
                // the caller sent, and branches 2, 8 and else do the same.
                p2 as Int
                val changed = K.b_2.A(1)
                WeatherComponents.TitledList(items, title, W.o_2.a, composer, changed)
            }

            1 -> {
                val scope = methodHandle as R3.w_2
                val controller = captured as SettingsController
                val scale = p1 as UnitScale
                val enabled = p2 as Boolean
                // The job carries controller, scale, enabled and null; this branch does no layout
                // work and returns right after the call.
                R3.y_2.v(scope, null, null, ApplyScaleJob(controller, scale, enabled, null), 3)
            }

            2 -> {
                val status = methodHandle as SystemStatusEnvelope
                val onClick = captured as () -> Unit
                val composer = p1 as K.o_2
                p2 as Int
                WeatherComponents.SystemStatusBanner(status, onClick, composer, K.b_2.A(1))
            }

            3 -> {
                // degrees may be null; a null only removes the bracketed part of the value text
                // built below.
                val degrees = methodHandle as Int?
                val direction = captured as String
                val composer = p1 as K.o_2
                val changed = p2 as Int
                // Here the mask is 3, not 0x11: changed = 2 gives (0, false), 3 gives (1, true), 0
                // gives (0, true). Branches 4 and 7 use the same test.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Column: label above the movement direction with optional degrees
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 8f)
                    val columnPolicy = s.r_2.a(s.k_2.c, W.c_2.p, composer, 0)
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
                    val labelSize = C2.a_2.v(10)
                    G.M3_2.b(
                        "Hareket Y\u00f6n\u00fc", null, WeatherComponents.mutedTextColor(composer), labelSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058,
                    )
                    // Example: degrees 270 and direction "W" give "W (270°)"; with degrees null
                    // the text is just "W".
                    val valueText = if (degrees != null) direction + " (" + degrees + "\u00b0)" else direction
                    val valueSize = C2.a_2.v(13)
                    val weight = K0.k_2.j
                    G.M3_2.b(
                        valueText, null, (composer.l(G.s0_2.a) as G.q0_2).q, valueSize, weight, 0L, null, 0L, 2, false,
                        1, 0, null, composer, 199680, 3120, 120786,
                    )
                    composer.q(true)
                } else {
                    composer.S()
                }
            }

            4 -> {
                // The declared type K.Y0_2 is met through the K.Z_2 cast; its value must be a
                // MapUiState, or the casts below throw.
                val uiState: K.Y0_2 = methodHandle as K.Z_2
                val distanceState = captured as K.e0_2
                val composer = p1 as K.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Row: lightning status text with an indicator dot when enabled
                    val spacing = 6f
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(W.o_2.a, 12f, spacing)
                    val verticalAlignment = W.c_2.n
                    val rowPolicy = s.d0_2.a(s.k_2.h(spacing), verticalAlignment, composer, 54)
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
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    // Three texts are possible. Lightning off gives the fixed off text. Lightning
                    // on with g() at 0.0 or more gives the prefix, weatherNumber(g(), 1) and "
                    // km". Lightning on with a negative g() gives the fixed on text. g() is read
                    // twice, once to test and once to format.
                    G.M3_2.b(
                        if ((uiState.value as MapUiState).lightningEnabled)
                            if (distanceState.g() >= 0.0)
                                kotlinx.serialization.json.internal.a_2.h(
                                    "\u26a1 Y\u0131ld\u0131r\u0131m \u00b7 ",
                                    weatherNumber(distanceState.g(), 1),
                                    " km",
                                )
                            else "\u26a1 Y\u0131ld\u0131r\u0131m A\u00e7\u0131k"
                        else "\u26a1 Y\u0131ld\u0131r\u0131m Kapal\u0131",
                        null, 0L, C2.a_2.v(12), K0.k_2.i, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030,
                    )
                    // Each branch calls Y with its own constant before the shared q(false); only
                    // the enabled branch adds IndicatorDot.
                    if ((uiState.value as MapUiState).lightningEnabled) {
                        composer.Y(-409925267)
                        WeatherScreens.IndicatorDot(d0.G_2.e(4278249078L), null, composer, 6)
                    } else {
                        composer.Y(-434980118)
                    }
                    // q(false) runs after either Y branch, and q(true) then ends the building
                    // path; the S() path calls none of them.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }

            5 -> {
                val firstState = methodHandle as K.g0_2
                val secondState = captured as K.g0_2
                val firstValue = p1 as Int
                val secondValue = p2 as Int
                // Order: firstState is written through its own h, then secondValue goes through
                // WeatherScreens.setIntState, which takes the value before the holder.
                firstState.h(firstValue)
                WeatherScreens.setIntState(secondValue, secondState)
            }

            6 -> {
                val intState = methodHandle as K.g0_2
                val longState = captured as K.h0_2
                val intValue = p1 as Int
                val longValue = p2 as Long
                // Branch 6 mirrors 5 with the roles swapped: the Int goes through setIntState
                // first, then the Long is written with longState.h.
                WeatherScreens.setIntState(intValue, intState)
                longState.h(longValue)
            }

            7 -> {
                val prompt = methodHandle as PromptState
                val onDismiss = captured as () -> Unit
                val composer = p1 as K.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // 24 is used twice: for the shape from y.e_2.a, and as the third argument of
                    // the c_2.i call on a modifier built with fraction 0.92.
                    val cornerSize = 24f
                    val shape = y.e_2.a(cornerSize)
                    val cardColors = G.v2_2.n((composer.l(G.s0_2.a) as G.q0_2).p, 0L, composer, 0, 14)
                    // The card content is a CardContentLambda built with prompt, branch number 7
                    // and onDismiss, wrapped by S.j_2.d under the constant -2105843849.
                    G.v2_2.d(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.d_2.f(W.o_2.a, 0.92f),
                            0.0f,
                            cornerSize,
                            1,
                        ),
                        shape,
                        cardColors,
                        null,
                        null,
                        S.j_2.d(-2105843849, CardContentLambda(prompt, 7, onDismiss), composer),
                        composer,
                        196614,
                        24,
                    )
                } else {
                    composer.S()
                }
            }

            8 -> {
                val onClick = methodHandle as () -> Unit
                val onChange = captured as (Any?) -> Unit
                val composer = p1 as K.o_2
                p2 as Int
                WeatherScreens.ActionPanel(onClick, onChange, composer, K.b_2.A(1))
            }

            else -> {
                // Reached for javaClass 9 and for any value outside 0 to 8, negative ones
                // included.
                val panelState = methodHandle as PanelState
                val onChange = captured as (Any?) -> Unit
                val composer = p1 as K.o_2
                p2 as Int
                WeatherScreens.StatePanel(panelState, onChange, composer, K.b_2.A(1))
            }
        }
    }
}
