/*
 * Describes decoded map catalogue JSON: layers, models, an optional default model label and
 * hour-offset bounds.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take these defaults, e.g. offsets from -24 to 120.
 */
@Serializable
data class MapCatalogue(
    val layers: List<MapLayer> = emptyList(),
    val models: List<MapModel> = emptyList(),
    @SerialName("default_model_label") val defaultModelLabel: String? = null,
    @SerialName("max_offset_hours") val maxOffsetHours: Int = 120,
    @SerialName("min_offset_hours") val minOffsetHours: Int = -24
)
