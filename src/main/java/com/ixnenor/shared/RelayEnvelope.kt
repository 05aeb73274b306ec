/*
 * Wraps a RelayOptions value under a single JSON key named data.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class RelayEnvelope(val `data`: RelayOptions)
