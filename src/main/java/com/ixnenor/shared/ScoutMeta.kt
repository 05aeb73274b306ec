/*
 * Holds five metadata fields read from JSON, where snake_case keys map to camelCase properties.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
data class ScoutMeta(
    val cache: String,
    @SerialName("fetched_at") val fetchedAt: String,
    val partial: Boolean,
    @SerialName("available_points") val availablePoints: Int,
    @SerialName("total_points") val totalPoints: Int,
)
