package app.weather.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Fetches the system status and stores it in the UI state. */
private class SystemStatusRefresher(private val viewModel: WeatherViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Any exception from the request is swallowed. The UI state then keeps its previous
            // systemStatus.
            val data = viewModel.repository.api.systemStatus()
            // update applies the copy atomically, so other fields changed at the same moment are
            // kept.
            viewModel.uiState.update { it.copy(systemStatus = data) }
        } catch (e: Exception) {
            // Keep the previous status when the request fails
        }
    }
}
