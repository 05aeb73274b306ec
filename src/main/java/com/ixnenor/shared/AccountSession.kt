package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One signed-in device of the account. */
@Serializable
data class AccountSession(
    val id: Long,
    @SerialName("device_name") val deviceName: String = "",
    @SerialName("is_current") val isCurrent: Boolean = false,
    @SerialName("last_used_at") val lastUsedAt: String = "",
    @SerialName("expires_at") val expiresAt: String = "",
)
