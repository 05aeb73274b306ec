/*
 * Queries lightning strikes in a box around a place and summarises them, falling back to a fixed
 * summary on any failure except cancellation.
 */
package app.weather

import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.Place
import com.ixnenor.shared.calculateLightningSummary
import java.util.concurrent.CancellationException

internal suspend fun fetchLightningSummary(repository: WeatherRepository2, place: Place): LightningSummary =
    try {
        // The box spans ±0.45 latitude and ±0.55 longitude, so latitude 50.0 queries 49.55 to
        // 50.45.
        val latitudeRadius = 0.45
        val longitudeRadius = 0.55
        val envelope = repository.api.lightning(
            latMin = place.lat - latitudeRadius,
            latMax = place.lat + latitudeRadius,
            lonMin = place.lon - longitudeRadius,
            lonMax = place.lon + longitudeRadius,
            minutes = 30

        )
        calculateLightningSummary(envelope.data.strikes, place.lat, place.lon, 30.0)
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
        throw exception
    } catch (exception: Exception) {
        LightningSummary(0, null, false)
    }
