/*
 * Requests a model comparison for a place only when comparison is switched on and at least two
 * models are selected. It reports progress, result and a user-facing error through the Compose
 * states passed in. Loading is raised before the call and always lowered in finally.
 */
package app.weather.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ComparisonEnvelope
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import com.ixnenor.shared.apiStatus
import java.util.concurrent.CancellationException

internal suspend fun compareModelsJob(
    weatherApi: WeatherApi,
    place: Place,
    compareEnabled: MutableState<Boolean>,
    selectedModels: MutableState<Set<String>>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    selectedHours: IntState,
    comparison: MutableState<ComparisonEnvelope?>
) {
    // With fewer than two models there is nothing to compare, so it returns before touching
    // loading or error.
    if (!compareEnabled.value || selectedModels.value.size < 2) return
    loading.value = true
    error.value = null
    try {
    try {
      comparison.value = weatherApi.compare(
        place.lat,
        place.lon,
        place.timezone,
        selectedModels.value.joinToString(","),
        selectedHours.intValue
      )
    } catch (error: CancellationException) {
      // Rethrowing keeps coroutine cancellation from turning into an error message.
      throw error
    } catch (exception: Exception) {
      // Statuses 403 and 429 get their own messages and any other failure gets a generic one,
      // while comparison keeps its previous value.
      error.value = when (apiStatus(exception)) {
        403 -> "Karşılaştırma yetkiniz kapalı."
        429 -> "Günlük istek sınırına ulaşıldı. Hesabınıza giriş yapın."
        else -> "Modeller senkronize edilemedi. Lütfen tekrar deneyin."
      }
    }
  } finally {
        loading.value = false
    }
}
