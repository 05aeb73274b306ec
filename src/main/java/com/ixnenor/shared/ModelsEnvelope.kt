/*
 * Wraps a list of ModelInfo entries under one serializable data field.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * data has no default, so decoding fails when that field is missing.
 */
@Serializable
data class ModelsEnvelope(
    val data: List<ModelInfo>
)
