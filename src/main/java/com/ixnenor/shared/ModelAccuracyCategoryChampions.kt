/*
 * Bundles one optional accuracy ranking for each of four categories into one serializable value.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that omits a category still decodes, leaving it null.
 */
@Serializable
data class ModelAccuracyCategoryChampions(
    val overall: ModelAccuracyRanking? = null,
    val temperature: ModelAccuracyRanking? = null,
    val precipitation: ModelAccuracyRanking? = null,
    val wind: ModelAccuracyRanking? = null,
)
