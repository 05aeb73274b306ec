/*
 * Serializable weather metadata whose snake_case keys map to camelCase fields. Every field has a
 * default, so missing keys still decode.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherMeta(
    val cache: String = "",
    val model: String = "",
    @SerialName("fetched_at") val fetchedAt: String = "",
    @SerialName("refresh_error") val refreshError: String? = null,
    @SerialName("feature_flags") val featureFlags: WeatherFeatureFlags = WeatherFeatureFlags(),
)
