/*
 * Renders one hourly row as a column spaced 8f apart: a caption joining the entry's time and
 * weather description, then a styled temperature from `temperatureText`. The entry is picked by
 * `position` within the `HourlyWeather` held in `tempUnit`. `note.tempUnit` and `speedUnit` decide
 * how the temperature is written.
 */
package app.weather.ui

import com.ixnenor.shared.HourlyWeather

// Lazy list item showing the time, condition and temperature of one hourly entry.
class HourlyItemContent(
    @JvmField val tempUnit: HourlyWeather,
    @JvmField val position: Int,
    @JvmField val note: DisplayPreferences,
    @JvmField val speedUnit: Int,
) : G3.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(contentPadding: Any?, composer: Any?, changed: Any?): Any? {
        composer as K.o_2
        changed as Int
        // The row renders only when `composer.P(changed and 1, (changed and 0x11) != 16)` is true;
        // otherwise it calls `S()`.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val columnPolicy = s.r_2.a(s.k_2.h(8f), W.c_2.p, composer, 6)
            val keyHash = composer.P
            val locals = composer.n()
            val modifier = W.o_2.a
            val materialized = W.a_2.c(composer, modifier)
            val factory = v0.j_2.b
            composer.b0()
            if (composer.O) {
                composer.m(factory)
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
            val hourly = tempUnit
            val time = hourly.time
            val index = position
            // `time[index]` is read directly, so a `position` past the end of `time` throws here.
            // The weather code and temperature instead go through `t3.l_2.k0` and are cast to
            // nullable types.
            val timestamp = time[index]
            val label = C.j_2.j(
                O3.i_2.s0(5, O3.i_2.o0(timestamp, 'T', timestamp)), " \u00b7 ",
                getWeatherDescription(t3.l_2.k0(hourly.weatherCode, index) as Int?)
            )
            val captionStyle = (composer.l(G.V3_2.a) as G.U3_2).g
            // `N3.l_2(28)` is built when `M()` returns `K.k_2.a` and is then stored with `i0`. No
            // key is checked, so later passes reuse it.
            var semanticsBlock = composer.M()
            if (semanticsBlock == K.k_2.a) {
                semanticsBlock = N3.l_2(28)
                composer.i0(semanticsBlock)
            }
            G.M3_2.b(
                label, D0.l_2.a(modifier, false, semanticsBlock as G3.c_2<*, *>), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                captionStyle, composer, 0, 0, 65532
            )
            val temperature = t3.l_2.k0(hourly.temperature, index) as Double?
            val unit = note.tempUnit
            // The sizes reach `temperatureText` in the order large 32, small 20 and medium 22,
            // along with color `.q` and weight `K0.k_2.j`.
            val largeSize = C2.a_2.v(32)
            val smallSize = C2.a_2.v(20)
            val mediumSize = C2.a_2.v(22)
            val color = (composer.l(G.s0_2.a) as G.q0_2).q
            val weight = K0.k_2.j
            G.M3_2.c(
                temperatureText(temperature, unit, speedUnit, largeSize, smallSize, mediumSize, color, weight), null, 0L, 0L,
                null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142
            )
            composer.q(true)
        } else {
            composer.S()
        }
        return s3.F_2.a
    }
}
