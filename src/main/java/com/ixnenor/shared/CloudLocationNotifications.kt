/*
 * Holds one location's notification settings as a kotlinx.serialization data class, so it converts
 * to and from JSON with snake_case keys for the multi-word fields; any key missing from the input
 * takes the default shown.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Times are kept as plain strings and alert rules as raw JSON elements, so nothing here checks
 * their format; the quiet hours and alert rules stay null when absent.
 */
@Serializable
data class CloudLocationNotifications(
    val enabled: Boolean = false,
    val mode: String = "default",
    val webpush: Boolean = true,
    val android: Boolean = true,
    val channels: List<String> = listOf("webpush", "android"),
    val morning: Boolean = false,
    val evening: Boolean = false,
    val alerts: Boolean = false,
    val radar: Boolean = false,
    @SerialName("radar_quota_saver") val radarQuotaSaver: Boolean = true,
    @SerialName("morning_time") val morningTime: String = "08:00",
    @SerialName("evening_time") val eveningTime: String = "20:00",
    @SerialName("quiet_start") val quietStart: String? = null,
    @SerialName("quiet_end") val quietEnd: String? = null,
    @SerialName("alert_rules") val alertRules: Map<String, JsonElement>? = null,
)
