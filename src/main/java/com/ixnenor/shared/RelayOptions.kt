/*
 * Holds the serializable settings for sending relay messages, where enabled defaults to false and
 * the flags only record whether a user or channel key exists.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so fields missing from decoded data take those values; three
 * properties use snake_case serial names.
 */
@Serializable
data class RelayOptions(
    val enabled: Boolean = false,
    @SerialName("api_url") val apiUrl: String = "https://api.relaynox.com/1/messages.json",
    val priority: Int = 0,
    val sound: String? = "",
    val retry: Int = 60,
    val expire: Int = 3600,
    @SerialName("has_user_key") val hasUserKey: Boolean = false,
    @SerialName("has_channel_key") val hasChannelKey: Boolean = false,
)
