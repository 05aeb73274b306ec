/*
 * Gives screens, widgets and sync one place to reach the weather backend and the local cache
 * database. Fetch methods call the API first and then store the answer on the IO dispatcher, so a
 * failed request caches nothing. The cached readers and loaders read those records back. Selected,
 * saved and widget places are kept as cache records, and several methods forward to package-level
 * functions of the same name.
 */
package app.weather

import android.app.Application
import android.content.Context
import app.sync.SessionTokenStore
import app.weather.ui.GuestSessionProvider
import app.weather.ui.reverseGeocode

import com.ixnenor.app.data.StoredRecordDao
import com.ixnenor.app.data.WeatherDatabase
import com.ixnenor.shared.AirQualityEnvelope
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.Place
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.WeatherApi
import com.ixnenor.shared.WeatherApiFactory
import com.ixnenor.shared.WeatherEnvelope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The app's data: the backend's answers, each kept in the cache database so the last one can be
 * shown offline. Writes run the app's store tasks on the IO dispatcher; reads run its loaders.
 */
class WeatherRepository2(context: Context) {
    /**
     * Holding the application context means the repository keeps no reference to a shorter-lived
     * context that was passed in.
     */
    @JvmField
    val appContext: Context = context.applicationContext

    /** The backend, with the signed-in session's token or the guest token on every call. */
    @JvmField
    val api: WeatherApi = WeatherApiFactory.create(
        tokenProvider = GuestSessionProvider(appContext as Application, 0) as () -> String?,
        guestTokenProvider = GuestSessionProvider(appContext, 1) as () -> String?,
    )

    @JvmField
    val cache: StoredRecordDao = WeatherDatabase.get(appContext).records()


    /** The forecast of [place] from [sourceKey]'s model (the default model when null), cached. */
    suspend fun fetchPlaceWeather(place: Place, sourceKey: String?): WeatherEnvelope {
        // A null or blank key, or the reserved core model key, leaves model null, so the API uses
        // its default and the cache key has no suffix. A key "abc" for place key "k" gives
        // "forecast:k:abc", while the default gives "forecast:k".
        val model = sourceKey?.takeIf { it.isNotBlank() && it != "ixnenor-core" }
        val envelope = api.weather(place.lat, place.lon, place.timezone, model = model)
        val key = if (model != null) "forecast:${place.key}:$model" else "forecast:${place.key}"
        // The store runs only after the request returns, so a failed fetch leaves the older cached
        // forecast in place.
        withContext(Dispatchers.IO, StoreWeatherTask(this, key, envelope, null).asBlock())
        return envelope
    }

    /** Air quality of [place], cached under "air:<place>". */
    suspend fun fetchAirQuality(place: Place): AirQualityEnvelope {
        val envelope = api.airQuality(place.lat, place.lon, place.timezone)
        withContext(Dispatchers.IO, StoreAirQualityTask(this, place, envelope, null).asBlock())
        return envelope
    }

    /** The last air quality stored for [place], or null. */
    suspend fun cachedAirQuality(place: Place): AirQualityEnvelope? = coroutineScope(AirQualityLoader(this, place))

    /**
     * Calls the package-level fetchSupplements with this repository as first argument; that extra
     * argument selects the other overload, so dropping it would make the method call itself. The
     * same holds for fetchLightningSummary, renamePlace and loadWidgetPlace.
     */
    suspend fun fetchSupplements(latitude: Double, longitude: Double): SupplementsData? =
        fetchSupplements(this, latitude, longitude)

    suspend fun fetchLightningSummary(place: Place): LightningSummary = fetchLightningSummary(this, place)

    /** Whether forecasts may load: always for a signed-in account, for guests when the server allows it. */
    suspend fun checkAccess(): Boolean = isAuthenticatedAccount() || api.capabilities().data.guestAccessEnabled

    /** Remembers [place] as the selected one before its forecast loads. */
    suspend fun prefetch(place: Place) = updateSelectedPlace(place)

