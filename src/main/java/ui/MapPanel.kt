// The map panel's controls (app/sync/MapPanelContent, kind 2) under the names it calls them by:
// the radar controls, the forecast timeline, the colour legend and the state summary.
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.weather.ui.DataSource
import app.weather.ui.RadarPanelContent
import app.weather.ui.SuggestionField
import app.weather.ui.drawWith
import app.weather.ui.radarProviderLabel
import com.ixnenor.shared.ColorStop
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.TimelineDay
import com.ixnenor.shared.legendStops
import com.ixnenor.shared.offsetLabel
import com.ixnenor.shared.weatherNumber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Aliases only, so values and constructors are the app.weather.ui types themselves, under the
 * names this panel's callers use.
 */
typealias MapUiState = app.weather.ui.MapState
typealias MapMode = DataSource
typealias PlaceCallback = app.weather.ui.ActionCallback
typealias StateCallback = app.weather.ui.WebMapStateAction
typealias FrameSelectCallback = app.weather.ui.ForecastCallbacks

/** The radar providers the backend and RainViewer serve. */
private val radarProviders = listOf("rainbow", "tomorrow", "both", "composite", "rainviewer")

/**
 * The radar's controls: the provider, the frame (with its time, and the nowcast mark on a future
 * frame), play, the layer's opacity, its attribution, the place, and the data sources button.
 */
@Suppress("UNCHECKED_CAST")
fun RadarControls(
    provider: String, onProviderChange: Function1<*, *>, frameCount: Int, frameIndex: Int, frameTime: Long,
    playing: Boolean, opacity: Float, attribution: String, future: Boolean, loading: Boolean,
    supplements: SupplementsData?, loadingSupplements: Boolean, placeName: String, onTogglePlay: () -> Unit,
    onFrameSelect: Function1<*, *>, onOpacityChange: Function1<*, *>, onSources: () -> Unit, onPlace: (() -> Unit)?,
    composer: Composer, changed: Int,
) = drawWith(composer, changed) {
    // The controls stack top to bottom with 4 dp between them.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each provider id is paired with its display label; the chosen id goes to
        // onProviderChange, cast unchecked to a String callback.
        SuggestionField(0, onProviderChange as (String) -> Unit, currentComposer, "Radar", provider, radarProviders.map { it to radarProviderLabel(it) })
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // With no frames, the play row and frame slider are skipped, leaving the opacity,
        // attribution and place rows.
        if (frameCount > 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onTogglePlay) { Text(if (playing) "⏸" else "▶") }
                // frameTime is in seconds, so it is multiplied by 1000 for Date; the hour and
                // minute follow the device's time zone.
                Text(SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr-TR")).format(Date(frameTime * 1000L)))
                if (future) RadarPanelContent(17)(currentComposer, 0)
            }
            // The slider has one stop per frame: 5 frames give range 0..4 with 3 steps, stops 0 to
            // 4. The value is clamped into range, and the position is rounded before
            // onFrameSelect. The range end is kept at 1 or more, so a single frame still has a
            // non-empty range.
            Slider(
                frameIndex.coerceIn(0, frameCount - 1).toFloat(), { (onFrameSelect as (Int) -> Unit)(it.roundToInt()) },
                valueRange = 0f..(frameCount - 1).coerceAtLeast(1).toFloat(), steps = (frameCount - 2).coerceAtLeast(0),
            )
        }
        // Continuous, and the lowest opacity is 0.2, so the layer never fully disappears.
        Slider(opacity, { (onOpacityChange as (Float) -> Unit)(it) }, valueRange = 0.2f..1f)
        Text(attribution, style = MaterialTheme.typography.labelSmall)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The place button appears only when a callback is given.
            if (onPlace != null) {
                TextButton(onPlace) { Text("\ud83d\udccd $placeName") }
            }
            // Takes the first minute's rate of the nowcast, or of the radar nowcast when the
            // nowcast is absent; it is null when either list is empty.
            val rate = (supplements?.nowcast ?: supplements?.radarNowcast)?.minutes?.firstOrNull()?.rate
            // Hidden while supplements load and when no rate is known.
            if (!loadingSupplements && rate != null) Text("${weatherNumber(rate, 1)} mm/sa")
            TextButton(onSources) { RadarPanelContent(11)(currentComposer, 0) }
        }
    }
}

/** The forecast hours of [timeline] (its days' offsets): play, the hour's label and a slider over them. */
@Suppress("UNCHECKED_CAST")
fun TimelineControls(
    timeline: List<*>, selectedOffset: Int, playing: Boolean, onSelect: Function1<*, *>, onTogglePlay: () -> Unit,
    composer: Composer, changed: Int,
) = drawWith(composer, changed) {
    // The days' offsets in list order, joined into one sequence that the slider indexes.
    val offsets = timeline.flatMap { (it as TimelineDay).offsets }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onTogglePlay) { Text(if (playing) "⏸" else "▶") }
        Text(offsetLabel(System.currentTimeMillis(), selectedOffset))
    }
    // A slider needs at least two offsets; with one, steps would be negative.
    if (offsets.size > 1) {
        // The slider moves over indexes but reports offsets: for offsets [0, 3, 6], position 2
        // sends 6; an offset not in the list shows at index 0.
        Slider(
            offsets.indexOf(selectedOffset).coerceAtLeast(0).toFloat(), { (onSelect as (Int) -> Unit)(offsets[it.roundToInt()]) },
            valueRange = 0f..(offsets.size - 1).toFloat(), steps = offsets.size - 2,
        )
    }
}

/** The layer's colour scale from its first to its last stop, and the colour guide button. */
fun ColorLegend(scale: List<ColorStop>, unit: String, onGuide: () -> Unit, composer: Composer, changed: Int) = drawWith(composer, changed) {
    val stops = legendStops(scale)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The scale bar and its end values need two or more stops; otherwise only the guide button
        // shows.
        if (stops.size > 1) {
            Text(weatherNumber(stops.first().value, 1))
            // weight(1f) gives the 10 dp bar all the width left after the two labels.
            Box(Modifier.weight(1f).height(10.dp).background(Brush.horizontalGradient(stops.map { Color(it.color) })))
            Text("${weatherNumber(stops.last().value, 1)} $unit")
        }
        // The guide button is drawn even when the scale has too few stops.
        Box(Modifier.clickable(onClick = onGuide)) { RadarPanelContent(19)(currentComposer, 0) }
    }
}

/** A summary of the map's state: its message, or what the radar or the layer shows. */
fun MapStateContent(state: MutableState<*>, @Suppress("UNUSED_PARAMETER") changed: Int): @Composable () -> Unit = {
    val map = state.value as MapUiState
    val grid = map.grid
    val text = map.message ?: when {
        // A message, when set, replaces this summary; radar mode shows the attribution and the
        // frame count, 0 when no frames are loaded.
        map.mode == DataSource.RADAR -> "${map.radarFrames?.attribution.orEmpty()} · ${map.radarFrames?.frames?.size ?: 0}"
        // Otherwise the grid's label, model, range with one decimal and unit are shown; with
        // neither radar nor grid, the text is empty.
        grid != null -> "${grid.label} · ${grid.modelLabel} · ${weatherNumber(grid.min, 1)}–${weatherNumber(grid.max, 1)} ${grid.unit}"
        else -> ""
    }
    Column(Modifier.padding(10.dp)) {
        Text(text, style = MaterialTheme.typography.bodySmall)
        // The lightning count shows only when there is lightning data and showLightning is on.
        map.lightningData?.takeIf { map.showLightning }?.let { Text("\u26a1 ${it.total}", style = MaterialTheme.typography.bodySmall) }
    }
}
