package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** Envelope pairing a map grid with its metadata. */
@Serializable
data class MapGridEnvelope(
    val data: MapGrid,
    val meta: MapGridMeta,
)
