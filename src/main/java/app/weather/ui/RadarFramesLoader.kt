/*
 * Fetches radar frames for one provider and publishes them into the view model's state with a
 * start frame and the loading flag cleared. requestVersion is checked against viewModel.lastKey
 * after the fetch, so among overlapping loads only the newest changes state; older ones leave
 * loadingRadar to it.
 */
package app.weather.ui

import com.ixnenor.shared.RadarSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RadarFramesLoader(
    val viewModel: MapViewModel,
    val provider: String,
    val requestVersion: Int
) {
    suspend fun load() {
        viewModel._state.update { it.copy(loadingRadar = true, message = null) }
        try {
            // One provider key uses a local loader on the IO dispatcher; all others use
            // viewModel.api.radarFrames.
            val loaded = when (provider) {
                "rainviewer" -> {
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, RainViewerRadarLoader(2, null) as suspend CoroutineScope.() -> RadarSource)
                }
                else -> {
                    val radarEnvelope = viewModel.api.radarFrames(provider)
                    val frameData = radarEnvelope.data
                    // Missing or blank attribution gets fixed text per key, with a fallback for
                    // unknown keys.
                    if (frameData.attribution.isNullOrBlank()) {
                        frameData.copy(
                            attribution = when (provider) {
                                "rainbow" -> "Rainbow.ai Doppler Nowcast"
                                "tomorrow" -> "Tomorrow.io Hiper-yerel Radar"
                                "both" -> "Rainbow.ai & Tomorrow.io (Çift Katman)"
                                "composite" -> "MGM Kompozit Radar Ağı"
                                else -> "IxneNor Doppler Radar"
                            }
                        )
                    } else {
                        frameData
                    }
                }
            }
            // Results of a superseded request are dropped.
            if (requestVersion != viewModel.lastKey) return

            // Start at the latest frame that is not a forecast.
            val firstObservedIndex = loaded.frames.indexOfLast { !it.future }.takeIf { it >= 0 } ?: 0
            // The start index is 0 when no frame is observed or the list is empty; frames past,
            // past, future start at 1.
            viewModel._state.update {
                it.copy(
                    currentRadarFrameIndex = firstObservedIndex,
                    radarFrames = loaded,
                    loadingRadar = false
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from being shown as a load failure.
            throw e
        } catch (e: Exception) {
            if (requestVersion == viewModel.lastKey) {
                viewModel._state.update {
                    it.copy(loadingRadar = false, message = "Radar kareleri yüklenemedi: ${e.message}")
                }
            }
        }
    }
}
