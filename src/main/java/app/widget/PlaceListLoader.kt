package app.widget

import androidx.compose.runtime.MutableState
import app.weather.WeatherRepository2
import com.ixnenor.shared.Place

/** Loads the current place followed by the saved places into [places], dropping repeated keys. */
internal suspend fun loadPlaces(repository: WeatherRepository2, places: MutableState<List<Place>>) {
    val current = listOfNotNull(repository.currentPlace())
    // distinctBy keeps the first occurrence, so the current place wins over a saved place with the
    // same key.
    places.value = (current + repository.savedPlaces()).distinctBy { it.key }
}
