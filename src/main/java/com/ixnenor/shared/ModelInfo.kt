/*
 * Serializable model reference: decoding requires id, while name defaults to empty.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class ModelInfo(
    val id: String,
    val name: String = "",
)
