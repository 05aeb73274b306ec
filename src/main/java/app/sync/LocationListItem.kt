/*
 * Draws one row of the account's place list and connects the row's actions to shared state. The
 * class adapts the private composable to the (LazyItemScope, Int) function shape and casts its
 * type-erased fields back to their real types. The row uses the visible list to work out whether
 * it may move up or down. Edit and delete only set states that other UI reads. The remaining three
 * actions go through syncLocationsIfIdle, so each one runs its change and then a full sync.
 */
package app.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.visibleCloudLocations
import kotlinx.coroutines.CoroutineScope
import app.weather.ui.CloudLocationRow

/**
 * Renders the place at index. Move permissions are derived from the visible list and the current
 * sync state.
 */
@Composable
private fun LazyItemScope.LocationListItem(
    index: Int,
    locations: List<CloudLocation>,
    onSelect: (CloudLocation) -> Unit,
    scope: CoroutineScope,
    syncState: MutableState<LocationSyncState>,
    syncRepository: LocationSyncRepository,
    isSyncing: MutableState<Boolean>,
    editState: MutableState<CloudLocation?>,
    deleteState: MutableState<CloudLocation?>,
    conflictState: MutableState<String?>
) {
    // index must be a valid position in locations, or this throws.
    val location = locations[index]
    val visible = visibleCloudLocations(syncState.value)
    // The position is found by id in the visible list, not taken from index. For example, visible
    // ids [a, b, c] with location b give 1, so both directions are allowed. The result is -1 when
    // the place is not visible.
    val visibleIndex = visible.indexOfFirst { it.id == location.id }
    val syncing = isSyncing.value
    // Reordering is allowed only while no sync runs and no local change is pending, so a move
    // never mixes with unsent edits.
    val canMoveUp = !isSyncing.value && syncState.value.pending.isEmpty() && visibleIndex > 0
    val canMoveDown = !isSyncing.value && syncState.value.pending.isEmpty() &&
        visibleIndex < visible.lastIndex
    CloudLocationRow(
        location,
        syncing,
        canMoveUp,
        canMoveDown,
        { onSelect(location) },
        { editState.value = location },
        { deleteState.value = location },
        // Each change is kept on the device, then the places are synced with the account.
        { syncLocationsIfIdle(scope, isSyncing, syncRepository, conflictState, syncState) { CloudLocationSyncLoader(syncRepository, location, syncState).load() } },
        { syncLocationsIfIdle(scope, isSyncing, syncRepository, conflictState, syncState) { LocationUploadTask(syncRepository, location).upload() } },
        { syncLocationsIfIdle(scope, isSyncing, syncRepository, conflictState, syncState) { syncRepository.moveLocation(location, 1) } }
    )
}

/** One row of the account's places, as LocationSyncList's items call it: the row at the index it is given. */
class LocationListItem(
    private val locations: List<CloudLocation>,
    private val onSelect: Function1<*, *>,
    private val scope: CoroutineScope,
    private val syncState: MutableState<*>,
    private val syncRepository: LocationSyncRepository,
    private val isSyncing: MutableState<*>,
    private val editState: MutableState<*>,
    private val deleteState: MutableState<*>,
    private val conflictState: MutableState<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Generic casts are unchecked at run time. A state holding the wrong type fails only where its
     * value is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = scope.LocationListItem(
        index, locations, onSelect as (CloudLocation) -> Unit, this.scope, syncState as MutableState<LocationSyncState>, syncRepository,
        isSyncing as MutableState<Boolean>, editState as MutableState<CloudLocation?>, deleteState as MutableState<CloudLocation?>,
        conflictState as MutableState<String?>,
    )
}
