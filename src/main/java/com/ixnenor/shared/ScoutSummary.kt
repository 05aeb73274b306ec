package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scout summary values.
 *
 * All fields are nullable and default to null, so a partial summary still decodes.
 */
@Serializable
data class ScoutSummary(
    val temperature: Double? = null,
    @SerialName("cloud_cover") val cloudCover: Double? = null,
    @SerialName("precip_probability") val precipProbability: Double? = null,
    @SerialName("precip_sum") val precipSum: Double? = null,
    @SerialName("sunshine_h") val sunshineHours: Double? = null,
    @SerialName("wind_mean") val windMean: Double? = null,
    @SerialName("gust_max") val gustMax: Double? = null,
)
