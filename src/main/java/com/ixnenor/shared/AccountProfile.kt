package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in account. */
@Serializable
data class AccountProfile(
    val id: Long,
    val username: String = "",
    @SerialName("is_admin") val isAdmin: Boolean = false,
)
