/*
 * Serializable pairing of a WeatherData payload with its WeatherMeta.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class WeatherEnvelope(
    val data: WeatherData,
    val meta: WeatherMeta,
)
