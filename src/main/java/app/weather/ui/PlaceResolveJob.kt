/*
 * Looks up a readable name for a place's coordinates on the IO dispatcher. When one is found, it
 * writes the name into the UI state and the repository. Any exception is swallowed and nothing
 * changes.
 */
package app.weather.ui

import android.app.Application
import com.ixnenor.shared.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun PlaceResolveJob(
    viewModel: WeatherViewModel,
    place: Place,
) {
    try {
        val application = viewModel.getApplication<Application>()
        val resolved = withContext(Dispatchers.IO) {
            PlaceLabels.resolve(application, place.lat, place.lon)
        }
        if (resolved.isNotBlank() && WeatherViewModel.Companion.hasReadableName(resolved)) {
            val updated = place.copy(
                name = resolved,
                displayName = if (!WeatherViewModel.Companion.hasReadableName(place.displayName)) {
                    resolved
                } else {
                    place.displayName
                },
            )
            // The UI state is changed only if the current place still has the same coordinates, so
            // a place chosen in the meantime is not overwritten. The repository save below happens
            // either way.
            viewModel.uiState.update { state ->
                if (state.place.lat == place.lat && state.place.lon == place.lon) {
                    state.copy(place = updated)
                } else {
                    state
                }
            }
            viewModel.repository.savePlace(updated)
        }
    } catch (_: Exception) {
    }
}
