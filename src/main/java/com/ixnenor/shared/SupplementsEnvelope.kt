package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * Envelope wrapping supplements data
 */
@Serializable
data class SupplementsEnvelope(
    val data: SupplementsData? = null
)
