/*
 * Serializable latitude/longitude pair, held in lat and lon fields.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class RadarCorner(
    val lat: Double,
    val lon: Double,
)
