/*
 * Latitude and longitude bounds serialized with kotlinx.serialization under snake_case keys such
 * as lat_min and lon_max.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each bound defaults to 0.0, so a missing key decodes as zero instead of failing.
 */
@Serializable
data class MapBox(
    @SerialName("lat_min") val latMin: Double = 0.0,
    @SerialName("lat_max") val latMax: Double = 0.0,
    @SerialName("lon_min") val lonMin: Double = 0.0,
    @SerialName("lon_max") val lonMax: Double = 0.0,
)
