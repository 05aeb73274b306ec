/*
 * Serializable pairing of a string id with an integer version.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LocationOrderEntry(
    val id: String,
    val version: Int,
)
