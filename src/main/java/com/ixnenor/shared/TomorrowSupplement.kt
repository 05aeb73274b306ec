/*
 * Serializable pair of an optional time string and nested next_3_hours readings, each null when
 * absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TomorrowSupplement(
    val time: String? = null,
    @SerialName("next_3_hours") val next3Hours: TomorrowNextThree? = null,
)
