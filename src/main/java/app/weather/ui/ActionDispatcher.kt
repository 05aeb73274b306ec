package app.weather.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val scope: CoroutineScope,
    private val owner: SnackbarState,
    private val kind: Int,
) : (Any?) -> Unit {
    // Kind 0 receives a mode string, every other kind an updated settings value.
    override fun invoke(value: Any?) {
        // The cast matches the kind: a wrong value type throws ClassCastException before any
        // coroutine is launched.
        when (kind) {
            // Each call launches a separate coroutine in the given scope, so repeated calls may
            // run concurrently.
            0 -> { val mode = value as String; scope.launch { owner.processPlacesAfterAccountChange(mode) } }
            else -> { val settings = value as NotificationSettings; scope.launch { owner.collectLocationFlow(settings) } }
        }
    }
}
