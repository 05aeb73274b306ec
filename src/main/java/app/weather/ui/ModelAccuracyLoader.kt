/*
 * Loads model accuracy data for a place into Compose state while a loading flag stays raised. It
 * asks first for the place's coordinates and, if that call throws, for no coordinates. The class
 * wraps the same work as a suspend lambda over a coroutine scope.
 */
package app.weather.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ModelAccuracyLoader(
    api: WeatherApi,
    place: Place,
    loadingFlag: MutableState<Boolean>,
    forecastDays: IntState,
    accuracyState: MutableState<ModelAccuracyData?>,
) { loadingFlag.value = true
    try {
        // önce konuma özel accuracy
        accuracyState.value = api.modelAccuracy(place.lat, place.lon, forecastDays.intValue).data
    } catch (e: Exception) {
        // fallback: genel accuracy
        try {
            // Reached only when the call for the place threw; a failure here too leaves
            // accuracyState with its earlier value.
            accuracyState.value = api.modelAccuracy(null, null, forecastDays.intValue).data
        } catch (e: Exception) {}
    } finally { loadingFlag.value = false
    }
}

/** [ModelAccuracyLoader] as LaunchPlaceAction starts it: a suspend lambda with its continuation. */
class ModelAccuracyLoader(
    private val api: WeatherApi,
    private val place: Place,
    private val loadingFlag: MutableState<Boolean>,
    private val forecastDays: IntState,
    private val accuracyState: MutableState<ModelAccuracyData?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Five arguments match the top-level function, not this class's six-parameter constructor, so
     * this runs the loader body.
     */
    override suspend fun invoke(scope: CoroutineScope) = ModelAccuracyLoader(api, place, loadingFlag, forecastDays, accuracyState)
}
