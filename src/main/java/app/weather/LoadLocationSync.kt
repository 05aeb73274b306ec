/*
 * Reads this account's cached locations payload and decodes it; a missing entry or a failed decode
 * yields a default LocationSyncState.
 */
package app.weather

import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.WeatherCodec

internal suspend fun loadLocationSync(
    repository: WeatherRepository2,
    accountId: Long
): LocationSyncState = repository.cache.get("account:$accountId:locations")
    ?.payload
    ?.let { runCatching { WeatherCodec.decodeSync(it) }.getOrNull() }
    ?: LocationSyncState()
