package com.ixnenor.shared

// True when the server copy already reflects the pending change (deleted, or bumped by one version with the same fields).
fun mutationAlreadyApplied(operation: PendingLocation, location: CloudLocation?): Boolean {
    if (operation.delete) {
        // A delete counts as applied when the server row is soft-deleted, or when a never-synced
        // location (version 0) has no server row.
        return location?.deletedAt != null || (location == null && operation.location.version == 0)
    }
    return location != null &&
        location.deletedAt == null &&
        location.version == operation.location.version + 1 &&
        location.name == operation.location.name &&
        location.place().key == operation.location.place().key &&
        location.timezone == operation.location.timezone &&
        location.position == operation.location.position &&
        (location.icon ?: "📍") == (operation.location.icon ?: "📍")
}

// Server locations that are not deleted, with pending changes applied on top, ordered by position, name and id.
fun visibleCloudLocations(state: LocationSyncState): List<CloudLocation> {
    // Soft-deleted server rows are dropped first, so a pending update can still bring one back.
    val locations = state.server.filter { it.deletedAt == null }.associateBy { it.id }.toMutableMap()
    state.pending.forEach { operation ->
        if (operation.delete) locations.remove(operation.location.id) else locations[operation.location.id] = operation.location
    }
    return locations.values.sortedWith(compareBy<CloudLocation>({ it.position }, { it.name }, { it.id }))
}
