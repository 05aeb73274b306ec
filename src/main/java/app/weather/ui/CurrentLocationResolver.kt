/*
 * Builds a Place for the device's current position by checking location permissions, choosing a
 * provider, waiting for one fix and then reverse geocoding it on the IO dispatcher. Failures
 * before a fix throw with a message that points to city search, while a geocoding failure only
 * degrades the label.
 */
package app.weather.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.ixnenor.shared.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/** GPS/network + reverse geocode → [Place]. */
internal class CurrentLocationResolver(private val appContext: Context) {

    suspend fun resolve(): Place {
        val fineOk = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

        val coarseOk = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

        // Either permission is enough; with neither, resolve throws IllegalStateException before
        // LocationManager is touched.
        if (!fineOk && !coarseOk) {
            error("Konum izni kapalı. Şehir aramasını kullanabilirsiniz.")
        }

        val lm = appContext.getSystemService(LocationManager::class.java)!!
        // Network is preferred whenever it is enabled, even with only coarse permission; GPS is a
        // fallback that also requires fine permission.
        val provider = when {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            fineOk && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> error("Konum hizmeti kapalı. Şehir aramasını kullanabilirsiniz.")
        }

        // Suspends until the listener delivers a fix on the main looper; LocationListenerRemover
        // is registered as the cancellation handler.
        val location = suspendCancellableCoroutine<Location> { cont ->
            val listener = OneShotLocationListener(lm, cont)
            cont.invokeOnCancellation(LocationListenerRemover(lm, listener) as (Throwable?) -> Unit)

            try {
                lm.requestLocationUpdates(
                    provider,
                    0L,
                    0f,
                    listener,
                    Looper.getMainLooper(),
                )
            } catch (e: SecurityException) {
                if (cont.isActive) cont.resumeWithException(e)
            }
        }

        // Any geocoding failure becomes null, so the fix is still returned.
        val raw = runCatching {
            withContext(Dispatchers.IO) {
                appContext.reverseGeocode(location.latitude, location.longitude)
            }
        }.getOrNull()

        // Coordinate-only text such as "41.01, 28.97" falls back to the generic label, just like a
        // blank result.
        val name = when {
            raw.isNullOrBlank() -> "Cihaz konumu"
            raw.matches(Regex("^[0-9., -]+$")) -> "Cihaz konumu"
            else -> raw
        }

        // displayName keeps the raw geocoder text when it is present, even when name fell back, so
        // "41.01, 28.97" gives a generic name but that displayName.
        return Place(
            name = name,
            lat = location.latitude,
            lon = location.longitude,
            icon = "📍",
            displayName = raw ?: name,

        )
    }
}
