package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Partial write payload for a guest saved place. Every field is optional and left out
 * when null. Carries both the `lat`/`lon` and the `latitude`/`longitude` names.
 */
@Serializable
public data class GuestLocationWrite(
    val name: String? = null,
    val icon: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val timezone: String? = null,
    val enabled: Boolean? = null,
    @SerialName("notifications_enabled")
    val notificationsEnabled: Boolean? = null,
    val mode: String? = null,
    val channels: List<String>? = null,
    val webpush: Boolean? = null,
    val android: Boolean? = null,
    @SerialName("notify_morning")
    val notifyMorning: Boolean? = null,
    @SerialName("notify_evening")
    val notifyEvening: Boolean? = null,
    @SerialName("notify_alerts")
    val notifyAlerts: Boolean? = null,
    val radar: Boolean? = null,
    @SerialName("notify_radar")
    val notifyRadar: Boolean? = null,
    @SerialName("radar_quota_saver")
    val radarQuotaSaver: Boolean? = null,
    @SerialName("morning_time")
    val morningTime: String? = null,
    @SerialName("evening_time")
    val eveningTime: String? = null,
    @SerialName("quiet_start")
    val quietStart: String? = null,
    @SerialName("quiet_end")
    val quietEnd: String? = null,
    @SerialName("alert_rules")
    val alertRules: Map<String, JsonElement>? = null,
)
