/*
 * Groups optional supplementary weather blocks for kotlinx.serialization; every property has a
 * default, so input that omits any key still decodes.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case serial names map to the camelCase properties; availability is never null; the nowcast
 * pair and the interpretation pair each share one type.
 */
@Serializable
data class SupplementsData(
    val tomorrow: TomorrowSupplement? = null,
    val nowcast: RainbowSupplement? = null,
    @SerialName("radar_nowcast") val radarNowcast: RainbowSupplement? = null,
    @SerialName("radar_interpretation") val radarInterpretation: WeatherInterpretation? = null,
    @SerialName("rainbow_weather") val rainbowWeather: RainbowWeatherSupplement? = null,
    val availability: SupplementsAvailability = SupplementsAvailability(),
    val interpretation: WeatherInterpretation? = null,
    @SerialName("radar_extended") val radarExtended: List<RadarHour> = emptyList(),
    @SerialName("radar_telemetry") val radarTelemetry: RadarTelemetry? = null,
)
