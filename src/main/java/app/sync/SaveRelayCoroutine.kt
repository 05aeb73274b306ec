/*
 * Saves relay settings by building a RelayWrite from the current form state and sending it with
 * the session bearer token. It then writes the relay data returned by the server back into the
 * same states and reports success.
 */
package app.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.RelayWrite

internal suspend fun SaveRelayCoroutine(
    api: AccountApi, relayId: Int, pollIntervalSeconds: Int, config: SessionTokenStore, enabled: MutableState<Boolean>, hostState: MutableState<String>, pathState: MutableState<String>, portState: MutableIntState, tokenState: MutableState<String>,
    verifyTls: MutableState<Boolean>, channelName: MutableState<String>, userId: MutableState<String>, secret: MutableState<Boolean>, myUserId: MutableState<Boolean>, relayInfo: MutableState<Boolean>, status: MutableState<String?>
) {
    // If requireBearerToken throws, no save request is made and every state stays as it was.
    val token = requireBearerToken(config)
    val envelope = api.saveRelay(
        token,
        RelayWrite(enabled.value, hostState.value.trim(), pathState.value.trim(), portState.intValue, tokenState.value.trim(), relayId, pollIntervalSeconds, verifyTls.value)
    )
    // Channel name, user id and the other flags are not sent but are refreshed here from the
    // response, so the form shows what the server returned.
    applyRelayOptions(enabled, portState, tokenState, channelName, userId, secret, myUserId, hostState, pathState, verifyTls, relayInfo, envelope.data)
    status.value = "RelayNox ayarları kaydedildi."
}
