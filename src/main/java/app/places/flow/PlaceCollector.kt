package app.places.flow

import androidx.compose.runtime.MutableState

/** Collects [PlaceRepository.placeFlow], keeping every received item and publishing them to [state]. */
internal suspend fun collectPlaces(repository: PlaceRepository, state: MutableState<List<Any?>>) {
    // Accumulates every emission, so the list grows for as long as the flow emits.
    val received = ArrayList<Any?>()
    repository.placeFlow().collect { result ->
        received.add(result)
        // Publishes a copy so the state gets a new list value and later additions don't alter it.
        state.value = received.toList()
    }
}
