/*
 * Holds one decoded weather response whose properties all have defaults, so absent JSON keys
 * become zero, empty text, empty sections or null.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only utc_offset_seconds maps to a differently named property; all other JSON keys must match the
 * Kotlin names.
 */
@Serializable
data class WeatherData(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timezone: String = "",
    @SerialName("utc_offset_seconds") val utcOffsetSeconds: Int = 0,
    val elevation: Double? = null,
    val current: CurrentWeather = CurrentWeather(),
    val hourly: HourlyWeather = HourlyWeather(),
    val daily: DailyWeather = DailyWeather(),
    val fusion: WeatherFusionInfo? = null,
)
