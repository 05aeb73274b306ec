package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-feature supplements availability flags.
 */
@Serializable
data class SupplementsAvailability(
    @SerialName("hyperlocal_forecast") val hyperlocalForecast: Boolean = false,
    @SerialName("precipitation_nowcast") val precipitationNowcast: Boolean = false,
    @SerialName("rainbow_weather") val rainbowWeather: Boolean = false,
    @SerialName("extended_radar_forecast") val extendedRadarForecast: Boolean = false,
)
