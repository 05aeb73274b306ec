package com.ixnenor.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A gridded map layer ([lats] x [lons] with [values]) plus the per-layer
 *  legend/label metadata. All fields have defaults, so keys missing from
 *  the payload still decode. */
@Serializable
data class MapGrid(
    val layer: String = "",
    val label: String = "",
    val unit: String = "",
    val accumulates: Boolean = false,
    val scale: List<ColorStop> = emptyList(),
    val model: String? = null,
    @SerialName("model_label") val modelLabel: String = "",
    @SerialName("offset_hours") val offsetHours: Int = 0,
    @SerialName("valid_at") val validAt: String = "",
    val bbox: MapBox = MapBox(),
    @SerialName("step_lat") val stepLat: Double = 0.0,
    @SerialName("step_lon") val stepLon: Double = 0.0,
    val lats: List<Double> = emptyList(),
    val lons: List<Double> = emptyList(),
    val values: List<Double?> = emptyList(),
    val min: Double? = null,
    val max: Double? = null,
)
