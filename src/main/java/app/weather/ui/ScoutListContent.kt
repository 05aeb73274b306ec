/*
 * Builds the scout map card for a place. Variant 0 passes a new variant-1 instance, sharing this
 * instance's place, points, envelope and controller, as the content lambda for G.v2_2.l. Variant 1
 * lays out a fixed heading, a fixed hint and WeatherUi.ScoutMap. Taps on the map go through a
 * ScoutSelectCallback that forwards the tapped id to the controller's setQuery.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutEnvelope
import com.ixnenor.shared.ScoutPoint

import s.k_2

import v0.i_2

class ScoutListContent(
    val place: Place,
    val scoutPoints: List<ScoutPoint>,
    val scoutEnvelope: ScoutEnvelope,
    val onSelect: ScoutController,
    val variant: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val itemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f),
                        y.e_2.a(18f),
                        null,
                        null,
                        null,
                        S.j_2.d(
                            -159168273,
                            ScoutListContent(place, scoutPoints, this.scoutEnvelope, onSelect, 1),
                            composer
                        ),
                        composer,
                        196614,
                        28
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val cardScope = p1 as s.t_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                // This is the same flag test as in variant 0: changed = 16 makes the second
                // argument false and S() runs, while patterns such as 17 reach the layout.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 16f)
                    val alignment = W.c_2.q
                    val measurePolicy = s.r_2.a(k_2.h(10f), alignment, composer, 54)
                    val compositeHash = composer.P
                    val localMap = composer.n()
                    val materialized = W.a_2.c(composer, modifier)
                    val nodeFactory: i_2 = v0.j_2.b
                    // b0() and the q(true) at the end bracket the setup, heading, hint and map.
                    // m(nodeFactory) runs only while composer.O is true, and l0() runs otherwise.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeHash: v0.h_2 = v0.j_2.g
                    if (composer.O || composer.M() != compositeHash) {
                        kotlinx.serialization.json.internal.a_2.m(compositeHash, composer, compositeHash, setCompositeHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val typography: K.Z0_2 = G.V3_2.a
                    val titleStyle: G0.M_2 = (composer.l(typography) as G.U3_2).h
                    G.M3_2.b(
                        "\ud83d\uddfa\ufe0f Ke\u015fif Haritas\u0131", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 196614, 0, 65502
                    )
                    val bodyStyle: G0.M_2 = (composer.l(typography) as G.U3_2).l
                    G.M3_2.b(
                        "Noktaya dokunarak detayl\u0131 raporu a\u00e7\u0131n", null,
                        (composer.l(G.s0_2.a) as G.q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 6, 0, 65530
                    )
                    val envelope = this.scoutEnvelope
                    // radiusKm and the best point's id come straight from the envelope. bestId is
                    // null when the envelope has no best point, and ScoutMap receives that null.
                    val radiusKm = envelope.data.radiusKm
                    val best: ScoutPoint? = envelope.data.best
                    val bestId = if (best != null) best.id else null
                    val controller = onSelect
                    // A new callback is built and stored via i0 only when j reports the controller
                    // changed or M() returns the K.k_2.a marker. Otherwise the stored object is
                    // reused, so the same callback instance reaches ScoutMap across calls with an
                    // unchanged controller.
                    val controllerChanged = composer.j(controller)
                    var remembered = composer.M()
                    if (controllerChanged || remembered === K.k_2.a) {
                        remembered = ScoutSelectCallback(controller, 1)
                        composer.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPointClick = remembered as (Any?) -> Any?
                    WeatherUi.ScoutMap(place, scoutPoints, radiusKm, bestId, onPointClick, composer, 0)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}

/** The scout whose points the map selects. */
typealias ScoutController = WeatherViewModel2

/** A point tapped on the scout's map (kind 1): its report opens. */
class ScoutSelectCallback(private val controller: ScoutController, private val kind: Int) : (Any?) -> Any? {
    /**
     * A non-null id that is not a String throws ClassCastException; null is passed to setQuery as
     * it is.
     */
    override fun invoke(id: Any?) = controller.setQuery(id as String?)
}
