package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Request body with the notification preferences of one synced location; keys as written. */
@Serializable
data class LocationNotificationUpdate(
    val enabled: Boolean,
    val push_enabled: Boolean,
    val channel: String,
    val channels: List<String>,
    val webpush: Boolean,
    val android: Boolean,
    val morning: Boolean,
    val evening: Boolean,
    val alerts: Boolean,
    val radar: Boolean,
    val radar_quota_saver: Boolean,
    val morning_time: String,
    val evening_time: String,
    val quiet_start: String?,
    val quiet_end: String?,
    val thresholds: Map<String, JsonElement>,
)
