/*
 * Loads the stored location sync state into the shared Compose state, then passes the scope, flags
 * and state to syncLocationsIfIdle.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.LocationSyncState
import kotlinx.coroutines.CoroutineScope

internal suspend fun LocationSyncCoroutine(
    repository: LocationSyncRepository,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    status: MutableState<String?>,
    syncState: MutableState<LocationSyncState>
) {
    syncState.value = repository.loadState()
    // The empty trailing lambda means nothing extra runs when that sync step completes.
    syncLocationsIfIdle(scope, loading, repository, status, syncState) { }
}
