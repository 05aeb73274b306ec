/*
 * Carries the serialized next_cursor paging value, which stays null when the key is missing.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class HistoryMeta(
    @SerialName("next_cursor") val nextCursor: Long? = null,
)
