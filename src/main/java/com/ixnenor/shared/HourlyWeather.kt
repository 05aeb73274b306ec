package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Hourly forecast series, one entry per `time`; every series defaults to empty. */
@Serializable
data class HourlyWeather(
    val time: List<String> = emptyList(),
    @SerialName("temperature_2m") val temperature: List<Double?> = emptyList(),
    @SerialName("apparent_temperature") val feelsLike: List<Double?> = emptyList(),
    @SerialName("precipitation_probability") val rainProbability: List<Int?> = emptyList(),
    val precipitation: List<Double?> = emptyList(),
    val rain: List<Double?> = emptyList(),
    val snowfall: List<Double?> = emptyList(),
    @SerialName("wind_speed_10m") val windSpeed: List<Double?> = emptyList(),
    @SerialName("wind_gusts_10m") val windGust: List<Double?> = emptyList(),
    @SerialName("wind_direction_10m") val windDirection: List<Double?> = emptyList(),
    @SerialName("relative_humidity_2m") val humidity: List<Int?> = emptyList(),
    @SerialName("cloud_cover") val cloudCover: List<Double?> = emptyList(),
    val visibility: List<Double?> = emptyList(),
    @SerialName("pressure_msl") val pressure: List<Double?> = emptyList(),
    @SerialName("dew_point_2m") val dewPoint: List<Double?> = emptyList(),
    @SerialName("uv_index") val uv: List<Double?> = emptyList(),
    val cape: List<Double?> = emptyList(),
    @SerialName("lifted_index") val liftedIndex: List<Double?> = emptyList(),
    @SerialName("convective_inhibition") val cin: List<Double?> = emptyList(),
    @SerialName("soil_temperature_0cm") val soilTemperature0cm: List<Double?> = emptyList(),
    @SerialName("soil_temperature_18cm") val soilTemperature18cm: List<Double?> = emptyList(),
    @SerialName("soil_temperature_54cm") val soilTemperature54cm: List<Double?> = emptyList(),
    @SerialName("soil_moisture_0_to_1cm") val soilMoisture0to1cm: List<Double?> = emptyList(),
    @SerialName("soil_moisture_1_to_3cm") val soilMoisture1to3cm: List<Double?> = emptyList(),
    @SerialName("soil_moisture_3_to_9cm") val soilMoisture3to9cm: List<Double?> = emptyList(),
    @SerialName("soil_moisture_9_to_27cm") val soilMoisture9to27cm: List<Double?> = emptyList(),
    @SerialName("soil_moisture_27_to_81cm") val soilMoisture27to81cm: List<Double?> = emptyList(),
    @SerialName("weather_code") val weatherCode: List<Int?> = emptyList(),
    @SerialName("is_day") val isDay: List<Int?> = emptyList(),
)
