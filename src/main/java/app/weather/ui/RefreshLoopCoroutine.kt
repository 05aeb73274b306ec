package app.weather.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Auto-refresh loop: refreshes the account state, then again every 30 seconds. */
class RefreshLoopCoroutine(
    private val repository: WeatherViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the coroutine is cancelled, which delay honours; an exception from
        // refreshAccountState ends the loop.
        while (true) {
            repository.refreshAccountState()
            delay(30_000)
        }
    }
}
