/*
 * Supplies three pieces of place UI, chosen by variant. Variant 0 lays out a fixed heading and a
 * subtitle naming the place, variant 1 shows the place's icon and name beside an expand icon, and
 * any other value shows the bare name. Each branch casts its three untyped arguments to a scope,
 * the composer and the changed flags, and returns Unit.
 */
package app.weather.ui

import com.ixnenor.shared.Place

import s.k_2

import v0.i_2

class PlaceContent(
    val place: Place,
    val variant: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val itemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                // P receives the low bit and whether bits 0x11 differ from 16, and S() runs when
                // it returns false. With changed = 16, (16 and 0x11) = 16, so the second argument
                // is false; with changed = 17, both arguments signal true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val measurePolicy = s.r_2.a(k_2.h(2f), W.c_2.p, composer, 6)
                    val compositeHash = composer.P
                    val localMap = composer.n()
                    val materialized = W.a_2.c(composer, W.o_2.a)
                    val nodeFactory: i_2 = v0.j_2.b
                    // b0() and the closing q(true) bracket the setup and both texts.
                    // m(nodeFactory) is called only while composer.O is true; otherwise l0() is
                    // called.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeHash: v0.h_2 = v0.j_2.g
                    // The hash is written through setCompositeHash only when composer.O is true or
                    // M() returns something other than compositeHash.
                    if (composer.O || composer.M() != compositeHash) {
                        kotlinx.serialization.json.internal.a_2.m(compositeHash, composer, compositeHash, setCompositeHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val typography: K.Z0_2 = G.V3_2.a
                    val titleStyle: G0.M_2 = (composer.l(typography) as G.U3_2).g
                    G.M3_2.b(
                        "Model kar\u015f\u0131la\u015ft\u0131rmas\u0131", null, 0L, 0L, K0.k_2.j, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, composer, 196614, 0, 65502
                    )
                    val subtitle = "${this.place.name} i\u00e7in tahmin modelleri"
                    val bodyStyle: G0.M_2 = (composer.l(typography) as G.U3_2).l
                    G.M3_2.b(
                        subtitle, null, (composer.l(G.s0_2.a) as G.q0_2).a, 0L, K0.k_2.i, 0L, null, 0L, 0, false,
                        0, 0, bodyStyle, composer, 196608, 0, 65498
                    )
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            1 -> {
                val rowScope = p1 as s.f0_2
                val composer = p2 as K.o_2
                var changed = p3 as Int
                // When both bits of 6 are clear, 4 or 2 is added depending on
                // composer.h(rowScope). For example, changed = 0 becomes 4 when h returns true,
                // and (4 and 0x13) = 4 differs from 18, so the second argument is true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(rowScope)) 4 else 2)
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val place = this.place
                    // The label joins displayIcon and name with two spaces.
                    G.M3_2.b(
                        "${place.displayIcon}  ${place.name}", rowScope.b(W.o_2.a, 1.0f, true), 0L, 0L,
                        null, 0L, null, 0L, 2, false, 2, 0, (composer.l(G.V3_2.a) as G.U3_2).i, composer, 0, 3120,
                        55292
                    )
                    WeatherUi.NamedIcon("expand", null, null, composer, 6, 6)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val rowScope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b(
                        this.place.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
