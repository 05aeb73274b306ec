/*
 * Shows a cached air-quality value for the place first when one exists, then fetches a fresh one;
 * success clears the loading and offline flags, while a failure clears loading and marks the data
 * offline with an error text.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class AirQualityRefresher(
    private val viewModel: WeatherViewModel,
    private val place: Place,
) {
    suspend fun run() {
        val r = viewModel.repository; val ui = viewModel.uiState
        withContext(Dispatchers.IO) { r.cachedAirQuality(place) }?.let { c -> ui.update { it.copy(air = c) } }
        // Cancellation is rethrown rather than being shown as offline.
        try { val f = r.fetchAirQuality(place); ui.update { it.copy(air = f, airLoading = false, airOffline = false) } }
        catch (c: CancellationException) { throw c }
        catch (e: Exception) { ui.update { it.copy(airLoading = false, airOffline = true, airError = "Hava kalitesi güncellenemedi.") } }
    }
}
