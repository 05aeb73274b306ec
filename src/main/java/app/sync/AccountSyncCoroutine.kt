package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi

/**
 * Only delegates to loadProfileAndSessions with the same arguments; being suspend, it must run
 * inside a coroutine and finishes when that load returns.
 */
private suspend fun accountSyncCoroutine(
    api: AccountApi,
    store: SessionTokenStore,
    hostState: MutableState<Any?>,
    chooserState: MutableState<Any?>,
) {
    loadProfileAndSessions(api, store, hostState, chooserState)
}
