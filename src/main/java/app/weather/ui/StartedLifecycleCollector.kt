/*
 * Calls viewModel.startRefresh each time the owner reaches STARTED and cancels it on stop; run
 * suspends until the lifecycle is destroyed.
 */
package app.weather.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    val owner: LifecycleOwner,
    val viewModel: WeatherViewModel
) {
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.startRefresh()
        }
    }
}
