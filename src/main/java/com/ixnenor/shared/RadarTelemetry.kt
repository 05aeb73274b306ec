/*
 * Models one radar reading for JSON with kotlinx.serialization, mapping snake_case keys to
 * properties through @SerialName. Every property has a default, so absent keys still decode.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing counts decode as 0 and missing flags as false, so they match real zeros; distance, ETA,
 * speed, direction and bearing decode as null.
 */
@Serializable
data class RadarTelemetry(
    @SerialName("station_name") val stationName: String = "",
    @SerialName("distance_km") val distanceKm: Double? = null,
    val band: String = "C-Band Doppler",
    @SerialName("max_dbz") val maxDbz: Double = 0.0,
    @SerialName("dbz_category") val dbzCategory: String = "",
    @SerialName("core_echoes") val coreEchoes: Int = 0,
    @SerialName("ring1_echoes") val ring1Echoes: Int = 0,
    @SerialName("ring2_echoes") val ring2Echoes: Int = 0,
    @SerialName("ring3_echoes") val ring3Echoes: Int = 0,
    @SerialName("eta_minutes") val etaMinutes: Int? = null,
    @SerialName("speed_kmh") val speedKmh: Int? = null,
    val direction: String? = null,
    val bearing: Int? = null,
    @SerialName("hail_risk") val hailRisk: Boolean = false,
    @SerialName("model_infilled") val modelInfilled: Boolean = false
)
