/*
 * Stores the place order on the IO dispatcher, then caches each place, encoded, under
 * location:<key> with the current time.
 */
package app.weather

import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun savePlaces(repository: WeatherRepository2, places: ArrayList<Place>) {
    withContext(Dispatchers.IO) { repository.storeLocationOrder(places) }
    // Runs only after the order write finishes, because withContext suspends until its block
    // returns.
    places.forEach { place ->
        repository.cache.put(CacheEntry("location:${place.key}", WeatherCodec.encodePlace(place), System.currentTimeMillis()))
    }
}
