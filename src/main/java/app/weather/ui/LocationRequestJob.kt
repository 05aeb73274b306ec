/*
 * Looks up the device location within 20 seconds, hands the result to locator, and drives the
 * loading flag and error text that Compose reads while the lookup runs.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

class LocationRequestJob(
    private val locator: (Any?) -> Unit,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        errorState.value = null
        try {
            locator(withTimeout(20000L, DeviceLocationJob(context)))
        } catch (e: TimeoutCancellationException) {
            // A timeout is itself a CancellationException, so it must be caught before the rethrow
            // below; that way a timeout becomes a message, while real cancellation still
            // propagates.
            errorState.value = "Konum al\u0131namad\u0131; tekrar deneyin veya \u015fehir aray\u0131n."
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = "Konum hizmetine ula\u015f\u0131lam\u0131yor; \u015fehir aramas\u0131n\u0131 kullanabilirsiniz."
        } finally {
            // Cleared on every exit, including rethrown cancellation.
            loadingState.value = false
        }
    }
}
