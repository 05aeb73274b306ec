package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body that redeems an access code for a guest identity. */
@Serializable
data class GuestAccessCodeInput(
    val code: String,
    @SerialName("guest_token") val guestToken: String,
)
