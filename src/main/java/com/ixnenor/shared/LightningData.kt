/*
 * Serializable lightning strike batch; missing JSON keys fall back to defaults, and windowMinutes
 * maps to "window_minutes".
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LightningData(
    val strikes: List<LightningStrike> = emptyList(),
    val total: Int = 0,
    @SerialName("window_minutes") val windowMinutes: Int = 30,
    val source: String = "",
)
