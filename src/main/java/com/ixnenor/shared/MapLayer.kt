package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** A map layer of the catalogue: its key for grid requests, label, legend scale and unit. */
@Serializable
data class MapLayer(
    val key: String,
    val label: String = "",
    val scale: List<ColorStop> = emptyList(),
    val unit: String = "",
)
