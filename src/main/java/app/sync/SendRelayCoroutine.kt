/*
 * Fetches the current relay settings with the session bearer token and copies the returned data
 * into the form states through applyRelayOptions. It sets no status message.
 */
package app.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi

internal suspend fun SendRelayCoroutine(
    api: AccountApi, config: SessionTokenStore, enabled: MutableState<Boolean>, portState: MutableIntState, tokenState: MutableState<String>, channelName: MutableState<String>,
    userId: MutableState<String>, secret: MutableState<Boolean>, myUserId: MutableState<Boolean>, hostState: MutableState<String>, pathState: MutableState<String>, verifyTls: MutableState<Boolean>, relayInfo: MutableState<Boolean>
) {
    val token = requireBearerToken(config)
    val envelope = api.relay(token)
    // The same helper runs after a save, so fetched and saved settings reach the states in the
    // same way.
    applyRelayOptions(enabled, portState, tokenState, channelName, userId, secret, myUserId, hostState, pathState, verifyTls, relayInfo, envelope.data)
}
