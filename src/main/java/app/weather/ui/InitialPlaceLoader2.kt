package app.weather.ui

import kotlinx.coroutines.CoroutineScope

/** The start's second step: the places synced with the account, and the default place given up for a saved one. */
class WeatherViewModelJob(
    private val viewModel: WeatherViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val favorites = viewModel.refreshLocations()
        val target = viewModel.uiState.value.place.let { place ->
            // The bundled default place is kept only while it is among the loaded places;
            // otherwise the first loaded place takes its role.
            if (place.name == "İstanbul") {
                // Places are matched by key, not name, so a saved place also called "İstanbul"
                // with another key does not count; with no loaded places the current place stays.
                if (favorites.any { it.key == place.key }) place else favorites.firstOrNull() ?: place
            } else place
        }
        // Selection runs only after refreshLocations returns, so the check above sees the fresh
        // list.
        viewModel.selectPlace(target)
    }
}
