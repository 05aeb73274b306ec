/*
 * Holds the suspend actions behind the account screen's buttons. Each reads its input from Compose
 * states, calls AccountApi, writes the results back into states and ends with onDone, which
 * therefore runs only when every step succeeded. A thrown exception reaches whoever runs the
 * action, and states already updated stay as they are. Login and own logout share one
 * SessionTokenStore: login writes the new token through SaveTokenLambda and logout removes it
 * through ClearTokenLambda, both on Dispatchers.IO.
 */
package app.sync

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import app.weather.WeatherRepository2
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.AccountProfile
import com.ixnenor.shared.AccountSession
import com.ixnenor.shared.LoginInput
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u.erased

/** The login button's work: signs in, keeps the token (encrypted) and loads the profile and sessions. */
class LoginAction(
    private val api: AccountApi,
    private val onDone: () -> Unit,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val store: SessionTokenStore,
    private val profile: MutableState<AccountProfile?>,
    private val sessions: MutableState<List<AccountSession>>,
) : suspend () -> Unit {
    /**
     * This form takes a continuation and drops it, building the same action. The extra
     * constructors of the other two classes also drop their error state.
     */
    constructor(
        api: AccountApi, onDone: () -> Unit, username: MutableState<String>, password: MutableState<String>, store: SessionTokenStore,
        profile: MutableState<AccountProfile?>, sessions: MutableState<List<AccountSession>>, completion: Continuation<*>?,
    ) : this(api, onDone, username, password, store, profile, sessions)

    override suspend fun invoke() {
        // The username is trimmed but the password is sent as typed, with Build.MODEL sent
        // alongside.
        val login = api.login(LoginInput(username.value.trim(), password.value, Build.MODEL))
        // invoke resumes only once the token write has finished.
        withContext(Dispatchers.IO, SaveTokenLambda(store, login, null).erased<suspend CoroutineScope.() -> Unit>())
        // The password is cleared only after login and save succeed, so a failed login leaves the
        // field filled for another try.
        password.value = ""
        // This runs only after the token is saved, with the same store and states.
        loadProfileAndSessions(api, store, profile, sessions)
        onDone()
    }
}

/** The logout dialog's work: ends [session] of another device, or this device's own when it is null. */
class SessionLogoutTask(
    private val session: AccountSession?,
    private val api: AccountApi,
    private val onDone: () -> Unit,
    private val store: SessionTokenStore,
    private val profile: MutableState<AccountProfile?>,
    private val sessions: MutableState<List<AccountSession>>,
) : suspend () -> Unit {
    constructor(
        session: AccountSession?, api: AccountApi, onDone: () -> Unit, store: SessionTokenStore, profile: MutableState<AccountProfile?>,
        sessions: MutableState<List<AccountSession>>, error: MutableState<String?>, completion: Continuation<*>?,
    ) : this(session, api, onDone, store, profile, sessions)

    override suspend fun invoke() {
        val auth = sessionAuthorizationHeader(store)
        // A non-null session ends another device's session and then refetches the list from the
        // server instead of removing the entry locally.
        if (session != null) {
            api.endSession(auth, session.id)
            sessions.value = api.sessions(auth).data
        } else {
            // Own logout tells the server first; if that throws, the stored token, profile and
            // sessions stay as they were.
            api.logout(auth)
            withContext(Dispatchers.IO, ClearTokenLambda(store, null).erased<suspend CoroutineScope.() -> Unit>())
            // Profile and sessions are emptied only after the token is cleared.
            profile.value = null
            sessions.value = emptyList()
        }
        onDone()
    }
}

/** The access code card's work: redeems [code] for this device's guest identity, then [onDone]. */
class ClaimAccessCodeAction(
    private val context: Context,
    private val onDone: () -> Unit,
    private val code: MutableState<String>,
) : suspend () -> Unit {
    constructor(
        context: Context, api: AccountApi, onDone: () -> Unit, code: MutableState<String>, error: MutableState<String?>,
        completion: Continuation<*>?,
    ) : this(context, onDone, code)

    override suspend fun invoke() {
        // A fresh WeatherRepository2 redeems the code untrimmed. getOrThrow rethrows a failed
        // Result, so onDone is skipped on failure.
        WeatherRepository2(context).redeem(code.value).getOrThrow()
        onDone()
    }
}

/** Forgets the session after the server refused it. */
class TokenRefresh(private val store: SessionTokenStore) {
    /**
     * run only clears the store and makes no server call.
     */
    fun run() = store.clear()
}
