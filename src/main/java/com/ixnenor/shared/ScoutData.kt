/*
 * Holds a list of points, an optional best point and four settings; the SerialName keys map
 * snake_case JSON onto the properties.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Points and best may be absent from the input; the other fields are required.
 */
@Serializable
data class ScoutData(
    val points: List<ScoutPoint> = emptyList(),
    val best: ScoutPoint? = null,
    @SerialName("radius_km") val radiusKm: Int,
    @SerialName("day_offset") val dayOffset: Int,
    @SerialName("time_slot") val timeSlot: String,
    val mode: String,
)
