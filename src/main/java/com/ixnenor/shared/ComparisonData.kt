/*
 * Pairs a list of model names with a map of ModelResult keyed by string; nothing checks that the
 * keys match.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonData(
    val models: List<String>,
    val results: Map<String, ModelResult>,
)
