/*
 * Holds one weather reading as a serializable value: precipitation timing, intensity, radar
 * origin, movement and per-provider verdicts, alongside display text and status fields. Snake-case
 * JSON keys map onto camel-case properties.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object with none of these keys still decodes: status
 * becomes "clear", urgency "low", timeline and verdict map empty, and the optional figures null.
 */
@Serializable
data class WeatherInterpretation(
    val title: String = "",
    val headline: String = "",
    val summary: String = "",
    val status: String = "clear",
    val icon: String = "☀️",
    val urgency: String = "low",

    @SerialName("action_advice")
    val actionAdvice: String? = null,

    @SerialName("rain_start_minutes")
    val rainStartMinutes: Int? = null,

    @SerialName("rain_stop_minutes")
    val rainStopMinutes: Int? = null,

    @SerialName("peak_rate")
    val peakRate: Double? = null,

    @SerialName("precip_type")
    val precipType: String? = null,

    val timeline: List<InterpretationTimelineItem> = emptyList(),

    @SerialName("radar_source")
    val radarSource: String? = null,

    @SerialName("radar_name")
    val radarName: String? = null,

    @SerialName("hail_risk")
    val hailRisk: Boolean = false,

    val direction: String? = null,

    @SerialName("speed_kmh")
    val speedKmh: Int? = null,

    @SerialName("providers_verdict")
    val providersVerdict: Map<String, String> = emptyMap(),
)
