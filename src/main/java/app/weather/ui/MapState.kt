/*
 * An immutable snapshot of the map screen: the chosen place, layer and model, forecast offset and
 * playback, radar and lightning data with their loading flags, the sampled or touched value, the
 * permission flags and a message. Being a data class, it is changed by building copies.
 */
package app.weather.ui

import com.ixnenor.shared.LightningData
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapField
import com.ixnenor.shared.MapGrid
import com.ixnenor.shared.Place
import com.ixnenor.shared.RadarSource
import com.ixnenor.shared.SupplementsData

/**
 * Only selectedModel, isRadarPlaying and isLayerMenuOpen have defaults, so every other field must
 * be passed.
 */
data class MapState(
    val place: Place?,
    val catalogue: MapCatalogue?,
    val selectedLayer: String,
    val selectedModel: String? = null,
    val offsetHours: Int,
    val isPlaying: Boolean,
    val mode: DataSource,
    val radarProvider: String,
    val radarFrames: RadarSource?,
    val currentRadarFrameIndex: Int,
    val isRadarPlaying: Boolean = false,
    val showLightning: Boolean,
    val lightningData: LightningData?,
    val lightningListening: Boolean,
    val grid: MapGrid?,
    val gridField: MapField?,
    val sampledValue: Double?,
    val touchedCoord: Pair<Double, Double>?,
    val touchedValue: Double?,
    val loadingGrid: Boolean,
    val loadingRadar: Boolean,
    val loadingLightning: Boolean,
    val message: String?,
    val radarAllowed: Boolean,
    val lightningAllowed: Boolean,
    val modelChoiceAllowed: Boolean,
    val supplements: SupplementsData?,
    val loadingSupplements: Boolean,
    val isLayerMenuOpen: Boolean = false,
)
