/*
 * Serializable data record for one hour's values; every property has a default, so input missing
 * any key still decodes.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties are bound to snake_case keys through SerialName; the rest use their own names.
 */
@Serializable
data class RadarHour(
    val hour: Int = 0,
    val time: Long? = null,
    val iso: String? = null,
    @SerialName("time_label") val timeLabel: String = "",
    val rate: Double = 0.0,
    @SerialName("max_rate") val maxRate: Double = 0.0,
    val probability: Double = 0.0,
    val dbz: Double = 0.0,
    val stage: String = "radar_nowcast",
    @SerialName("stage_label") val stageLabel: String = "",
    val summary: String = "",
)
