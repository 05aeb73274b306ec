/*
 * Holds the map screen's smaller composables: the search bar and point picker, the layer chips and
 * icons, the bottom sheet, the layer panel, the segmented layer selector and a chip field. Several
 * of these take an explicit Composer and changed flag instead of being called from composable
 * code, and drawWith runs their content with that composer. The bottom sheet reads the MapState
 * held in a MutableState and sends each user choice to MapViewModel's setters. State therefore
 * flows from the view model into the UI, and actions flow back through the view model.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place
import com.ixnenor.shared.timelineDays
import com.ixnenor.shared.weatherNumber
import java.util.Locale
import u.erased

// The map screen's smaller parts, under the names MapScreenLambda, MapLayerPickerContent,
// RadarTimelineBar and PlaceMapTopBar call them by.

/** Draws [content] with the caller's [composer], as the minified code calls a composable. */
fun drawWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    // At run time Compose calls a composable lambda as a function of a Composer and a changed
    // flag. The cast exposes that form so the content joins the caller's composition at its
    // current position.
    content.erased<(Composer, Int) -> Unit>()(composer, changed)
}

/** A choice of the map screen's lists; [key] is what the choice sends. */
data class MapOption(val key: String, val label: String)

/**
 * Locale.ROOT keeps a dot as the decimal separator in every device language. Example: (41.0082,
 * 28.97841) gives "41.0082°, 28.9784°".
 */
fun formatCoordinates(latitude: Double, longitude: Double): String =
    String.format(Locale.ROOT, "%.4f°, %.4f°", latitude, longitude)

/**
 * The search bar over the map: finds the saved places by name, or a point written as "lat, lon".
 * Its text lives in the bar, so a new key starts it empty.
 */
@Composable
fun MapSearchBar(
    place: Place,
    places: List<Place>,
    query: String,
    onLayerListVisible: (Boolean) -> Unit,
    onOpenPicker: () -> Unit,
    onSearchActive: () -> Unit,
    onPoint: (Double, Double) -> Unit,
    @Suppress("UNUSED_PARAMETER") onFramesLoaded: (Int, Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") onFrameChange: (Int, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpacity: (Double, Boolean) -> Unit,
    onPlacePicked: (Place, Double, Double) -> Unit,
) {
    /**
     * Remembered with no key, so query only sets the starting text. Later changes to query do not
     * reach a bar that is already shown.
     */
    val text = remember { mutableStateOf(query) }
    Column(Modifier.statusBarsPadding().padding(start = 12.dp, top = 72.dp).fillMaxWidth(0.62f)) {
        Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    text.value,
                    {
                        // Each keystroke stores the text, reports that search is active and hides
                        // the layer list, in that order.
                        text.value = it
                        onSearchActive()
                        onLayerListVisible(false)
                    },
                    Modifier.weight(1f),
                    placeholder = RadarPanelContent(27).erased(),
                    singleLine = true,
                )
                // The button shows the current place's icon and opens the point picker.
                IconButton(onOpenPicker) { Text(place.displayIcon) }
            }
        }
        // Trimmed so that leading or trailing spaces neither block a coordinate match nor count as
        // a name search.
        val typed = text.value.trim()
        // Parts that are not numbers are dropped, and exactly two numbers make a point. Example:
        // "41.01, 28.97" gives [41.01, 28.97]. "41.01" gives one number and falls through to the
        // name search. "x, 41, 29" still gives a point.
        val point = typed.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
        if (point != null) {
            // The first number is passed as latitude and the second as longitude.
            TextButton({ onPoint(point[0], point[1]) }) { Text(formatCoordinates(point[0], point[1])) }
        } else if (typed.isNotEmpty()) {
            // Case-insensitive substring match on the name. Empty text lists nothing, and no match
            // lists nothing.
            for (match in places.filter { it.name.contains(typed, ignoreCase = true) }) {
                // The picked place is sent together with its own coordinates.
                TextButton({ onPlacePicked(match, match.lat, match.lon) }) { Text("${match.displayIcon} ${match.name}") }
            }
        }
    }
}

