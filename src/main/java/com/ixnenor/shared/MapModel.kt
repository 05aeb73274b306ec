package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** A forecast model the map grid can be drawn from. */
@Serializable
data class MapModel(
    val id: String,
    val label: String = "",
)
