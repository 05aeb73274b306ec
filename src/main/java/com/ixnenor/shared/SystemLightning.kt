/*
 * Serializable lightning-feed settings and state, read from and written to snake_case JSON keys.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing a key still decodes; windowMinutes then becomes
 * 30.
 */
@Serializable
data class SystemLightning(
    val provider: String = "",
    val status: String = "",
    @SerialName("window_minutes") val windowMinutes: Int = 30,
    val enabled: Boolean = false,
    @SerialName("strikes_count") val strikesCount: Int = 0
)
