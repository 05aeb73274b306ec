/*
 * Serializable sync snapshot holding server locations, pending changes and conflict strings, each
 * list defaulting to empty.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LocationSyncState(
    val server: List<CloudLocation> = emptyList(),
    val pending: List<PendingLocation> = emptyList(),
    val conflicts: List<String> = emptyList()
)
