/*
 * Resolves the device position under a time limit, passes it to a callback and the location
 * repository, then reports the outcome through a message state. DeviceLocationLoader does the
 * work. LocationLoadTask wraps it as a suspend function of CoroutineScope so it can serve as a
 * launched coroutine body. run only ever sets the loading flag to false.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.Place
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DeviceLocationLoader(
    private val context: Context,
    private val placeStore: LocationRepository,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val onPlaceSelected: (Place) -> Unit,
) {
    suspend fun run() {
        try {
            // The limit is 20,000 ms. On expiry, withTimeout throws TimeoutCancellationException.
            val place = withTimeout(20_000) { CurrentLocationResolver(context).resolve() }
            onPlaceSelected(place)
            placeStore.selectPlace(place)
            message.value = "Cihaz konumu merkez olarak seçildi. Keşfi başlatabilirsiniz."
        } catch (exception: TimeoutCancellationException) {
            // This catch comes before the CancellationException one because
            // TimeoutCancellationException is its subclass. In the other order, timeouts would be
            // rethrown instead of shown.
            message.value = "Konum alınamadı. Tekrar deneyin veya listeden bir konum seçin."
        } catch (exception: CancellationException) {
            // Genuine cancellation must propagate rather than become a user message.
            throw exception
        } catch (exception: Exception) {
            message.value = exception.message ?: "Konum hizmetine ulaşılamıyor."
        } finally {
            // Runs on success, error and cancellation alike.
            loading.value = false
        }
    }
}

/** The device location's load (DeviceLocationLoader) as the coroutine that LocationPermissionHandler launches. */
class LocationLoadTask(
    private val context: Context,
    private val onPlaceSelected: (Any?) -> Unit,
    private val placeStore: LocationRepository,
    private val message: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a new loader. The (Any?) -> Unit callback fits the (Place) -> Unit
     * parameter through function parameter contravariance.
     */
    override suspend fun invoke(scope: CoroutineScope) = DeviceLocationLoader(context, placeStore, loading, message, onPlaceSelected).run()
}
