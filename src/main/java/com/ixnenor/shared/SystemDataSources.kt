/*
 * Holds string identifiers and on/off flags, each mapped to a snake_case key for
 * kotlinx.serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes using the value
 * shown, and a no-argument call builds the full default set.
 */
@Serializable
data class SystemDataSources(
    @SerialName("core_primary_model") val corePrimaryModel: String = "ecmwf_ifs025",
    @SerialName("fusion_enabled") val fusionEnabled: Boolean = true,
    @SerialName("fusion_soil_model") val fusionSoilModel: String = "icon_seamless",
    @SerialName("fusion_convection_model") val fusionConvectionModel: String = "gfs_seamless",
    @SerialName("fusion_confidence_scoring") val fusionConfidenceScoring: Boolean = true,
    @SerialName("mgm_radar_enabled") val mgmRadarEnabled: Boolean = true,
    @SerialName("rainviewer_enabled") val rainviewerEnabled: Boolean = true
)
