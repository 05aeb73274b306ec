/*
 * Fetches the lightning summary for a place on the IO dispatcher and writes it into the UI state;
 * the fetch is not wrapped, so its exceptions reach the caller.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class LightningRefresher(private val viewModel: WeatherViewModel, private val place: Place) {
    suspend fun run() {
        val r = viewModel.repository
        val summary = withContext(Dispatchers.IO) { r.fetchLightningSummary(place) }
        viewModel.uiState.update { it.copy(lightningSummary = summary) }
    }
}
