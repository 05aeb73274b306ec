/*
 * Loads model accuracy data for a place into savedState. It tries the place's coordinates first
 * and falls back to a request without them. pendingState stays true for the whole attempt, and
 * settings supplies the day count for both calls.
 */
package app.weather.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ModelAccuracyLoader2(
    private val api: WeatherApi,
    private val place: Place,
    private val pendingState: MutableState<Boolean>,
    private val settings: IntState,
    private val savedState: MutableState<ModelAccuracyData?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchPlaceAction starts it in, with the continuation of a suspend lambda. */
    constructor(
        api: WeatherApi, place: Place, pendingState: MutableState<Boolean>, settings: IntState,
        savedState: MutableState<ModelAccuracyData?>, completion: Continuation<*>?,
    ) : this(api, place, pendingState, settings, savedState)

    override suspend fun invoke(scope: CoroutineScope) {
        ModelAccuracyTools.setLoading(pendingState, true)
        try {
            // Any exception from the first request goes to the fallback below; only a failure
            // there reaches the outer catch.
            try {
                val envelope = api.modelAccuracy(place.lat, place.lon, settings.intValue)
                savedState.value = envelope.data
            } catch (e: Exception) {
                // Retry without the place's coordinates.
                val envelope = api.modelAccuracy(days = settings.intValue)
                savedState.value = envelope.data
            }
        } catch (e: Exception) {
            // Both requests failed; the previous data stays.
        } finally {
            // Runs on every exit, so pendingState is reset even when both requests fail.
            ModelAccuracyTools.setLoading(pendingState, false)
        }
    }
}

/** The loading flag of the accuracy section. */
object ModelAccuracyTools {
    /**
     * Plain setter, used both to start and to end loading.
     */
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }
}
