package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** A single weather result with its status and fetch time. */
@Serializable
data class ModelResult(
    val status: String,
    val data: WeatherData? = null,
    val fetched_at: String = "",
)
