/*
 * Runs a change to the places, then a full sync, inside a coroutine, while a shared flag keeps
 * runs from overlapping. syncLocationsIfIdle checks the flag and launches the work.
 * LocationSyncContinuation sets the flag and clears the message. It then reports the outcome in
 * messageState and always clears the flag at the end.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.apiStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** Runs [block], then syncs the places with the account, unless a sync is already running. */
fun syncLocationsIfIdle(
    scope: CoroutineScope,
    syncing: MutableState<Boolean>,
    repository: LocationSyncRepository,
    message: MutableState<String?>,
    state: MutableState<LocationSyncState>,
    block: suspend () -> Unit,
) {
    // Returns without launching anything while a run is in progress.
    if (syncing.value) return
    scope.launch { LocationSyncContinuation(block, repository, syncing, message, state).run(this) }
}

/**
 * Holds one run's change and the states it reports to, and performs the change followed by the
 * sync.
 */
private class LocationSyncContinuation(
    private val block: suspend () -> Unit,
    private val syncRepository: LocationSyncRepository,
    private val syncingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val stateHolder: MutableState<LocationSyncState>
) {
    suspend fun run(scope: CoroutineScope) {
        syncingState.value = true
        messageState.value = null
        try {
            // The change runs first so that the following sync includes it.
            block()
            stateHolder.value = syncRepository.sync()
            // A successful sync still reports separately when conflicts came back.
            messageState.value = if (stateHolder.value.conflicts.isEmpty()) {
                "Konumlar eşitlendi."
            } else {
                "Bazı konumlar başka bir cihazda değişmiş."
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed sync.
            throw e
        } catch (e: Exception) {
            // After a failure, the state is reloaded from the repository so the list shows what is
            // still stored, including pending changes.
            stateHolder.value = syncRepository.loadState()
            // A 401 status gets the session message. Other failures are worded by whether changes
            // are still pending on the device.
            messageState.value = when (e.apiStatus()) {
                401 -> "Oturum süresi doldu. Yeniden giriş yapın."
                else -> if (stateHolder.value.pending.isNotEmpty()) {
                    "Eşitleme tamamlanamadı. Bekleyen değişiklikler cihazda saklandı."
                } else {
                    "Eşitleme tamamlanamadı. Bağlantınızı ve konum sınırını kontrol edin."
                }
            }
        } finally {
            // Cleared in finally, so success, failure and cancellation all re-enable the actions.
            syncingState.value = false
        }
    }
}
