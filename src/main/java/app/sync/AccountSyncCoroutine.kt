/*
 * Wraps a reload of the account profile and session list as a suspend function object. The API,
 * token store and the two Compose state holders are fixed when the object is built. Each `invoke`
 * passes all four values unchanged through `accountSyncCoroutine` to `loadProfileAndSessions`.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.AccountProfile
import com.ixnenor.shared.AccountSession
import kotlin.coroutines.Continuation

private suspend fun accountSyncCoroutine(
    api: AccountApi,
    store: SessionTokenStore,
    hostState: MutableState<AccountProfile?>,
    chooserState: MutableState<List<AccountSession>>,
) {
    loadProfileAndSessions(api, store, hostState, chooserState)
}

/** The account refresh that AccountSyncLambda starts: the profile and sessions, loaded again. */
class AccountSyncCoroutine(
    private val api: AccountApi,
    private val store: SessionTokenStore,
    private val hostState: MutableState<AccountProfile?>,
    private val chooserState: MutableState<List<AccountSession>>,
) : suspend () -> Unit {
    /**
     * The completion continuation is accepted and dropped, so this builds exactly the same object
     * as the primary constructor.
     */
    constructor(
        api: AccountApi, store: SessionTokenStore, hostState: MutableState<AccountProfile?>,
        chooserState: MutableState<List<AccountSession>>, completion: Continuation<*>?,
    ) : this(api, store, hostState, chooserState)

    /**
     * Every call runs the whole load again with the same four values, so repeated calls target the
     * same two state holders.
     */
    override suspend fun invoke() = accountSyncCoroutine(api, store, hostState, chooserState)
}
