/*
 * Renames a saved place via the repository on the IO dispatcher, reloads the place list into the
 * shared forecast state, and, if that place is the one on screen, updates its displayed name and
 * icon too.
 */
package app.weather.ui

import app.weather.WeatherRepository2
import com.ixnenor.shared.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LocationSearchTask(
    private val repository: WeatherRepository2,
    private val uiState: MutableStateFlow<ForecastState>,
    private val place: Place,
    private val query: String,
    private val icon: String?,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { repository.renamePlace(place, query, icon) }

        val places = repository.loadPlaces()
        uiState.update { it.copy(locations = places) }


        if (uiState.value.place.key == place.key) {
            val nextName = query.trim()
            // A null icon keeps the place's own icon; one that is blank after trimming becomes the
            // pin.
            val nextIcon = (icon ?: place.icon)?.trim()?.ifBlank { null } ?: "📍"
            uiState.update { it.copy(place = place.copy(name = nextName, icon = nextIcon)) }
        }
    }
}
