/*
 * Saves the UI state's current place through the view model's repository, then loads the saved
 * places and writes them into the UI state's locations.
 */
package app.weather.ui

import kotlinx.coroutines.CoroutineScope

class RefreshPlacesJob(
    val viewModel: WeatherViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutableFlow = viewModel.uiState
        val repo = viewModel.repository

        val initialState = mutableFlow.value
        repo.savePlace(initialState.place)

        // Atomically replace the locations in the UI state with a freshly loaded list
        var currentState = mutableFlow.value
        var currentLocations = repo.loadPlaces()

        // A failed compareAndSet means another writer changed the state in between, so the state
        // is reread and the places reloaded before retrying, which keeps that writer's other
        // fields.
        while (!mutableFlow.compareAndSet(currentState, currentState.copy(locations = currentLocations))) {
            currentState = mutableFlow.value
            currentLocations = repo.loadPlaces()
        }
    }
}
