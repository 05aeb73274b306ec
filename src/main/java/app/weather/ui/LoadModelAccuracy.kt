package app.weather.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches model-accuracy data for the coordinates of [place]; if that
 * fails, retries without coordinates. The loading flag is always
 * cleared, and a failure of both requests leaves [data] unchanged.
 */
internal suspend fun loadModelAccuracy(
    api: WeatherApi,
    place: Place,
    isLoading: MutableState<Boolean>,
    horizon: MutableIntState,
    data: MutableState<ModelAccuracyData?>
) {
    isLoading.value = true
    try {
        // The value is assigned only when one of the requests succeeds.
        data.value = try {
            api.modelAccuracy(place.lat, place.lon, horizon.intValue).data
        } catch (e: Exception) {
            // The retry keeps the same horizon and only drops the coordinates.
            api.modelAccuracy(days = horizon.intValue).data
        }
    } catch (e: Exception) {
        // Both requests failed; the previous data stays.
    } finally {
        // Cleared in finally, so loading ends even when both requests throw.
        isLoading.value = false
    }
}

/** [loadModelAccuracy] as LaunchPlaceAction starts it: a suspend lambda with its continuation. */
class LoadModelAccuracy(
    private val api: WeatherApi,
    private val place: Place,
    private val isLoading: MutableState<Boolean>,
    private val horizon: MutableIntState,
    private val data: MutableState<ModelAccuracyData?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadModelAccuracy(api, place, isLoading, horizon, data)
}
