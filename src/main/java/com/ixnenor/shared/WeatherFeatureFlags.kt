/*
 * Serializable feature switches; the life guide stays enabled when its JSON field is absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherFeatureFlags(
    @SerialName("life_guide_enabled")
    val lifeGuideEnabled: Boolean = true,
)
