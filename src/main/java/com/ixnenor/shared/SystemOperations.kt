/*
 * Serializable counts of users, guests, locations, push tokens and notifications, mapped to
 * snake_case JSON keys by their SerialName annotations.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to 0, so a payload that leaves out a key decodes that count as zero instead
 * of failing.
 */
@Serializable
data class SystemOperations(
    @SerialName("users_count") val usersCount: Int = 0,
    @SerialName("guests_count") val guestsCount: Int = 0,
    @SerialName("locations_count") val locationsCount: Int = 0,
    @SerialName("push_active") val pushActive: Int = 0,
    @SerialName("fcm_tokens_count") val fcmTokensCount: Int = 0,
    @SerialName("notifications_24h") val notifications24h: Int = 0,
    @SerialName("notifications_sent_24h") val notificationsSent24h: Int = 0
)
