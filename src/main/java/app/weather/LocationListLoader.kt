/*
 * Loads every cached place from the database, decodes each one and sorts the result by the
 * newline-separated "location-order" cache entry. When that entry is absent, the comparator
 * receives an empty order list.
 */
package app.weather

import com.ixnenor.app.data.WeatherDatabase_Impl
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec
import dbutil.DatabaseCalls
import kotlinx.coroutines.CoroutineScope
import ui.LocationsBlock
import app.weather.ui.PlaceOrderComparator

class LocationListLoader(
    private val repository: WeatherRepository2,
) : suspend (CoroutineScope) -> List<Place> {

    override suspend fun invoke(scope: CoroutineScope): List<Place> {
        val state = repository.cache
        val order = state.findCachedEntry("location-order")
            ?.payload?.split("\n")
            .orEmpty()

        // Each element is cast to CacheEntry before decoding, so an element of another type throws
        // instead of being skipped.
        val locations = DatabaseCalls.perform(state.value as WeatherDatabase_Impl, true, false, LocationsBlock(29)) as List<*>
        // Entries that fail to decode are skipped.
        val cached = locations.mapNotNull { entry ->
            val cacheEntry = entry as CacheEntry
            runCatching { WeatherCodec.decodePlace(cacheEntry.payload) }.getOrNull()
        }

        return cached.sortedWith(PlaceOrderComparator(order, 1))
    }
}
