/*
 * Wraps a list of notification history entries with paging metadata; meta falls back to a default
 * HistoryMeta when absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class HistoryEnvelope(
    val data: List<NotificationHistoryEntry>,
    val meta: HistoryMeta = HistoryMeta(),
)
