/*
 * Serializable accuracy payload of model rankings and optional category champions; every field has
 * a default, so absent JSON keys decode to that default.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ModelAccuracyData(
    val rankings: List<ModelAccuracyRanking> = emptyList(),
    val champions: ModelAccuracyCategoryChampions? = null,
    val is_global_fallback: Boolean = false,
    val evaluation_method: String = "multi_model_consensus",
    val evaluation_window_days: Int = 30,
    val disclaimer: String = "",
)
