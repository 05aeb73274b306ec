package app.widget

import androidx.compose.runtime.MutableState
import app.weather.WeatherRepository2
import com.ixnenor.shared.Place
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the current place followed by the saved places into [places], dropping repeated keys. */
internal suspend fun loadPlaces(repository: WeatherRepository2, places: MutableState<List<Place>>) {
    val current = listOfNotNull(repository.currentPlace())
    // distinctBy keeps the first occurrence, so the current place wins over a saved place with the
    // same key.
    // The list is set on the main thread, where the screen reads it (the test host's effects are unconfined).
    withContext(Dispatchers.Main) { places.value = (current + repository.savedPlaces()).distinctBy { it.key } }
}

/** [loadPlaces] as the suspend block that the configuration screen launches; [completion] is null. */
class PlaceListLoader(
    private val repository: WeatherRepository2,
    private val places: MutableState<List<Place>>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPlaces(repository, places)
}
