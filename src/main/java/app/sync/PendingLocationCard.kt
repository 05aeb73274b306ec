package app.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.LocationSyncState
import kotlinx.coroutines.CoroutineScope

@Composable
private fun ColumnScope.PendingLocationCard(
    locationId: String,
    scope: CoroutineScope,
    syncState: MutableState<LocationSyncState>,
    repository: LocationSyncRepository,
    overwriteAllowed: MutableState<Boolean>,
    dialogVisible: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        val pendingLocation = syncState.value.pending
            .firstOrNull { it.location.id == locationId }
            ?.location
            ?.name
            ?: locationId
        Text(pendingLocation)
        Text("Başka cihazın kaydı otomatik olarak ezilmedi.")
        Button(
            enabled = overwriteAllowed.value.not(),
            onClick = remember(scope, syncState, repository, locationId) {
                LocationTaskAction(
                    repository,
                    locationId,
                    syncState,
                    scope,
                    overwriteAllowed,
                    dialogVisible,
                    3
                )
            },
            content = pendingLocationButtonContent
        )
    }
}
