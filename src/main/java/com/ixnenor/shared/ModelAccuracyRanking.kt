/*
 * Serializable accuracy-ranking entry for one model, with a score and nullable per-variable error
 * fields.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when keys are absent.
 */
@Serializable
data class ModelAccuracyRanking(
    val model: String = "",
    val name: String = "",
    val agency: String = "",
    val resolution_km: Double? = null,
    val score: Double = 0.0,
    val temp_mae: Double? = null,
    val precip_mae: Double? = null,
    val wind_mae: Double? = null,
    val sample_count: Int = 0,
)
