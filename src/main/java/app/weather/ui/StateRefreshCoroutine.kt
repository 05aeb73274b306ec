/*
 * Refreshes the place's forecast through the repository, then replaces the UI state's locations
 * with a fresh load.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import kotlinx.coroutines.flow.update

suspend fun stateRefreshCoroutine(viewModel: WeatherViewModel, place: Place) {
    viewModel.repository.refreshForecast(place)
    viewModel.uiState.update { current ->
        current.copy(
            locations = viewModel.repository.loadLocations()
        )
    }
}
