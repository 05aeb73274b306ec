/*
 * Serializable pair of period and text strings, each optional when decoded.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class InterpretationTimelineItem(
    val period: String = "",
    val text: String = "",
)
