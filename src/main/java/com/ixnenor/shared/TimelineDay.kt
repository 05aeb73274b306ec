/*
 * Plain immutable value pairing a day key and two labels with integer offsets.
 */
package com.ixnenor.shared

data class TimelineDay(
    val key: String,
    val label: String,
    val fullLabel: String,
    val offsets: List<Int>,
)
