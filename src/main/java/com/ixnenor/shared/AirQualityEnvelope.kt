package com.ixnenor.shared

import kotlinx.serialization.Serializable

// Response shape: air quality data together with its metadata.

@Serializable
data class AirQualityEnvelope(
    val data: AirQualityData,
    val meta: WeatherMeta,
)
