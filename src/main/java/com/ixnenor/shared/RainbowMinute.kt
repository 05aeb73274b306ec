/*
 * Serializable record holding an optional time and type, plus a rate that defaults to 0.0.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class RainbowMinute(
    val time: Long? = null,
    val rate: Double = 0.0,
    val type: String? = null
)
