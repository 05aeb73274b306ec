/*
 * On load, marks the given location deleted through the repository and puts the sync state it
 * returns into the shared holder.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationSyncState

class CloudLocationSyncLoader(
    private val repository: LocationSyncRepository,
    private val location: CloudLocation,
    private val stateHolder: MutableState<LocationSyncState>
) {
    suspend fun load() {
        stateHolder.value = repository.markDeleted(location)
    }
}
