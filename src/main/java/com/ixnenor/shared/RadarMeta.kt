/*
 * Serializable radar metadata: a missing max_zoom key decodes as 10, and missing providers as an
 * empty list.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadarMeta(
    val providers: List<String> = emptyList(),
    @SerialName("max_zoom") val maxZoom: Int = 10,
)
