package app.weather.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitialPlaceLoader(private val viewModel: WeatherViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Places are loaded before the selection is resolved, so the saved-place fallback sees the
        // loaded list.
        val places = viewModel.loadPlaces()
        // Current place first, then the first saved place, then the one already in the UI state.
        val selectedPlace = viewModel.repository.currentPlace()
            ?: places.firstOrNull()
            ?: viewModel.uiState.value.place

        // An existing selection is kept; the resolved place is applied only when none is set.
        if (viewModel.selected == null) {
            viewModel.selectPlace(selectedPlace)
        }
        viewModel.viewModelScope.launch(block = WeatherViewModelJob(viewModel))
    }
}
