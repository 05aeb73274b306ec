/*
 * Serializable payload wrapping a list of location order entries.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class LocationOrderInput(val locations: List<LocationOrderEntry>)
