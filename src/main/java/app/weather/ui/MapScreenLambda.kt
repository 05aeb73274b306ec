/*
 * Lays out the map screen's overlay controls in two passes. The first pass wraps the area in a
 * BoxWithConstraints and calls the same function again with that box's scope. The second pass
 * places a top bar, a place picker or search bar, a layer chip with an optional point card, a
 * column of round buttons and a bottom sheet inside the box. All state lives in the MutableState
 * holders passed in: the overlays read them to decide what to show and write them from callbacks,
 * while map actions go through the view model. radarProviderLabel supplies the radar source text
 * shown in the point card.
 */
package app.weather.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place
import com.ixnenor.shared.weatherNumber

/**
 * mode 0 is the entry pass; any other mode expects a non-null constraintsScope, because align,
 * maxWidth and maxHeight below come from it, and a null scope there throws at the non-null
 * assertion.
 */
@Composable
internal fun MapScreenLambda(
    mode: Int,
    paddingValues: PaddingValues,
    constraintsScope: BoxWithConstraintsScope?,
    place: Place,
    places: List<Place>,
    viewModel: MapViewModel,
    onPlaceSelected: (Place) -> Unit,
    controlsVisible: MutableState<Boolean>,
    onClose: () -> Unit,
    mapState: MutableState<MapState>,
    layer: MapLayer,
    showPlacePicker: MutableState<Boolean>,
    searchActive: MutableState<Boolean>,
    searchResetKey: MutableIntState,
    searchQuery: MutableState<String>,
    showLayerList: MutableState<Boolean>,
    selectedHour: MutableIntState,
    selectedDay: MutableIntState,
    selectedTime: MutableLongState,
    opacity: MutableDoubleState,
    onPointChange: (Pair<Double, Double>?) -> Unit,
    panelExpanded: MutableState<Boolean>,
    selectedSourceKey: MutableState<String?>,
    probeValue: MutableState<Double?>,
    catalogue: MapCatalogue,
    mapOptions: MutableState<List<MapOption>>,
    savedPlaces: List<Place>,
    selectedOptionKey: MutableState<String?>,
    sheetOffset: MutableFloatState,
) {
    when (mode) {
        0 -> {
            BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The nested call passes mode 1 and this, the BoxWithConstraintsScope, and
                // forwards every other argument unchanged, so the second pass runs inside the box.
                MapScreenLambda(
                    1, paddingValues, this, place, places, viewModel, onPlaceSelected, controlsVisible, onClose,
                    mapState, layer, showPlacePicker, searchActive, searchResetKey, searchQuery, showLayerList,
                    selectedHour, selectedDay, selectedTime, opacity, onPointChange, panelExpanded,
                    selectedSourceKey, probeValue, catalogue, mapOptions, savedPlaces, selectedOptionKey, sheetOffset,
                )
            }
        }
        else -> with(constraintsScope!!) {
            // Only the top bar depends on controlsVisible; the picker or search bar, both
            // right-side columns and the bottom sheet are composed whatever its value.
            if (controlsVisible.value) {
                Surface(
                    modifier = Modifier.align(Alignment.TopStart).statusBarsPadding().padding(start = 12.dp, top = 10.dp),
                    shape = RoundedCornerShape(22.dp),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
                    tonalElevation = 6.dp,
                    shadowElevation = 8.dp,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)),
                ) {
                    PlaceMapTopBar(onClose, controlsVisible, mapState, viewModel, place, layer)
                }
            }

            // The picker and the search bar never show together: while showPlacePicker is true the
            // search bar leaves the composition entirely.
            if (showPlacePicker.value) {
                MapPlacePicker(
                    {
                        // Closing the picker clears both the picker and search flags before
                        // bumping the reset key, so the search bar that comes back starts with
                        // search inactive.
                        showPlacePicker.value = false
                        searchActive.value = false
                        searchResetKey.intValue++
                    },
                )
            } else {
                // A new key recreates the search bar after the picker was closed
                key(searchResetKey.intValue) {
                    // The callbacks are passed by position, so they must stay in MapSearchBar's
                    // parameter order; each one only writes state holders or forwards to the view
                    // model.
                    MapSearchBar(
                        place,
                        places,
                        searchQuery.value,
                        { visible: Boolean -> showLayerList.value = visible },
                        {
                            // Opening the picker also closes the layer list, so the two panels are
                            // not left open at once.
                            showLayerList.value = false
                            showPlacePicker.value = true
                        },
                        { searchActive.value = true },
                        { latitude: Double, longitude: Double -> viewModel.showPoint(latitude, longitude) },
                        { hour: Int, day: Int ->
                            selectedHour.intValue = hour
                            // Hour and day are written in the same callback, so the next
                            // recomposition sees both from one selection.
                            selectedDay.intValue = day
                        },
                        { day: Int, time: Long ->
                            selectedDay.intValue = day
                            // This path sets day and time only; selectedHour keeps whatever value
                            // it had.
                            selectedTime.longValue = time
                        },
                        { value: Double, _: Boolean -> opacity.doubleValue = value },
                        { selected: Place, latitude: Double, longitude: Double ->
                            if (selected in places) onPlaceSelected(selected)
                            // onPlaceSelected fires only for a place already in places; any other
                            // selection just recenters the map. maxWidth is read from the box
                            // scope, so the view model receives the width currently available.
                            viewModel.centerOn(latitude, longitude, maxWidth)
                        },
                    )
                }
            }

            // Top-right stack: the layer chip always, and below it a point card whenever a
            // coordinate has been touched.
            Column(
                modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // Fill and border switch to the primary palette while the layer menu is open; a
                // click only asks the view model to toggle the menu.
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(16.dp)).clickable { viewModel.toggleLayerMenu() },
                    shape = RoundedCornerShape(16.dp),
                    color = if (mapState.value.isLayerMenuOpen) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.94f)
                    },
                    tonalElevation = 4.dp,
                    shadowElevation = 6.dp,
                    border = BorderStroke(
                        1.dp,
                        if (mapState.value.isLayerMenuOpen) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                        } else {
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)
                        },
                    ),
                ) {
                    LayerChipContent(mapState, opacity)
                }

                // touchedCoord is a pair whose first element is used as latitude and whose second
                // as longitude.
                val point = mapState.value.touchedCoord
                if (point != null) {
                    val latitude = point.first
                    val longitude = point.second
                    // In radar mode the card shows the source label plus a fixed suffix rather
                    // than a sampled value; every other mode shows the touched value in the
                    // layer's unit.
                    val valueText = if (mapState.value.mode == MapMode.RADAR) {
                        // Label of the active radar source
                        val source = radarProviderLabel(mapState.value.radarProvider)
                        // radarProviderLabel maps any unrecognised provider key to its last label,
                        // so this text is never empty for an unknown radarProvider.
                        source + " \u00b7 Canl\u0131 Katman"
                    } else {
                        // Until touchedValue is set, a placeholder text is shown. Otherwise the
                        // value is formatted with weatherNumber to 1 decimal place, followed by
                        // the layer unit.
                        mapState.value.touchedValue?.let { weatherNumber(it, 1) + " " + layer.unit }
                            ?: "\u00d6rnekleme yap\u0131l\u0131yor\u2026"
                    }
                    // The formatted string is for display, while the raw latitude and longitude
                    // are also handed to the card for its actions.
                    val coordinates = formatCoordinates(latitude, longitude)
                    // widthIn keeps the card between 220 and 310 dp wide, however long the value
                    // text is.
                    Surface(
                        modifier = Modifier.widthIn(220.dp, 310.dp),
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
                        tonalElevation = 8.dp,
                        shadowElevation = 8.dp,
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)),
                    ) {
                        PointInfoCardContent(
                            valueText, coordinates, latitude, longitude, viewModel, onPlaceSelected, onPointChange,
                            mapState,
                        )
                    }
                }
            }

            // Right-edge column of three 44 dp square buttons, vertically centred.
            Column(
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // expanded needs both flags. Example: controlsVisible false and panelExpanded true
                // gives expanded false, so the button draws as collapsed, and a tap sets both to
                // true instead of collapsing the panel.
                val expanded = controlsVisible.value && panelExpanded.value
                Surface(
                    onClick = {
                        if (expanded) {
                            panelExpanded.value = false
                        } else {
                            controlsVisible.value = true
                            panelExpanded.value = true
                        }
                    },
                    modifier = Modifier.size(44.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = if (expanded) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.94f)
                    },
                    tonalElevation = if (expanded) 8.dp else 4.dp,
                    shadowElevation = 6.dp,
                    border = BorderStroke(
                        1.dp,
                        if (expanded) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
                        } else {
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)
                        },
                    ),
                ) {
                    PanelToggleIcon(expanded)
                }

                // This button flips the layer list, while the search bar callback sets it to an
                // explicit visibility.
                Surface(
                    onClick = { showLayerList.value = !showLayerList.value },
                    modifier = Modifier.size(44.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
                    tonalElevation = 4.dp,
                    shadowElevation = 6.dp,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)),
                ) {
                    LayerListIcon()
                }

                // This surface has no click handler; it only displays LayerListBadge for the
                // current showLayerList state.
                Surface(
                    modifier = Modifier.size(44.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.94f),
                    tonalElevation = 4.dp,
                    shadowElevation = 6.dp,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)),
                ) {
                    LayerListBadge(showLayerList)
                }
            }

            // The sheet is capped at 55% of the box height; for an 800 dp tall box that is 440 dp.
            // Below that cap, animateContentSize animates its height as the content grows or
            // shrinks.
            Surface(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    .heightIn(max = maxHeight * 0.55f)
                    .animateContentSize(),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 8.dp,
                shadowElevation = 12.dp,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.25f)),
            ) {
                // The sheet gets the same state holders as the controls above, so a write made
                // inside it, for example to selectedDay or showLayerList, is seen by the search
                // bar and buttons on the next recomposition.
                MapBottomSheetContent(
                    panelExpanded, layer, mapState, selectedSourceKey, selectedTime, selectedDay, selectedHour,
                    viewModel, onPointChange, probeValue, catalogue, mapOptions, savedPlaces, selectedOptionKey,
                    sheetOffset, place, showLayerList,
                )
            }
        }
    }
}

/** The label of a radar provider; any unknown key falls back to the last label. */
fun radarProviderLabel(provider: String): String = when (provider) {
    "composite" -> "\ud83c\uddf9\ud83c\uddf7 MGM Kompozit"
    "tomorrow" -> "\u23f1\ufe0f Tomorrow.io"
    "both" -> "\ud83c\udf08+\u23f1\ufe0f \u00c7ift Katman"
    "rainviewer" -> "\ud83d\udce1 RainViewer"
    else -> "\ud83c\udf08 Rainbow.ai Nowcast"
}
