package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Snapshot of the current weather. */
@Serializable
data class CurrentWeather(
    val time: String = "",
    @SerialName("temperature_2m") val temperature: Double? = null,
    @SerialName("apparent_temperature") val feelsLike: Double? = null,
    @SerialName("weather_code") val weatherCode: Int? = null,
    @SerialName("wind_speed_10m") val windSpeed: Double? = null,
    @SerialName("wind_gusts_10m") val windGust: Double? = null,
    @SerialName("relative_humidity_2m") val humidity: Int? = null,
    @SerialName("pressure_msl") val pressure: Double? = null,
    val precipitation: Double? = null,
    @SerialName("is_day") val isDay: Int? = null,
    @SerialName("surface_pressure") val surfacePressure: Double? = null,
    @SerialName("dew_point_2m") val dewPoint: Double? = null,
    @SerialName("visibility") val visibility: Double? = null,
    @SerialName("wind_direction_10m") val windDirection: Double? = null,
    @SerialName("cloud_cover") val cloudCover: Double? = null,
    @SerialName("cloud_cover_low") val cloudCoverLow: Double? = null,
    @SerialName("cloud_cover_mid") val cloudCoverMid: Double? = null,
    @SerialName("cloud_cover_high") val cloudCoverHigh: Double? = null,
    @SerialName("wet_bulb_temperature_2m") val wetBulb: Double? = null,
    @SerialName("freezing_level_height") val freezingLevel: Double? = null,
    @SerialName("vapour_pressure_deficit") val vpd: Double? = null,
    @SerialName("shortwave_radiation") val solarRadiation: Double? = null,
)
