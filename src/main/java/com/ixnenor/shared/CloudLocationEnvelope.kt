/*
 * Wraps a single CloudLocation under a "data" key for serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class CloudLocationEnvelope(
    val data: CloudLocation,
)
