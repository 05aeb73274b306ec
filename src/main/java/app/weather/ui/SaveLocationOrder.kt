package app.weather.ui

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.Place
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [place] at [newIndex] and reports the result in [message];
 * [isSaving] is set while the request runs.
 */
internal suspend fun saveLocationOrder(
    viewModel: WeatherViewModel,
    place: Place,
    newIndex: Int,
    isSaving: MutableState<Boolean>,
    message: MutableState<String?>
) {
    isSaving.value = true
    message.value = null
    try {
        // The success message is set only if the move returns without throwing.
        viewModel.movePlace(place, newIndex)
        message.value = "Konum sırası kaydedildi."
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        message.value = "Sıra kaydedilemedi. Bağlantınızı kontrol edip tekrar deneyin."
    } finally {
        // Runs on success, failure and cancellation, so the saving flag never stays set.
        isSaving.value = false
    }
}

/** [saveLocationOrder] as a coroutine block, which the reorder controls launch. */
class SaveLocationOrder(
    private val viewModel: WeatherViewModel,
    private val place: Place,
    private val direction: Int,
    private val isSaving: MutableState<Boolean>,
    private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveLocationOrder(viewModel, place, direction, isSaving, message)
}
