/*
 * Loads a map grid around a place into a view model's state, drops results whose generation no
 * longer matches, and reports failures as a message.
 */
package app.weather.ui

import com.ixnenor.shared.MapField
import com.ixnenor.shared.MapGrid
import com.ixnenor.shared.MapGridEnvelope
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun fetchMapGridCoroutine(owner: MapViewModel, place: Place, generation: Int) {
    // Sets the loading flag and clears any earlier message before the request starts.
    owner.state.update { it.copy(loadingGrid = true, message = null) }
    try {
        // The window is ±3.5 degrees of latitude and ±5 degrees of longitude, clipped rather than
        // wrapped. For example, lat 83 and lon 178 give south 79.5, north 85.0, west 173.0 and
        // east 180.0.
        val south = (place.lat - 3.5).coerceAtLeast(-85.0)
        val north = (place.lat + 3.5).coerceAtMost(85.0)
        val west = (place.lon - 5.0).coerceAtLeast(-180.0)
        val east = (place.lon + 5.0).coerceAtMost(180.0)
        val api: WeatherApi = owner.api
        val env: MapGridEnvelope =
            api.mapGrid(south, north, west, east, owner.state.value.selectedLayer, owner.state.value.offsetHours, null)
        // If owner.mapGeneration changed during the request, the result is dropped, so a call from
        // an older generation cannot overwrite state.
        if (generation != owner.mapGeneration) return // stale
        val grid: MapGrid = env.data
        val field = MapField(grid)
        val local = field.sample(place.lat, place.lon)
        owner.state.update { it.copy(loadingGrid = false, gridField = field, grid = grid, sampledValue = local) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (generation != owner.mapGeneration) return
        owner.state.update { it.copy(loadingGrid = false, message = "Harita katmanı yüklenemedi.") }
    }
}
