/*
 * Holds one serialized cloud location and converts it into a Place, putting a default icon in when
 * none is set.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudLocation(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String = "auto",
    val version: Int = 0,
    val position: Int = 0,
    val icon: String? = "\uD83D\uDCCD",
    @SerialName("deleted_at") val deletedAt: String? = null,
    val notifications: CloudLocationNotifications? = null,
) {
    /**
     * A blank or whitespace-only icon also gets the default here, since "  " trims to empty, while
     * place() replaces only a null icon.
     */
    val displayIcon: String
        get() = icon?.trim()?.takeIf { it.isNotEmpty() } ?: "\uD83D\uDCCD"

    fun place(): Place = Place(
        name = name,
        lat = latitude,
        lon = longitude,
        timezone = timezone,
        icon = icon ?: "\uD83D\uDCCD",
    )
}
