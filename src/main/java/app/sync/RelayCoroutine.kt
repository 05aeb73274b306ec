/*
 * Runs as a suspending lambda over thirteen constructor properties: the API, the token store and
 * eleven state holders. These eleven are forwarded unchanged, in declaration order, to
 * applyRelayOptions together with the relay response data.
 */
package app.sync

import com.ixnenor.shared.AccountApi

/**
 * Loads the session token, relays it through the account API and applies the returned data to the screen state.
 */
class RelayCoroutine(
    val api: AccountApi,
    val account: SessionTokenStore,
    val relayAccount: K.Z_2<Boolean>,
    val savedMode: K.g0_2,
    val savedFlag: K.Z_2<String>,
    val savedLayer: K.Z_2<String>,
    val savedOffset: K.Z_2<String>,
    val savedTimeline: K.Z_2<Boolean>,
    val savedRadar: K.Z_2<Boolean>,
    val savedStatus: K.Z_2<String>,
    val savedFrame: K.Z_2<String>,
    val savedSource: K.Z_2<Boolean>,
    val savedLegend: K.Z_2<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The token is obtained before the relay call. Any exception from either call ends invoke
        // before applyRelayOptions runs, so no state is changed.
        val token = sessionAuthorizationHeader(account)
        val relayed = api.relay(token)
        // Runs only after relay has returned, so the states receive data from a completed
        // response.
        applyRelayOptions(
            relayAccount,
            savedMode,
            savedFlag,
            savedLayer,
            savedOffset,
            savedTimeline,
            savedRadar,
            savedStatus,
            savedFrame,
            savedSource,
            savedLegend,
            relayed.data
        )
    }
}
