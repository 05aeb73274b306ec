package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A notification history entry. */
@Serializable
data class NotificationHistoryEntry(
    val id: Long,
    val type: String,
    val channel: String = "push",
    val status: String,
    val body: String,
    @SerialName("sent_at") val sentAt: String? = null,
    val title: String? = null,
)
