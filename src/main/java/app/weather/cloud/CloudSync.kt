// The account's synced places under the names the place dialogs call them by.
package app.weather.cloud

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.visibleCloudLocations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias CloudSession = app.sync.SessionTokenStore
/**
 * CloudRepository and CloudLocationSync both name LocationSyncRepository, so their values are
 * interchangeable.
 */
typealias CloudRepository = app.sync.LocationSyncRepository
typealias CloudLocationSync = app.sync.LocationSyncRepository

/** Renames [location] in the account's places (a pending change) and shows the result in [locations]. */
class CloudLocationRenamer(
    private val repository: CloudRepository,
    private val location: CloudLocation,
    private val name: String,
    private val icon: String,
    private val locations: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only queues the rename locally through updateLocation. The server hears of it on the next
     * sync, such as the one launchWithStatus runs after this block.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (locations as MutableState<Any?>).value = visibleCloudLocations(repository.updateLocation(location, name, icon))
    }
}

/** Runs [block] with [busy] set, then syncs [repository] into [syncState] and [locations]; a failure leaves the change pending. */
@Suppress("UNCHECKED_CAST")
fun launchWithStatus(
    scope: CoroutineScope,
    busy: MutableState<*>,
    repository: CloudRepository,
    syncState: MutableState<*>,
    locations: MutableState<*>,
    block: suspend (CoroutineScope) -> Unit,
): Job = scope.launch {
    (busy as MutableState<Any?>).value = true
    // busy is reset in finally, so it clears after success, failure or cancellation alike.
    try {
        block(this)
        // A failed sync falls back to the stored state, which keeps the pending changes. An
        // exception from block skips both the sync and the fallback, and reaches the scope.
        val state = runCatching { repository.sync() }.getOrElse { repository.loadState() }
        (syncState as MutableState<Any?>).value = state
        (locations as MutableState<Any?>).value = visibleCloudLocations(state)
    } finally {
        busy.value = false
    }
}
