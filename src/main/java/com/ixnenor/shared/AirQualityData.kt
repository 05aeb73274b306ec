package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Current and hourly air quality. [current] and [hourly] are kept as raw JSON objects
 * and read field by field through the series/value helpers.
 */
@Serializable
data class AirQualityData(
    val timezone: String = "UTC",
    val current: JsonObject = JsonObject(emptyMap()),
    val hourly: JsonObject = JsonObject(emptyMap()),
)
