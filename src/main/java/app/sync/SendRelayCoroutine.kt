package app.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi

/**
 * Reloads the stored relay settings into the form fields without sending any local edits.
 */
internal suspend fun SendRelayCoroutine(
    api: AccountApi, config: SessionTokenStore, enabled: MutableState<Boolean>, portState: MutableIntState, tokenState: MutableState<String>, channelName: MutableState<String>,
    userId: MutableState<String>, secret: MutableState<String>, myUserId: MutableState<String>, hostState: MutableState<String>, pathState: MutableState<String>, verifyTls: MutableState<Boolean>, relayInfo: MutableState<String>
) {
    val token = WeatherScreens.requireBearerToken(config)
    // The response is written into the same states that the save path fills.
    val envelope = api.relay(token)
    WeatherScreens.applyRelayOptions(enabled, portState, tokenState, channelName, userId, secret, myUserId, hostState, pathState, verifyTls, relayInfo, envelope.data)
}