/** Picking a point: the search bar steps aside, so a tap on the map shows that point; closing ends it. */
@Composable
fun MapPlacePicker(onClose: () -> Unit) {
    Surface(
        Modifier.statusBarsPadding().padding(start = 12.dp, top = 72.dp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("\ud83d\udccd", Modifier.padding(start = 12.dp))
            IconButton(onClose, content = RadarPanelContent(22).erased())
        }
    }
}

/** The layer chip of the top bar and the map: "Radar", or the layer's name. */
@Composable
fun MapLayerChipContent(mapState: MutableState<MapState>) {
    // Read once here, so the chip recomposes whenever mapState changes.
    val state = mapState.value
    Box(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        if (state.mode == DataSource.RADAR) {
            RadarPanelContent(16)(currentComposer, 0)
        } else {
            // Falls back to the raw layer key when the catalogue is not loaded or has no layer
            // with that key. Example: "temperature_2m" with no catalogue shows "temperature_2m".
            Text(state.catalogue?.layers?.firstOrNull { it.key == state.selectedLayer }?.label ?: state.selectedLayer)
        }
    }
}

/**
 * Forwards to MapLayerChipContent and does not read opacity.
 */
@Composable
fun LayerChipContent(mapState: MutableState<MapState>, @Suppress("UNUSED_PARAMETER") opacity: MutableDoubleState) =
    MapLayerChipContent(mapState)

@Composable
fun PointInfoCardContent(
    valueText: String,
    coordinates: String,
    latitude: Double,
    longitude: Double,
    viewModel: MapViewModel,
    onPlaceSelected: (Place) -> Unit,
    onPointChange: (Pair<Double, Double>?) -> Unit,
    mapState: MutableState<MapState>,
) {
    // Turns the place-based callback into a coordinate pair for onPointChange.
    PlaceWeatherContent(valueText, coordinates, latitude, longitude, viewModel, onPlaceSelected, { onPointChange(it.lat to it.lon) }, mapState)()
}

@Composable
fun PanelToggleIcon(expanded: Boolean) {
    // One of two RadarPanelContent icons, chosen by expanded.
    Box(contentAlignment = Alignment.Center) { RadarPanelContent(if (expanded) 7 else 15)(currentComposer, 0) }
}

@Composable
fun LayerListIcon() {
    Box(contentAlignment = Alignment.Center) { RadarPanelContent(14)(currentComposer, 0) }
}

@Composable
fun LayerListBadge(showLayerList: MutableState<Boolean>) {
    // One of two marks, chosen by whether the layer list is shown, in the theme's primary colour.
    Box(contentAlignment = Alignment.Center) { Text(if (showLayerList.value) "\u25cf" else "\u25cb", color = MaterialTheme.colorScheme.primary) }
}

/** A plain dot of [color]. */
@Composable
fun PulsingDot(color: Color) {
    // Draws a fixed 8 dp circle. Nothing here animates it.
    Box(Modifier.size(8.dp).clip(CircleShape).background(color))
}

val BackButtonContent: @Composable () -> Unit = RadarPanelContent(23).erased()

val MapActionButtonContent: @Composable () -> Unit = RadarPanelContent(21).erased()

/**
 * These hold the RadarPanelContent objects themselves, typed as Any, and are built once when the
 * file's class loads.
 */
val backIcon: Any = RadarPanelContent(12)
val radarIcon: Any = RadarPanelContent(16)
val menuIcon: Any = RadarPanelContent(14)

/**
 * The bottom sheet: the map mode and lightning, the layer and base map picker while the layer list is
 * open, the data sources, and the radar timeline with its panel.
 */
