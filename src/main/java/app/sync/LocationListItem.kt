package app.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.visibleCloudLocations
import kotlinx.coroutines.CoroutineScope
import app.weather.ui.CloudLocationRow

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
    conflictState: MutableState<CloudLocation?>
) {
    val location = locations[index]
    val visible = syncState.value.visibleCloudLocations()
    // Position is looked up by id in the visible list, not by index, because locations and the
    // visible list can differ in order and length.
    val visibleIndex = visible.indexOfFirst { it.id == location.id }
    val syncing = isSyncing.value
    // Reordering is allowed only when idle with no pending changes, since positions are taken from
    // the visible list; visibleIndex is -1 when the row is not visible, which disables both moves.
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
        { syncRepository.markDeleted(location, scope) },
        { syncRepository.moveLocation(location, -1, scope) },
        { syncRepository.moveLocation(location, 1, scope) }
    )
}
