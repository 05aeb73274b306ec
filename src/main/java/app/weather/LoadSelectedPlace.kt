/*
 * Decodes the cached selected place, and gives null when it is absent or cannot be decoded.
 */
package app.weather

import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec

internal suspend fun loadSelectedPlace(repository: WeatherRepository2): Place? =
    repository.cache.get("selected")?.payload?.let { runCatching { WeatherCodec.decodePlace(it) }.getOrNull() }