@Composable
fun MapBottomSheetContent(
    panelExpanded: MutableState<Boolean>,
    layer: MapLayer,
    mapState: MutableState<MapState>,
    selectedSourceKey: MutableState<String?>,
    selectedTime: MutableLongState,
    selectedDay: MutableIntState,
    selectedHour: MutableIntState,
    viewModel: MapViewModel,
    onPointChange: (Pair<Double, Double>?) -> Unit,
    @Suppress("UNUSED_PARAMETER") probeValue: MutableState<Double?>,
    catalogue: MapCatalogue,
    @Suppress("UNUSED_PARAMETER") mapOptions: MutableState<List<MapOption>>,
    @Suppress("UNUSED_PARAMETER") savedPlaces: List<Place>,
    @Suppress("UNUSED_PARAMETER") selectedOptionKey: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") sheetOffset: MutableFloatState,
    place: Place,
    showLayerList: MutableState<Boolean>,
) {
    // The MapPage that PlaceDetailScreen provides. Without a provider this is a fresh page with no
    // WebView.
    val page = LocalMapPage.current
    val playing = remember { mutableStateOf(false) }
    // Restarts, cancelling the previous run, whenever playing or the hour changes. It sits before
    // the early return, so it keeps running while the panel is collapsed.
    LaunchedEffect(playing.value, selectedHour.intValue) { RadarAnimationJob(playing, selectedHour, selectedDay, page.webView) }
    // When collapsed, nothing below is composed. sourcesOpen then leaves the composition and
    // starts false again on reopening.
    if (!panelExpanded.value) return
    val state = mapState.value
    val sourcesOpen = remember { mutableStateOf(false) }
    Column(Modifier.padding(top = 8.dp)) {
        Row(Modifier.padding(horizontal = 14.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            SingleChoiceSegmentedButtonRow(Modifier.weight(1f)) {
                // itemShape(index, 2) rounds only the outer ends of the two-button row. This
                // button is checked in forecast mode.
                SegmentedButton(
                    state.mode == DataSource.FORECAST, ActionLambda(viewModel::setMode, 1).erased(), SegmentedButtonDefaults.itemShape(0, 2),
                    label = RadarPanelContent(13).erased(),
                )
                SegmentedButton(
                    state.mode == DataSource.RADAR, ActionLambda(viewModel::setMode, 2).erased(), SegmentedButtonDefaults.itemShape(1, 2),
                    label = RadarPanelContent(16).erased(),
                )
            }
            // The lightning chip appears only when the state allows lightning.
            if (state.lightningAllowed) {
                FilterChip(state.showLightning, MapModeToggle(viewModel, 0).erased(), { Text("\u26a1") })
            }
        }
        // The panel is open if either the local flag or the view model's menu flag is set.
        if (showLayerList.value || state.isLayerMenuOpen) {
            // Clears the local flag. It toggles the view model's menu only when that menu is open,
            // because toggleLayerMenu flips the value and would otherwise open it.
            val close = {
                showLayerList.value = false
                if (mapState.value.isLayerMenuOpen) viewModel.toggleLayerMenu()
            }
            // A null source key falls back to "voyager".
            @Suppress("UNCHECKED_CAST")
            MapPanel(
                place, state, layer, selectedSourceKey.value ?: "voyager",
                MapSettingsCallback(2, selectedSourceKey as MutableState<Any?>, page.webView as MutableState<Any?>),
                close,
                { picked: MapLayer ->
                    viewModel.setMode(DataSource.FORECAST)
                    // Forecast mode is set first. selectLayer then reloads the grid for the new
                    // layer.
                    viewModel.selectLayer(picked.key)
                },
                { viewModel.setMode(DataSource.RADAR) },
                { sourcesOpen.value = !sourcesOpen.value },
                currentComposer, 0,
            )
        }
        // The sources section is shown only after the panel's menu action or the sheet toggles it.
        if (sourcesOpen.value) {
            Column(Modifier.padding(horizontal = 14.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { RadarPanelContent(6)(currentComposer, 0) }
                    IconButton({ sourcesOpen.value = false }, content = RadarPanelContent(22).erased())
                }
                RadarPanelContent(9)(currentComposer, 0)
            }
        }
        // The days list is recomputed on every recomposition from the current time and the
        // catalogue's hour range.
        RadarTimelineBar(
            remember { mutableStateOf(true) }, layer, mapState, playing, selectedTime, selectedDay, selectedHour, viewModel,
            { picked: Place -> onPointChange(picked.lat to picked.lon) }, sourcesOpen, catalogue, sourcesOpen,
            timelineDays(System.currentTimeMillis(), catalogue.minOffsetHours, catalogue.maxOffsetHours),
            remember { mutableStateOf(false) }, remember { mutableFloatStateOf(0.8f) }, place, page.webView,
        )
    }
}

/** The layer and base map picker in a card, restarted as MapLayerPickerContent's kind 1. */
fun MapPanel(
    place: Place, mapState: MapState, layer: MapLayer, selectedKey: String, onSelect: (String) -> Unit,
    onBack: () -> Unit, onLayerChange: (MapLayer) -> Unit, onRadar: () -> Unit, onMenu: () -> Unit,
    composer: Composer, changed: Int,
) {
    // MapPanel is a plain function, so it opens its own restart group with a fixed key.
    // endRestartGroup returns null when nothing inside read any state, and in that case no restart
    // scope is registered.
    val restart = composer.startRestartGroup(0x4d617050)
    drawWith(restart, changed) {
        Surface(Modifier.padding(horizontal = 14.dp, vertical = 6.dp), shape = MaterialTheme.shapes.large, tonalElevation = 2.dp) {
            MapLayerPickerContent(selectedKey, onSelect, onBack, onRadar, onMenu, place, mapState, layer, onLayerChange)(currentComposer, 0)
        }
    }
    restart.endRestartGroup()?.updateScope(
        MapLayerPickerContent(place, mapState, layer, selectedKey, onSelect, onBack, onLayerChange, onRadar, onMenu, changed),
    )
}

/** The catalogue's first [count] layers as segments; the chosen one is the state's layer in forecast mode. */
class LayerSelectorContent(
    private val state: MapState,
    private val count: Int,
    private val onLayerChange: (MapLayer) -> Unit,
) : (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    /**
     * Layers are capped at count. Example: a catalogue of five with count 3 gives three segments.
     * No segments are shown while the catalogue is null.
     */
    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) = drawWith(composer, changed) {
        val layers = state.catalogue?.layers.orEmpty().take(count)
        // No segment is checked in radar mode. itemShape uses the real number of segments, so the
        // outer ends stay rounded when there are fewer than count.
        layers.forEachIndexed { index, item ->
            scope.SegmentedButton(
                state.mode == DataSource.FORECAST && state.selectedLayer == item.key, { onLayerChange(item) },
                SegmentedButtonDefaults.itemShape(index, layers.size), label = { Text(item.label, maxLines = 1) },
            )
        }
    }
}

/** A [label] over chips of [options] (key to label); [selected] is the chosen key, [onSelect] gets a key. */
@OptIn(ExperimentalLayoutApi::class)
fun SuggestionField(
    changed: Int,
    onSelect: Function1<*, *>,
    composer: Composer,
    label: String,
    selected: String?,
    options: List<Pair<String, String>>,
) = drawWith(composer, changed) {
    // onSelect is cast to (String) -> Unit only when a chip is clicked, so it must accept a String
    // key. A null selected checks no chip.
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((key, text) in options) {
                @Suppress("UNCHECKED_CAST")
                FilterChip(key == selected, { (onSelect as (String) -> Unit)(key) }, { Text(text) })
            }
        }
    }
}

/** The blue of rain to come. */
val PrecipBlue = Color(0xFF3B82F6)

/** The next three hours: the highest chance of rain and the rain to fall. */
@Composable
fun NextHoursContent(precipMax: Long, rain: Double) {
    // The percent sign comes before the number. Example: precipMax 40 shows "%40". The rain is
    // formatted by weatherNumber with 1 as its second argument.
    Text("\u23f1\ufe0f 3 sa: %$precipMax \u00b7 ${weatherNumber(rain, 1)} mm", Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
}
