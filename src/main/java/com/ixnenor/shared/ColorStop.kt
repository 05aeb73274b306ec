/*
 * A serializable stop at a numeric value; omitted fields default to an empty color list and alpha
 * 1.0.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ColorStop(
    val value: Double,
    val color: List<Int> = emptyList(),
    val alpha: Double = 1.0,
)
