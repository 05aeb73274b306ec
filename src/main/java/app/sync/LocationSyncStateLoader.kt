/*
 * On load, calls the repository's addPlaces and replaces the held sync state with what it returns.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.LocationSyncState

class LocationSyncStateLoader(
    private val repository: LocationSyncRepository,
    private val stateHolder: MutableState<LocationSyncState>
) {
    suspend fun load() {
        stateHolder.value = repository.addPlaces()
    }
}
