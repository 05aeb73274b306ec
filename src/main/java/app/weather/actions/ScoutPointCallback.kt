/*
 * Turns a scout point into a no-argument action: each call passes the stored point to the view
 * model's selectPoint.
 */
package app.weather.actions

import app.weather.ui.WeatherViewModel2
import com.ixnenor.shared.ScoutPoint

/** A scout point's action; kind 6 opens the point's report. */
class ScoutPointCallback(private val viewModel: WeatherViewModel2, private val kind: Int, private val point: ScoutPoint) : () -> Unit {
    override fun invoke() = viewModel.selectPoint(point)
}
