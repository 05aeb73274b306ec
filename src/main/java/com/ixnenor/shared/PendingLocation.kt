package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** A local change to a synced location that the server has not confirmed yet. */
@Serializable
data class PendingLocation(
    val location: CloudLocation,
    val delete: Boolean = false,
)
