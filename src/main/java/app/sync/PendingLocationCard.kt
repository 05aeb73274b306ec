/*
 * Renders sync conflicts as cards in a lazy list and wires each card's button to a repository
 * call. MapSourceCard is the item content: it takes the conflict id at the given index and passes
 * the star-typed state holders, cast to concrete types, to PendingLocationCard. The card shows the
 * pending place's name. On click, a remembered LocationTaskAction hands a block to
 * syncLocationsIfIdle that resolves the conflict by id and writes the result into the shared sync
 * state. The button is disabled while the syncing flag is true.
 */
package app.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.LocationSyncState
import kotlinx.coroutines.CoroutineScope
import u.erased

@Composable
private fun ColumnScope.PendingLocationCard(
    locationId: String,
    scope: CoroutineScope,
    syncState: MutableState<LocationSyncState>,
    repository: LocationSyncRepository,
    syncing: MutableState<Boolean>,
    message: MutableState<String?>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Falls back to the raw id when no pending entry has a matching location id or its name is
        // null, e.g. with no entry for "a1" the card shows "a1".
        val pendingLocation = syncState.value.pending
            .firstOrNull { it.location.id == locationId }
            ?.location
            ?.name
            ?: locationId
        Text(pendingLocation)
        Text("Başka cihazın kaydı otomatik olarak ezilmedi.")
        Button(
            enabled = syncing.value.not(),
            onClick = remember(scope, syncState, repository, locationId) {
                LocationTaskAction(
                    repository,
                    locationId,
                    syncState,
                    scope,
                    syncing,
                    message,
                    3
                )
            },
            content = pendingLocationButtonContent
        )
    }
}

/** The list's conflict rows: each one a card for the conflicting place at the index it is given. */
class MapSourceCard(
    private val conflicts: List<String>,
    private val scope: CoroutineScope,
    private val syncState: MutableState<*>,
    private val repository: LocationSyncRepository,
    private val syncing: MutableState<*>,
    private val message: MutableState<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The casts are unchecked, so callers must pass a LocationSyncState holder, a Boolean holder
     * and a String? holder; a mismatch only fails when a value is read or written.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within conflicts or the lookup throws; the class's scope field is passed
        // on, not the LazyItemScope parameter of the same name.
        Card(Modifier.fillMaxWidth()) {
            PendingLocationCard(
                conflicts[index], this@MapSourceCard.scope, syncState as MutableState<LocationSyncState>, repository,
                syncing as MutableState<Boolean>, message as MutableState<String?>,
            )
        }
    }
}

/** A conflict's button ([kind] 3): the server's copy of the place is taken, then the places are synced. */
class LocationTaskAction(
    private val repository: LocationSyncRepository,
    private val locationId: String,
    private val syncState: MutableState<LocationSyncState>,
    private val scope: CoroutineScope,
    private val syncing: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Each click builds a fresh loader, so every run resolves this card's locationId and replaces
     * syncState's value with the repository's result.
     */
    override fun invoke() = syncLocationsIfIdle(scope, syncing, repository, message, syncState) {
        LocationSyncByIdLoader(repository, locationId, syncState).load()
    }
}

/**
 * Shared as the button content of every pending-location card.
 */
val pendingLocationButtonContent: @Composable RowScope.() -> Unit = AccountScreenLambdas(24).erased()
