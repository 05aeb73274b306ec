/*
 * Wraps the status snapshot under a data key, which falls back to an all-default snapshot when
 * absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class SystemStatusEnvelope(
    val data: SystemStatusData = SystemStatusData()
)
