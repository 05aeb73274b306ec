/*
 * Hosts the map screen: a WebView map page, its bridge back to Kotlin, and the Compose controls
 * drawn over it. MapViewModel's state flow is copied into a MutableState that the controls share.
 * A series of LaunchedEffects pushes each part of that state to the page, each keyed on page
 * readiness and the data it sends. Nothing reaches the page before it reports ready, and each part
 * is sent again when it changes. MapPage holds the current WebView and ready flag and reaches the
 * controls through LocalMapPage.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.ixnenor.app.AndroidMapBridge
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/** The map page's WebView and whether the page has said it is ready, shared by the map screen's parts. */
class MapPage {
    /**
     * Null while no page exists, and again after the page is released or rebuilt.
     */
    val webView: MutableState<WebView?> = mutableStateOf(null)
    /**
     * Set true only by the page's ready callback. It is reset whenever the WebView is dropped, so
     * pushes wait for the new page.
     */
    val ready: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * A static local: changing the provided value would recompose every reader. The screen provides
 * one remembered MapPage, so that value does not change.
 */
val LocalMapPage = staticCompositionLocalOf { MapPage() }

/**
 * The radar and weather map around [place]: the Leaflet page with the radar, the model grid, lightning
 * and the saved places' pins, and the map screen's controls over it. [onPlaceSelected] takes a place
 * picked on the map (a tapped point too), [onClose] leaves the map, [onSave] shows the forecast of
 * the picked point.
 */
@Composable
fun PlaceDetailScreen(
    place: Place,
    places: List<Place>,
    onPlaceSelected: (Place) -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier?,
) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember {
        // Scoped to the activity, so the map state and its loads outlive this screen's
        // composition.
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[MapViewModel::class.java]
    }
    val page = remember { MapPage() }
    // Seeded with the current value so the first frame already has state. The effect below then
    // copies every later state in.
    val mapState = remember { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { mapState.value = it } }
    val state = mapState.value
    val catalogue = state.catalogue ?: MapCatalogue()
    // If the catalogue lacks the selected key, a bare MapLayer with that key is used, so a layer
    // is always present.
    val layer = catalogue.layers.firstOrNull { it.key == state.selectedLayer } ?: MapLayer(state.selectedLayer)
    val frameCount = remember { mutableIntStateOf(0) }
    val frameIndex = remember { mutableIntStateOf(0) }
    val frameTime = remember { mutableLongStateOf(0L) }
    val gridEnabled = remember { mutableStateOf(true) }
    val centerOnLoad = remember { mutableStateOf(true) }
    val panelExpanded = remember { mutableStateOf(true) }

    // A new place: the catalogue, the grid, lightning and the nowcast load for it, and the map moves there.
    LaunchedEffect(place.key) { centerOnPlace(viewModel, place, centerOnLoad, page.webView) }
    // Each part of the state goes to the page once it is ready, and again whenever it changes.
    val ready = page.ready.value
    // asEffect lets these objects serve as LaunchedEffect bodies. Each one restarts when its keys
    // change.
    LaunchedEffect(ready, block = CenterMapOnPlace(place, page.ready, page.webView, null).asEffect())
    LaunchedEffect(ready, state.mode, block = RadarVisibilityUpdater(page.ready, mapState, page.webView, null).asEffect())
    LaunchedEffect(
        ready, state.mode, state.currentRadarFrameIndex, frameCount.intValue,
        block = RadarFrameUpdater(page.ready, mapState, frameCount, frameIndex, page.webView, null).asEffect(),
    )
    // The readiness check happens here, so a push runs only once the page exists, and again
    // whenever mode or grid changes.
    LaunchedEffect(ready, state.mode, state.grid) { if (ready) MapGridPusher(gridEnabled, mapState, page.webView).push() }
    LaunchedEffect(ready, state.showLightning, state.lightningData) { LightningDataUpdater(page.ready, mapState, page.webView).update() }
    LaunchedEffect(ready, places) { SavedPlacesSync(places, page.ready, page.webView) }
    MapSurface(state, ready, page.webView.value, frameCount, frameIndex)
    // The map's size changes with the panel: the page measures itself again.
    LaunchedEffect(panelExpanded.value) { MapInvalidator(page.webView).run() }

    CompositionLocalProvider(LocalMapPage provides page) {
        Box((modifier ?: Modifier).fillMaxSize()) {
            // The bridge is remembered once. It reads the latest places and callback through these
            // holders instead of the values captured when it was built.
            val pins = rememberUpdatedState(places)
            val onPin = rememberUpdatedState(onPlaceSelected)
            val bridge = remember {
                AndroidMapBridge(
                    viewModel::showPoint,
                    { count, index ->
                        frameCount.intValue = count
                        // Count and index are written together when the page reports its loaded
                        // radar frames.
                        frameIndex.intValue = index
                    },
                    { index, time ->
                        frameIndex.intValue = index
                        // Updated on every frame change the page reports.
                        frameTime.longValue = time
                    },
                    onMapReadyCallback = { page.ready.value = true },
                    onSelectSavedPlaceCallback = { lat, lon, _ ->
                        // A pin of the saved places: that place is taken, and its point shown.
                        pins.value.firstOrNull { abs(it.lat - lat) < 0.005 && abs(it.lon - lon) < 0.005 }?.let(onPin.value)
                        viewModel.showPoint(lat, lon)
                    },
                )
            }
            // The bridge is remembered once, so it is released only when the screen leaves
            // composition.
            DisposableEffect(bridge) { onDispose(bridge::release) }
            // A new key builds a new map page, as when the old one's renderer is gone.
            val pageKey = remember { mutableIntStateOf(0) }
            // Raising pageKey discards this AndroidView and creates a fresh WebView and page.
            key(pageKey.intValue) {
                AndroidView(
                    MapScreenBuilder(bridge, { page.webView.value = it }, {
                        page.webView.value = null
                        page.ready.value = false
                        // The WebView and ready flag are cleared before the key is raised, so no
                        // effect pushes to the old page in between.
                        pageKey.intValue++
                    }, place, place.displayName, places)::invoke,
                    Modifier.fillMaxSize(),
                    onRelease = {
                        page.webView.value = null
                        page.ready.value = false
                    },
                )
            }
            // These remembered states are created here once and shared with the controls for the
            // life of the screen.
            MapScreenLambda(
                0, PaddingValues(), null, place, places, viewModel, onPlaceSelected, remember { mutableStateOf(true) }, onClose,
                mapState, layer, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
                remember { mutableIntStateOf(0) }, remember { mutableStateOf("") },
                remember { mutableStateOf(false) }, frameCount, frameIndex, frameTime,
                remember { mutableDoubleStateOf(1.0) },
                { point ->
                    point?.let { onPlaceSelected(Place("Haritadan Se\u00e7ilen Nokta", it.first, it.second)) }
                    // onSave runs after any point has been turned into a Place with a fixed name
                    // and passed to onPlaceSelected. With a null point only onSave runs.
                    onSave()
                },
                panelExpanded, remember { mutableStateOf<String?>("voyager") },
                remember { mutableStateOf<Double?>(null) }, catalogue, remember { mutableStateOf(emptyList<MapOption>()) },
                places, remember { mutableStateOf<String?>(null) }, remember { mutableFloatStateOf(0f) },
            )
        }
    }
}

/** A suspend lambda of the map files (a coroutine body class) as the block of LaunchedEffect. */
@Suppress("UNCHECKED_CAST")
private fun Any.asEffect() = this as suspend CoroutineScope.() -> Unit
