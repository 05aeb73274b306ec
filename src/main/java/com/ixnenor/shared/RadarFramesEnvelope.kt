package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * Radar frames response: the source data together with its metadata.
 */
@Serializable
data class RadarFramesEnvelope(
    val data: RadarSource,
    val meta: RadarMeta,
)
