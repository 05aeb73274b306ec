/*
 * Looks up the cached air-quality entry stored under "air:" plus the place key and decodes its
 * payload. A missing entry and a payload that fails to decode both yield null.
 */
package app.weather

import com.ixnenor.shared.AirQualityEnvelope
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec
import kotlinx.coroutines.CoroutineScope

class AirQualityLoader(
    private val repository: WeatherRepository2,
    private val place: Place,
) : suspend (CoroutineScope) -> AirQualityEnvelope? {

    override suspend fun invoke(scope: CoroutineScope): AirQualityEnvelope? {
        val entryKey = "air:${place.key}"

        val entry = repository.cache.findCachedEntry(entryKey)
        return entry?.let { runCatching { WeatherCodec.decodeAir(it.payload) } }?.getOrNull()
    }
}
