/*
 * Serializable value holding one strike's timestamp plus latitude and longitude.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LightningStrike(
    val ts: Long,
    val lat: Double,
    val lon: Double,
)
