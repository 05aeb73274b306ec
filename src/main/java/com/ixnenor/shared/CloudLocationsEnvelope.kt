/*
 * Wraps a list of CloudLocation values under a serialized "data" key.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class CloudLocationsEnvelope(
    val data: List<CloudLocation>,
)
