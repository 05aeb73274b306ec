/*
 * Holds one serializable scout location with its scores and hours, and derives display text, a
 * directions link and a Place from its coordinates.
 */
package com.ixnenor.shared

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoutPoint(
    val id: String,
    val lat: Double,
    val lon: Double,
    @SerialName("distance_km") val distanceKm: Double,
    val bearing: Double,
    val score: Int? = null,
    val status: String,
    val timezone: String? = null,
    val date: String? = null,
    @SerialName("expected_hours") val expectedHours: Int = 0,
    @SerialName("complete_hours") val completeHours: Int = 0,
    val summary: ScoutSummary? = null,
    val components: Map<String, Double> = emptyMap(),
    val hours: List<ScoutHour> = emptyList()
) {
    /**
     * Locale.ROOT keeps a dot as the decimal separator, so 51.50735, -0.12776 gives "51.507,
     * -0.128".
     */
    val coordinates: String
        get() = String.format(Locale.ROOT, "%.3f, %.3f", lat, lon)

    /**
     * Uses the unrounded coordinates, unlike coordinates.
     */
    val directionsUrl: String
        get() = "https://www.google.com/maps/dir/?api=1&destination=$lat,$lon"

    /**
     * A null timezone becomes "auto".
     */
    val place: Place
        get() = Place("Scout · $coordinates", lat, lon, timezone ?: "auto")
}
