/*
 * Fetches lightning data for a box around a place as a coroutine body. It sets the map view
 * model's loading flag, then stores the strikes and the listening flag on success, or only clears
 * the loading flag on failure.
 */
package app.weather.ui

import com.ixnenor.shared.LightningEnvelope
import com.ixnenor.shared.Place
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LightningFetchCoroutine(
    private val viewModel: MapViewModel,
    private val place: Place,
) : suspend (CoroutineScope) -> Unit {

    /** Loads lightning strikes in a box of ±4° latitude and ±6° longitude around [place]. */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        state.update { it.copy(loadingLightning = true) }
        try {
            // For example, a place at latitude 83 gives maxLat 87, which is clamped to 85 below.
            val minLat = place.lat - 4.0
            val maxLat = place.lat + 4.0
            val minLon = place.lon - 6.0
            val maxLon = place.lon + 6.0
            // The box is clamped to ±85° latitude and ±180° longitude.
            val envelope: LightningEnvelope = viewModel.api.lightning(
                if (minLat < -85.0) -85.0 else minLat,
                if (maxLat > 85.0) 85.0 else maxLat,
                if (minLon < -180.0) -180.0 else minLon,
                if (maxLon > 180.0) 180.0 else maxLon,
                30,
            )
            state.update {
                it.copy(
                    lightningData = envelope.data,
                    lightningListening = envelope.meta.listening,
                    loadingLightning = false,
                )
            }
        } catch (e: CancellationException) {
            // kotlinx.coroutines' CancellationException is an alias of this Java class, so
            // rethrowing it here stops cancellation from being swallowed by the general catch
            // below.
            throw e
        } catch (e: Exception) {
            // On any other failure the earlier lightning data and listening flag stay as they
            // were.
            state.update { it.copy(loadingLightning = false) }
        }
    }
}
