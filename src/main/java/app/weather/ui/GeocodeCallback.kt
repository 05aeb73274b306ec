/*
 * Adapts the Geocoder listener to a coroutine continuation: results resume it with the address
 * list, and an error resumes it with null instead of throwing.
 */
package app.weather.ui

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class GeocodeCallback(private val continuation: CancellableContinuation<List<Address>?>) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) { continuation.resume(addresses) }
    override fun onError(errorMessage: String?) { continuation.resume(null) }
}
