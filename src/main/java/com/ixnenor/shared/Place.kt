/*
 * Serializable place with coordinates and timezone, deriving a display icon and a coordinate key.
 */
package com.ixnenor.shared

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Place(
    val name: String,
    val lat: Double,
    val lon: Double,
    val timezone: String = "auto",
    @SerialName("display_name")
    val displayName: String = "",
    val icon: String? = "📍",
) {
    val displayIcon: String
        get() {
            // A null or whitespace-only icon falls back to the pin.
            val raw = icon?.trim()
            return if (raw.isNullOrBlank()) "📍" else raw
        }

    /**
     * Five decimals with Locale.ROOT keeps the dot separator: lat 51.5 and lon 0.1 give
     * "51.50000:0.10000".
     */
    val key: String
        get() = String.format(Locale.ROOT, "%.5f:%.5f", lat, lon)
}
