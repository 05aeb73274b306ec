/*
 * Serializable result with strike count, nullable nearest distance in kilometres, and alert flag.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LightningSummary(
    val strikeCount: Int,
    val nearestDistanceKm: Double?,
    val isAlert: Boolean,
)