    suspend fun selectedPlace(): Place? = withContext(Dispatchers.IO) { loadSelectedPlace(this@WeatherRepository2) }

    suspend fun updateSelectedPlace(place: Place) {
        withContext(Dispatchers.IO) {
            // Every selection shares the key "selected".
            cache.put(CacheEntry("selected", com.ixnenor.shared.WeatherCodec.encodePlace(place), System.currentTimeMillis()))
        }
    }

    /** The saved places, in the stored order. */
    suspend fun loadPlaces(): List<Place> = withContext(Dispatchers.IO, LocationListLoader(this))

    /** Saves [place] under "location:<place>", adding it to the saved places or replacing it. */
    suspend fun savePlace(place: Place) {
        withContext(Dispatchers.IO, StoreLocationTask(this, place, null).asBlock())
    }

    /** Removes [place] from the saved places. */
    suspend fun removePlace(place: Place) {
        withContext(Dispatchers.IO, ClearLocationTask(this, place, null).asBlock())
    }

    /** Saves [place] at the top of the saved places. */
    suspend fun prepend(place: Place) {
        // Removes any saved place with the same key from the list, saves the place, then stores
        // the order with it first. Prepending B to saved places [A, B, C] gives [B, A, C], and
        // prepending a new D gives [D, A, B, C].
        val others = loadPlaces().filter { it.key != place.key }
        savePlace(place)
        storeLocationOrder(listOf(place) + others)
    }

    suspend fun renamePlace(place: Place, name: String, icon: String?) = renamePlace(this, place, name, icon)

    suspend fun storeLocationOrder(places: List<Place>) {


        withContext(Dispatchers.IO, StoreLocationOrderTask(this, places, null).asBlock())
    }

    /** Redeems an access code for this device's guest identity. */
    suspend fun redeem(code: String): Result<Any?> = withContext(Dispatchers.IO, GuestAccessClaimer(this, code))

    /**
     * Makes a fresh SessionTokenStore on each call. Any non-null stored token counts as signed in.
     */
    fun isAuthenticatedAccount(): Boolean = SessionTokenStore(appContext).loadToken() != null

    /**
     * Goes straight to the backend; the results are not cached.
     */
    suspend fun search(query: String): List<Place> = api.geocode(query).data

    /** A readable name for the position of [place]: the backend's, Android's geocoder's or Photon's. */
    suspend fun placeName(place: Place): String = appContext.reverseGeocode(place.lat, place.lon)

    /** The place the app shows now: the one last selected. */
    suspend fun currentPlace(): Place? = selectedPlace()

    suspend fun savedPlaces(): List<Place> = loadPlaces()

    /** The last forecast stored for [place] from the default model, or null. */
    suspend fun cached(place: Place): WeatherEnvelope? = coroutineScope(ForecastLoader(null, place, this))

    suspend fun fetch(place: Place, sourceKey: String?): WeatherEnvelope = fetchPlaceWeather(place, sourceKey)

    /** Saves [place] as the place of widget [widgetId], under "widget:<id>". */
    suspend fun saveWidgetPlace(widgetId: Int, place: Place) {
        withContext(Dispatchers.IO) {
            // Each widget id has its own record, so widgets keep separate places.
            cache.put(CacheEntry("widget:$widgetId", com.ixnenor.shared.WeatherCodec.encodePlace(place), System.currentTimeMillis()))
        }
    }

    suspend fun loadWidgetPlace(widgetId: Int): Place? = loadWidgetPlace(this, widgetId)

    /** Forgets the place of widget [widgetId]. */
    suspend fun clearWidgetPlace(widgetId: Int) {
        withContext(Dispatchers.IO, ClearWidgetTask(this, widgetId, null).asBlock())
    }
}

/** A store task of this package (a suspend lambda) as the block of withContext. */
@Suppress("UNCHECKED_CAST")
private fun Any.asBlock() = this as suspend CoroutineScope.() -> Unit

/** The cache's record, as this package names it. */
typealias CacheEntry = com.ixnenor.app.data.StoredRecord

typealias SupplementsDto = SupplementsData
