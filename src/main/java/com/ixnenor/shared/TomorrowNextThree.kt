/*
 * Maps four optional numeric readings to their snake_case serialized keys through
 * kotlinx.serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that lacks a key still decodes.
 */
@Serializable
data class TomorrowNextThree(
    @SerialName("precipitation_probability_max") val precipProbabilityMax: Double? = null,
    @SerialName("rain_accumulation") val rainAccumulation: Double? = null,
    @SerialName("snow_accumulation") val snowAccumulation: Double? = null,
    @SerialName("max_rain_intensity") val maxRainIntensity: Double? = null,
)
