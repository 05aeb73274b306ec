/*
 * Login credentials serialized with kotlinx.serialization; deviceName is written and read under
 * the key device_name.
 */
package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginInput(
    val username: String,
    val password: String,
    @SerialName("device_name") val deviceName: String,
)
