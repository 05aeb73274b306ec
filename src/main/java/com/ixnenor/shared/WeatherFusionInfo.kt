/*
 * Holds one serializable fusion result: an active flag, an optional score, a level and summary
 * text, and the soil and convection source names, which are written under snake_case keys.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherFusionInfo(
    val active: Boolean = false,
    val score: Int? = null,
    val level: String = "Hesaplanmadı",
    val summary: String = "",
    @SerialName("soil_source")
    val soilSource: String = "DWD ICON Seamless",
    @SerialName("convection_source")
    val convectionSource: String = "NOAA GFS Seamless"
)
