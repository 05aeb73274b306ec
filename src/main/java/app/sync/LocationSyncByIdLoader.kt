/*
 * Resolves the conflict for one sync id through the repository and stores the resulting state in
 * the holder.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.LocationSyncState

class LocationSyncByIdLoader(
    private val repository: LocationSyncRepository,
    private val syncId: String,
    private val stateHolder: MutableState<LocationSyncState>
) {
    suspend fun load() {
        stateHolder.value = repository.resolveConflict(syncId)
    }
}
