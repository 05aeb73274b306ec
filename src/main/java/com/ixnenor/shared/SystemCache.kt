package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * System cache status
 */
@Serializable
data class SystemCache(
    @SerialName("total_entries") val totalEntries: Int = 0,
    val fresh: Int = 0,
    val stale: Int = 0,
    val expired: Int = 0,
    @SerialName("last_generated") val lastGenerated: String? = null
)
