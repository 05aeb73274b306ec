/*
 * Models a system status snapshot of version and build details plus nested sections, for decoding
 * with kotlinx.serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to empty or zero values.
 */
@Serializable
data class SystemStatusData(
    val version: String = "",
    val build: Int = 0,
    val timestamp: String = "",
    val operations: SystemOperations = SystemOperations(),
    val quotas: SystemQuotas = SystemQuotas(),
    val lightning: SystemLightning = SystemLightning(),
    val cache: SystemCache = SystemCache(),
    @SerialName("data_sources") val dataSources: SystemDataSources = SystemDataSources()
)
