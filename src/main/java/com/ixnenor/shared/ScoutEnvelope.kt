/*
 * Pairs ScoutData with ScoutMeta; neither has a default, so both must be present.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ScoutEnvelope(
    val data: ScoutData,
    val meta: ScoutMeta,
)
