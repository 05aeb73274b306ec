/*
 * Serializable wrapper whose single data field carries the comparison payload.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonEnvelope(val data: ComparisonData)
