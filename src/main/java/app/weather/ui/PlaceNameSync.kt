package app.weather.ui

import androidx.compose.runtime.MutableState

class PlaceNameSync(val viewModel: WeatherViewModel, val locationState: MutableState<DisplayPreferences>) {
    suspend fun run() {
        // Null, blank and "ixnenor-core" all map to null, so switching among them counts as no
        // change and does not reload.
        val name = locationState.value.primaryModel.let { if (it.isNullOrBlank() || it == "ixnenor-core") null else it }
        // Reloads the current place only when the key differs from the last one seen. The key is
        // stored before the reload begins.
        if (viewModel.lastKey != name) {
            viewModel.lastKey = name
            viewModel.selectPlace(viewModel.uiState.value.place)
        }
    }
}
