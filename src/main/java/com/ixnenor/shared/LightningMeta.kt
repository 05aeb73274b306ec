/*
 * Serializable flags that accompany strike data; each defaults to false when its JSON key is
 * absent.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LightningMeta(
    val truncated: Boolean = false,
    val listening: Boolean = false,
)
