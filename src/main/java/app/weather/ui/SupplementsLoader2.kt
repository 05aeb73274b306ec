/*
 * Fetches supplements for one coordinate pair into the map view model's state and clears
 * loadingSupplements either way. Cancellation is rethrown so the coroutine still stops, while
 * other exceptions keep the previous supplements.
 */
package app.weather.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class SupplementsLoader2(private val viewModel: MapViewModel, private val latitude: Double, private val longitude: Double) {
    suspend fun run() {
        try {
            viewModel.api.supplements(latitude, longitude)
                .also { envelope -> viewModel.state.update { it.copy(supplements = envelope.data, loadingSupplements = false) } }
        } catch (cancel: CancellationException) { throw cancel } catch (e: Exception) {
            viewModel.state.update { it.copy(loadingSupplements = false) }
        }
    }
}
