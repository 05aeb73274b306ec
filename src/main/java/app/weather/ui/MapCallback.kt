/*
 * Routes one map event value to the view model according to kind. Kind 0 launches WeatherShell
 * with a Place in the view model scope, kind 1 searches with a String, and every other kind
 * selects a Place.
 */
package app.weather.ui

import androidx.lifecycle.viewModelScope
import com.ixnenor.shared.Place
import kotlinx.coroutines.launch

class MapCallback(
    private val kind: Int,
    private val viewModel: WeatherViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val place = value as Place
                viewModel.viewModelScope.launch { WeatherShell(viewModel, place) }
            }
            1 -> viewModel.search(value as String)
            2 -> viewModel.selectPlace(value as Place)
            3 -> viewModel.selectPlace(value as Place)
            else -> viewModel.selectPlace(value as Place)
        }
    }
}
