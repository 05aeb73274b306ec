/*
 * Stores a picked value and marks which place it belongs to. Both writes happen in the same call,
 * and the place key is read from uiState at the moment of the call, not when the action was
 * created.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A callback that keeps what the forecast screen picked: the value it is given goes to [alerts],
 * and [lastUpdated] to the key of the place shown when it was picked. Every [kind] does the same.
 */
@Suppress("UNCHECKED_CAST")
class CombinedStateAction(
    private val uiState: State<ForecastState>,
    private val lastUpdated: MutableState<String?>,
    private val alerts: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        alerts.value = value
        lastUpdated.value = uiState.value.place.key
    }
}
