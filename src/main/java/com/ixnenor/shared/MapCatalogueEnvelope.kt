/*
 * Wraps the catalogue under a top-level data key for decoding.
 */
package com.ixnenor.shared

import kotlinx.serialization.Serializable

@Serializable
data class MapCatalogueEnvelope(val data: MapCatalogue)
