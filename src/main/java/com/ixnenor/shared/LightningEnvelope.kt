/*
 * Pairs strike data with its metadata; neither field has a default, so decoding requires both
 * keys.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LightningEnvelope(
    val data: LightningData,
    val meta: LightningMeta,
)
