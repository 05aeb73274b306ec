/*
 * Serializable description of one radar provider's frames; every field has a default, so absent
 * keys decode as unavailable and empty, and rainbow and tomorrow nest further sources of this
 * type.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class RadarSource(
    val provider: String = "",
    val available: Boolean = false,
    val reason: String? = null,
    val frames: List<RadarFrame> = emptyList(),
    val attribution: String = "",
    val bounds: List<RadarCorner>? = null,
    val rainbow: RadarSource? = null,
    val tomorrow: RadarSource? = null,
)
