package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Absent time, sequence and query decode to null, null and an empty map, so frames missing those
 * fields still parse.
 */
@Serializable
data class RadarFrame(
    val id: String,
    val time: Long? = null,
    val future: Boolean = false,
    val sequence: Int? = null,
    // Query parameters kept as JSON primitives; queryMap() yields their string content.
    val query: Map<String, JsonPrimitive> = emptyMap(),
) {
    /**
     * Query values as plain strings, taken from each primitive's content.
     */
    fun queryMap(): Map<String, String> = query.mapValues { (_, v) -> v.content }
}
