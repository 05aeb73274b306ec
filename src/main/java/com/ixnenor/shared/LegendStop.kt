/*
 * Plain, non-serializable record holding a numeric value, an offset and an Int color.
 */
package com.ixnenor.shared

data class LegendStop(
    val value: Double,
    val offset: Double,
    val color: Int
)
