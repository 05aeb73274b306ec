package com.ixnenor.shared

import kotlinx.serialization.Serializable

/** The session token a successful login returns. */
@Serializable
data class LoginData(val token: String)
