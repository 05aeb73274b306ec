/*
 * Wraps ModelAccuracyData under a required data key, which has no default.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ModelAccuracyEnvelope(
    val data: ModelAccuracyData,
)
