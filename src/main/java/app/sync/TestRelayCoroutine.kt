package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi

/**
 * Asks the server to send a test notification through the relay.
 */
internal suspend fun TestRelayCoroutine(
    api: AccountApi,
    config: SessionTokenStore,
    status: MutableState<String?>
) {
    val token = requireBearerToken(config)
    api.testRelay(token)
    // Set only when testRelay returns without throwing.
    status.value = "RelayNox test bildirimini kabul etti."
}
