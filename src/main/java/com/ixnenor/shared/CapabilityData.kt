package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Capability DTO ──────────────────────────────────────────────

@Serializable
data class CapabilityData(
    val features: Map<String, Boolean> = emptyMap(),
    @SerialName("guest_access_enabled") val guestAccessEnabled: Boolean = true,
)
