/*
 * Serializable wrapper that carries an AccountProfile under a "data" field.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ProfileEnvelope(
    val data: AccountProfile,
)
