/*
 * Loads scout results for one place, using the radius, day, slot and mode from ScoutState, as one
 * job tagged with a generation number. Every write after the network call first checks that this
 * generation still equals the owner's placeRequestId, so a later load or a denied capability
 * silences this job.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import com.ixnenor.shared.apiStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class ScoutLoadJob(
    private val owner: WeatherViewModel2,
    private val place: Place,
    private val state: ScoutState,
    private val generation: Int,
) {
    suspend fun run() {
        // Clears the old result and selection before the request, so stale data is not shown while
        // busy is set.
        owner.uiState.update { current ->
            current.copy(busy = true, message = null, result = null, selected = null)
        }
        try {
            val response = owner.api.scout(
                place.lat,
                place.lon,
                state.radius,
                state.day,
                state.slot,
                state.mode,
            )
            if (generation == owner.placeRequestId) {
                owner.uiState.update { it.copy(result = response) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            if (generation == owner.placeRequestId) {
                val code = apiStatus(error)
                // Maps the HTTP status to a message: 401 and 403 point to signing in, 429 to
                // waiting, and any other status to a connection problem.
                val message = when (code) {
                    403, 401 -> "Keşif yetkiniz kapalı veya oturumunuz sona erdi. Hesabım bölümünden giriş yapın."
                    429 -> "Keşif sınırına ulaşıldı. Biraz sonra tekrar deneyin."
                    else -> "Keşif verisi alınamadı. Bağlantınızı kontrol edip tekrar deneyin."
                }
                owner.uiState.update { it.copy(message = message) }
            }
        } finally {
            if (generation == owner.placeRequestId) owner.uiState.update { it.copy(busy = false) }
        }
    }
}
