/*
 * Holds one hourly weather sample decoded with kotlinx.serialization, mapping the snake_case JSON
 * keys onto shorter property names.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except time defaults to null, so an hour whose JSON leaves out a measurement still
 * decodes, while a missing time fails decoding.
 */
@Serializable
data class ScoutHour(
    val time: String,
    @SerialName("temperature_2m") val temperature: Double? = null,
    @SerialName("cloud_cover") val cloudCover: Double? = null,
    @SerialName("precipitation_probability") val precipProbability: Double? = null,
    val precipitation: Double? = null,
    @SerialName("wind_speed_10m") val wind: Double? = null,
    @SerialName("wind_gusts_10m") val gust: Double? = null,
)
