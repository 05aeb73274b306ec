/*
 * Serializable settings payload; the user, channel and clear-keys fields use snake_case names on
 * the wire.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * clearKeys defaults to false, so incoming data may omit it.
 */
@Serializable
data class RelayWrite(
    val enabled: Boolean,
    @SerialName("user_key") val userKey: String,
    @SerialName("channel_key") val channelKey: String,
    val priority: Int,
    val sound: String,
    val retry: Int,
    val expire: Int,
    @SerialName("clear_keys") val clearKeys: Boolean = false,
)
