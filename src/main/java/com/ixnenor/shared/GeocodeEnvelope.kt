/*
 * Serializable envelope for a list of Place values; a missing data field decodes as an empty list.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class GeocodeEnvelope(val data: List<Place> = emptyList())
