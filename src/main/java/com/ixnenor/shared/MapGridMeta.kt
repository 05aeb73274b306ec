/*
 * Holds a map grid's metadata for kotlinx.serialization, which maps snake_case JSON keys onto
 * camelCase properties and uses each default when a key is absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload with no keys decodes to empty strings, zero counts and false flags.
 */
@Serializable
data class MapGridMeta(
    val cache: String = "",
    @SerialName("fetched_at") val fetchedAt: String = "",
    @SerialName("total_points") val totalPoints: Int = 0,
    @SerialName("available_points") val availablePoints: Int = 0,
    val partial: Boolean = false,
    @SerialName("model_choice") val modelChoice: Boolean = false,
)
