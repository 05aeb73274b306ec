/*
 * Resumes a suspended coroutine with the first location fix, or fails it when the provider turns
 * off, unregistering itself from the location manager either way.
 */
package app.weather.ui

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OneShotLocationListener(
    private val lm: LocationManager,
    private val continuation: CancellableContinuation<Location>,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // Unregisters first so no later fix arrives; the isActive check skips a continuation that
        // is cancelled or already resumed.
        lm.removeUpdates(this)
        if (continuation.isActive) continuation.resume(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {
        lm.removeUpdates(this)
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException("Konum hizmeti kapatıldı."))
        }
    }
}
