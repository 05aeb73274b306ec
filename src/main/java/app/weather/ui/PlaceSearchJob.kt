/*
 * Waits 350 ms, then runs a place search with the trimmed query. It publishes the results, the
 * searching flag and any error message into the UI state.
 */
package app.weather.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun PlaceSearchJob(
    viewModel: WeatherViewModel,
    query: String,
) {
    viewModel.uiState.update { it.copy(searching = true, searchError = null) }
    try {
        // If the job is cancelled during this wait, it ends before the repository is queried. The
        // cancellation is rethrown below and is not reported as a search error.
        delay(350)
        val results = viewModel.repository.search(query.trim())
        viewModel.uiState.update {
            it.copy(
                results = results,
                searching = false,
                searchError = if (results.isEmpty()) "Konum bulunamadı." else null,
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        viewModel.uiState.update { it.copy(searching = false, searchError = "Arama tamamlanamadı. Tekrar deneyin.") }
    }
}
