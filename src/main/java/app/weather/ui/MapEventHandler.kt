/*
 * A one-argument callback that sends a UI event to a WeatherViewModel2 update chosen by kind. It
 * casts the argument and, where needed, parses it to an Int.
 */
package app.weather.ui

import androidx.compose.runtime.DisposableEffectScope

class MapEventHandler(
    private val owner: WeatherViewModel2,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Every branch except kind 0 returns Unit; a non-numeric string such as "" makes toInt throw
     * NumberFormatException.
     */
    override fun invoke(arg: Any?): kotlin.Any {
        when (kind) {
            0 -> {
                // Kind 0 only checks that arg is a DisposableEffectScope and does not otherwise
                // use it.
                arg as DisposableEffectScope
                return G.H1_2(7, owner)
            }
            1 -> {
                owner.setQuery(arg as String)
                return Unit
            }
            2 -> {
                owner.updateForecastFilter(county = (arg as String).toInt())
                return Unit
            }
            3 -> {
                // Only the exact string "distance" sets sort to true; any other string sets it to
                // false.
                owner.updateForecastFilter(sort = (arg as String) == "distance")
                return Unit
            }
            4 -> {
                owner.updateForecastSlot(model = arg as String)
                return Unit
            }
            5 -> {
                owner.updateForecastSlot(analysisRun = (arg as String).toInt())
                return Unit
            }
            6 -> {
                owner.updateForecastSlot(forecastRun = (arg as String).toInt())
                return Unit
            }
            else -> {
                owner.updateForecastSlot(parameter = arg as String)
                return Unit
            }
        }
    }
}
