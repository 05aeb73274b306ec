package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Usage and health of one Open-Meteo endpoint, as the status report gives it. */
@Serializable
data class OpenMeteoEndpointTelemetry(
    val status: String? = null,
    val configured: Boolean = false,
    val today: Int = 0,
    val total: Int = 0,
    @SerialName("limit_day") val limitDay: Int? = null,
    val url: String? = null,
    @SerialName("latency_ms") val latencyMs: Double? = null,
)
