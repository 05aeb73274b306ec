/*
 * Serializable container pairing an untyped JSON summary with typed RainbowMinute and RadarHour
 * lists and an optional RadarTelemetry.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field has a default, so any key may be missing from the JSON being decoded.
 */
@Serializable
data class RainbowSupplement(
    val summary: JsonObject? = null,
    val minutes: List<RainbowMinute> = emptyList(),
    @SerialName("radar_name")
    val radarName: String? = null,
    @SerialName("extended_hours")
    val extendedHours: List<RadarHour> = emptyList(),
    val telemetry: RadarTelemetry? = null
)
