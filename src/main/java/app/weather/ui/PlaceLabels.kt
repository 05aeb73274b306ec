/*
 * Turns geocoder addresses into short labels and rejects labels that are really coordinates; the
 * concurrent cache is keyed by rounded coordinates.
 */
package app.weather.ui

import android.location.Address
import java.util.concurrent.ConcurrentHashMap

internal object PlaceLabels {
    val reverseGeocodeCache = ConcurrentHashMap<String, String>()

    /**
     * City "Kadıköy" with state "İstanbul" gives "Kadıköy, İstanbul", and the result is empty when
     * no field is usable.
     */
    fun addressLabel(address: Address): String {
        val city = address.subAdminArea
            ?: address.locality
            ?: address.subLocality
        val state = address.adminArea
        return when {
            city.isNullOrBlank() || state.isNullOrBlank() -> {
                when {
                    !city.isNullOrBlank() -> city
                    !state.isNullOrBlank() -> state
                    !address.featureName.isNullOrBlank() -> address.featureName
                    else -> ""
                }
            }
            city == state -> city
            else -> "$city, $state"
        }
    }

    // Cache keys are coordinates rounded to three decimals.
    fun cachedLabelFor(lat: Double, lng: Double): String? {
        // ROOT keeps a dot separator on every locale, so 41.01234, 28.97891 becomes
        // "41.012,28.979".
        val cacheKey = "%.3f,%.3f".format(java.util.Locale.ROOT, lat, lng)
        return reverseGeocodeCache[cacheKey]?.takeIf { it.isNotBlank() && !isCoordinateLabel(it) }
    }

    fun isCoordinateLabel(label: String): Boolean {
        val trimmed = label.trim()
        if (trimmed.isEmpty() || trimmed.contains("°") || trimmed.startsWith("Koordinat")) return true
        // Pairs such as "41.0, 29.0" or "41/29" also count as coordinates.
        return Regex("^-?\\d+(\\.\\d+)?\\s*[,/ ]\\s*-?\\d+(\\.\\d+)?$").matches(trimmed)
    }
}
