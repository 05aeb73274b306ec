/*
 * Holds one snapshot of per-provider request counters, daily and monthly limits, enable switches
 * and radar settings as a single immutable serializable value. Each property maps to a snake_case
 * JSON key through its serial name. Renaming a Kotlin property therefore leaves the wire format
 * unchanged, while editing a serial name breaks existing payloads. All properties are val, so
 * changing a value means building a new instance, for example with the generated copy.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, any key missing from the input takes the default written here. Counters start at
 * zero, flags at false and both endpoint telemetry entries at null. Limits and radar settings get
 * the fixed values listed. A payload carrying only today's counts still yields a complete object.
 */
@Serializable
data class SystemQuotas(
    // OpenMeteo
    @SerialName("openmeteo_today")         val openmeteoToday: Int = 0,
    @SerialName("openmeteo_local")         val openmeteoLocal: OpenMeteoEndpointTelemetry? = null,
    @SerialName("openmeteo_public")        val openmeteoPublic: OpenMeteoEndpointTelemetry? = null,

    // Rainbow API calls
    @SerialName("rainbow_today")           val rainbowToday: Int = 0,
    @SerialName("rainbow_limit_day")       val rainbowLimitDay: Int = 900,
    @SerialName("rainbow_limit_month")     val rainbowLimitMonth: Int = 30000,
    @SerialName("rainbow_enabled")         val rainbowEnabled: Boolean = false,

    // Rainbow radar tiles
    @SerialName("rainbow_tiles_today")     val rainbowTilesToday: Int = 0,
    @SerialName("rainbow_tiles_limit_day") val rainbowTilesLimitDay: Int = 900,
    @SerialName("rainbow_tiles_limit_month") val rainbowTilesLimitMonth: Int = 30000,

    // Rainbow nowcast
    @SerialName("rainbow_nowcast_today")       val rainbowNowcastToday: Int = 0,
    @SerialName("rainbow_nowcast_limit_day")   val rainbowNowcastLimitDay: Int = 160,
    @SerialName("rainbow_nowcast_limit_month") val rainbowNowcastLimitMonth: Int = 5000,

    // Rainbow weather
    @SerialName("rainbow_weather_today")       val rainbowWeatherToday: Int = 0,
    @SerialName("rainbow_weather_limit_day")   val rainbowWeatherLimitDay: Int = 160,
    @SerialName("rainbow_weather_limit_month") val rainbowWeatherLimitMonth: Int = 5000,
    @SerialName("rainbow_weather_enabled")     val rainbowWeatherEnabled: Boolean = false,

    // Tomorrow
    @SerialName("tomorrow_today")          val tomorrowToday: Int = 0,
    @SerialName("tomorrow_limit_day")      val tomorrowLimitDay: Int = 500,
    @SerialName("tomorrow_enabled")        val tomorrowEnabled: Boolean = false,

    // MGM radar
    @SerialName("mgm_radar_enabled")       val mgmRadarEnabled: Boolean = false,
    @SerialName("mgm_radar_frames")        val mgmRadarFrames: Int = 15,
    @SerialName("mgm_radar_cache_seconds") val mgmRadarCacheSeconds: Int = 180,

    // Radar tiles
    @SerialName("radar_tiles_today")       val radarTilesToday: Int = 0,
)
