/*
 * Asks the API for the account's capabilities and records in the shared view-model state whether
 * the "sunny_scout" feature is allowed. The job carries a generation number and writes results
 * only while that number still equals the owner's forecastRequestId, so a newer refresh replaces
 * it. When access is denied or the check fails, it increments placeRequestId and cancels placeJob
 * so that no running place load can write into the state.
 */
package app.weather.ui

import com.ixnenor.shared.apiStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class CapabilityRefreshJob(
    private val owner: WeatherViewModel2,
    private val generation: Int,
) {
    suspend fun run() {
        owner.uiState.update { current -> current.copy(checking = true, message = null) }
        try {
            val response = owner.api.capabilities()
            val allowed = response.data.features["sunny_scout"] == true
            // A newer refresh has changed forecastRequestId, so this result is dropped, and the
            // finally block also leaves checking alone.
            if (generation != owner.forecastRequestId) return
            if (!allowed) {
                // Incrementing placeRequestId makes a running ScoutLoadJob fail its generation
                // check, so a late result cannot appear after access is denied.
                owner.placeRequestId += 1
                owner.placeJob?.cancel()
            }
            owner.uiState.update { current ->
                current.copy(
                    allowed = allowed,
                    result = if (allowed) current.result else null,
                    busy = if (allowed) current.busy else false,
                    message = if (allowed) null else "Keşif hesabınız için açık değil. Hesabım bölümünden giriş yapabilirsiniz.",
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not reported as a failed check.
            throw e
        } catch (error: Exception) {
            if (generation != owner.forecastRequestId) return
            owner.placeRequestId += 1
            owner.placeJob?.cancel()
            val code = apiStatus(error)
            val message = when (code) {
                429 -> "Günlük misafir istek sınırına ulaşıldı. Hesabınıza giriş yaparak sınırsız kullanabilirsiniz."
                else -> "Erişim bilgisi alınamadı. Bağlantınızı kontrol edip tekrar deneyin."
            }
            owner.uiState.update { it.copy(allowed = false, message = message, result = null, busy = false) }
        } finally {
            // Only the current generation clears checking, which leaves the flag to any newer
            // refresh.
            if (generation == owner.forecastRequestId) owner.uiState.update { it.copy(checking = false) }
        }
    }
}
