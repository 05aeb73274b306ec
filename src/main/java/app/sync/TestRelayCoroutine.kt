/*
 * Asks the API to send a relay test notification with the session bearer token and sets a success
 * status. It also wraps that call in a class that can be passed as a plain suspend action.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import kotlin.coroutines.Continuation

internal suspend fun TestRelayCoroutine(
    api: AccountApi,
    config: SessionTokenStore,
    status: MutableState<String?>
) {
    val token = requireBearerToken(config)
    api.testRelay(token)
    // Set only after testRelay returns, so a thrown error skips this and reaches the caller.
    status.value = "RelayNox test bildirimini kabul etti."
}

/** [TestRelayCoroutine] as the relay action that LaunchEffectAction's kind 5 hands to saveRelayIfIdle. */
class TestRelayCoroutine(
    private val api: AccountApi,
    private val config: SessionTokenStore,
    private val status: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Each call repeats the whole request and fetches the token from config again.
     */
    override suspend fun invoke() = TestRelayCoroutine(api, config, status)
}
