/*
 * Refreshes one place's forecast in stages: an access check that can stop everything, a prefetch,
 * a cached forecast shown at once, then a network fetch whose result or error overwrites the view
 * model's uiState. Each catch rethrows CancellationException, so cancelling the caller ends the
 * task and is not reported as an error.
 */
package app.weather.ui

import app.weather.ForecastLoader
import com.ixnenor.shared.Place
import com.ixnenor.shared.apiStatus
import com.ixnenor.shared.weatherErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ForecastRefreshTask(
    private val viewModel: WeatherViewModel,
    private val place: Place,
) {
    private val repository = viewModel.repository
    private val uiState = viewModel.uiState

    suspend fun run() {
        // A failed access check yields null, which means unknown, so the guest flag is left as it
        // is and the refresh continues.
        val allowed = try {
            repository.checkAccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (allowed != null) {
            uiState.update { current ->
                current.copy(
                    guestAccessClosed = !allowed,
                )
            }
            // On refusal the air-quality and supplement jobs are cancelled and all forecast data
            // is cleared, so nothing stale stays on screen.
            if (!allowed) {
                viewModel.airQualityJob?.cancel()
                viewModel.supplementsJob?.cancel()
                uiState.update {
                    it.copy(
                        air = null,
                        airLoading = false,
                        weather = null,
                        loading = false,
                        offline = false,
                        error = "Misafir erişimi kapalı. Hesabınızla giriş yapın.",
                    )
                }
                return
            }
        }

        repository.prefetch(place)

        val key = viewModel.lastKey
        // Showing the cache first lets handleRefreshError keep that forecast visible if the
        // network fetch then fails.
        val cached = withContext(Dispatchers.IO, ForecastLoader(key, place, repository))
        if (cached != null) {
            uiState.update { it.copy(weather = cached) }
        }

        try {
            val fresh = repository.fetchPlaceWeather(place, key)
            uiState.update {
                it.copy(
                    weather = fresh,
                    loading = false,
                    offline = false,
                    error = providerLimitMessage(fresh.meta.refreshError, true),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleRefreshError(e)
        }
    }

    private fun handleRefreshError(error: Throwable) {
        val hasWeather = uiState.value.weather != null
        val errorKey = weatherErrorCode(error)
        val providerLimit = providerLimitMessage(errorKey, hasWeather)
        uiState.update { state ->
            val rateLimited = apiStatus(error) == 429
            val accessDenied = apiStatus(error) == 403 || apiStatus(error) == 401
            // Priority runs from the provider-limit message to 401/403, then 429, then whether a
            // forecast is shown; a 429 with a cached forecast and no provider message keeps the
            // forecast and shows the guest-limit text.
            val message = providerLimit ?: when {
                accessDenied -> "Bu tahmine erişim izniniz yok. Hesabınızla giriş yapın veya oturumunuzu yenileyin."
                rateLimited -> "Günlük misafir sınırına ulaşıldı. Profilinizden giriş yaparak sınırsız kullanabilirsiniz."
                state.weather == null -> "Tahmine ulaşılamadı. Bağlantınızı kontrol edin."
                else -> "Bağlantı kurulamadı; son indirilen tahmin gösteriliyor."
            }
            // Access denial also drops the forecast; offline is true only when the error has no
            // HTTP status.
            state.copy(
                weather = if (accessDenied) null else state.weather,
                loading = false,

                offline = apiStatus(error) == null,
                error = message,
            )
        }
    }
}
