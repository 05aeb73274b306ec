/*
 * Wraps a CapabilityData under a "data" key for kotlinx serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * With no default, decoding fails when the "data" key is absent.
 */
@Serializable
data class CapabilityEnvelope(val data: CapabilityData)
