/*
 * Serializable wrapper that holds one Place under the data key.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * An absent data key decodes to the default Place instead of failing.
 */
@Serializable
data class ReverseGeocodeEnvelope(val data: Place = Place("", 0.0, 0.0))
