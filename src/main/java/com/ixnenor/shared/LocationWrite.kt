package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** Request body that creates or updates one synced location of the account. */
@Serializable
data class LocationWrite(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val version: Int,
    val position: Int,
    val icon: String?,
)
