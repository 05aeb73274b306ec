/*
 * Reads the cached forecast for a place and decodes it into a WeatherEnvelope. It returns null
 * when there is no entry or when the payload fails to decode.
 */
package app.weather

import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec
import com.ixnenor.shared.WeatherEnvelope
import kotlinx.coroutines.CoroutineScope

class ForecastLoader(
    private val key: String?,
    private val place: Place,
    private val repository: WeatherRepository2,
) : suspend (CoroutineScope) -> WeatherEnvelope? {

    override suspend fun invoke(scope: CoroutineScope): WeatherEnvelope? {
        // A missing, blank or default source uses the plain per-place key.
        val entryKey = if (key != null && !key.isBlank() && key != "ixnenor-core") {
            "forecast:${place.key}:$key"
        } else {
            "forecast:${place.key}"
        }

        // Example: place key "p" with key "x" looks up "forecast:p:x". A null, blank or
        // "ixnenor-core" key looks up "forecast:p".
        val entry = repository.cache.findCachedEntry(entryKey)
        return entry?.let { runCatching { WeatherCodec.decode(it.payload) } }?.getOrNull()
    }
}
