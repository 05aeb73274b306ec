/*
 * Hands a chosen place to the view model, then writes a mode-dependent follow-up value into a
 * Compose state, which may hold false or ViewMode.FORECAST.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixnenor.shared.Place

class PlaceSelectAction3(
    private val viewModel: WeatherViewModel,
    private val state: MutableState<Any?>,
    private val mode: Int
) : (Place) -> Unit {
    /** The shell's form, with no view or overlay state to write. */
    constructor(viewModel: WeatherViewModel, mode: Int) : this(viewModel, mutableStateOf(null), mode)

    /**
     * Every branch selects before writing state, so observers see the new place first.
     */
    override fun invoke(place: Place) {
        when (mode) {
            0 -> {
                viewModel.selectPlace(place)
                state.value = false
            }
            // Any failure while selecting the place is swallowed.
            1 -> runCatching {
                // If selectPlace throws, FORECAST is never written.
                viewModel.selectPlace(place)
                state.value = ViewMode.FORECAST
            }
            2 -> {
                viewModel.selectPlace(place)
                state.value = ViewMode.FORECAST
            }
            3 -> {
                viewModel.selectPlace(place)
                state.value = false
            }
            else -> {
                viewModel.selectPlace(place)
                viewModel.startSync()
                state.value = false
            }
        }
    }
}
