/*
 * Carries weather sections and units as untyped JSON objects, left unparsed.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Absent keys decode to null or empty lists through the defaults.
 */
@Serializable
data class RainbowWeatherSupplement(
    val current: JsonObject? = null,
    val hourly: List<JsonObject> = emptyList(),
    val daily: List<JsonObject> = emptyList(),
    val units: JsonObject? = null,
)
