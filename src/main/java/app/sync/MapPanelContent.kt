/*
 * Renders the map panel body as a column spaced by 10f whose children depend on the MapUiState
 * held in uiState. In RADAR mode it shows RadarControls, fed from the offset, index, time, speed
 * and toggle states. In any other mode it shows an optional layer picker, a ColorLegend for the
 * passed-in layer and TimelineControls. After either branch comes a D3.a call given
 * MapStateContent and a click callback on expandedState. Each callback is read back with
 * composer.M() and is rebuilt and handed to composer.i0 only when a change check (h or j) on its
 * captured values is true or the read value is the K.k_2.a instance; some callbacks have no change
 * check at all.
 */
package app.sync

import G.D3
import callbacks.FloatStateCallback
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place
import kotlin.reflect.KFunction
import ui.ColorLegend
import ui.FrameSelectCallback
import ui.MapMode
import ui.MapStateContent
import ui.MapUiState
import app.weather.ui.*
import ui.PlaceCallback
import ui.RadarControls
import ui.StateCallback
import ui.TimelineControls

/**
 * The map overlay panel (kind 2); the relay form's buttons, merged with it by the minifier, are RelayButtonsContent.
 */
class MapPanelContent : (Any, K.o_2, Int) -> Unit {
    /**
     * 2, the map overlay panel. Every other field is cast back to the type its constructor took.
     */
    val kind: Int
    /**
     * Holds the MapViewModel whose setRadarProvider, selectLayer, selectOffset and togglePlay are
     * passed on as function references, and which FrameSelectCallback also captures.
     */
    val owner: Any
    /**
     * Optional place-click function. When it is null, RadarControls receives no place action.
     */
    val service: Any?
    val store: Any?
    val busyState: K.Z_2<*>
    /**
     * Used only to build the ColorLegend callback StateCallback(legend, 8), which is rebuilt when
     * composer.h reports a change in it.
     */
    val legendState: K.Z_2<*>
    /**
     * Wrapped in StateCallback(expanded, 9), which is attached to the modifier passed to D3.a.
     */
    val expandedState: K.Z_2<*>
    /**
     * Its value is cast to MapUiState at every read, and the mode in it picks the radar or the
     * layer branch.
     */
    val uiState: K.Z_2<*>
    /**
     * Its value is cast to Boolean for the toggled argument. The StateCallback around it is built
     * once and never rechecked.
     */
    val toggleState: K.Z_2<*>
    /**
     * Shared by FrameSelectCallback and FloatStateCallback, so frame selection and speed changes
     * both capture the same state.
     */
    val frameState: K.Z_2<*>
    /**
     * A MapLayer whose scale and unit feed ColorLegend. This is independent of the selectedLayer
     * key in the UI state that the picker shows.
     */
    val extra: Any
    /**
     * Read with g() only in the radar branch.
     */
    val offsetState: K.g0_2
    /**
     * A list passed unchanged to TimelineControls in the non-radar branch.
     */
    val entries: Any
    /**
     * Built from a K.g0_2, which the cast in invoke relies on. Its g() gives the frame index for
     * RadarControls and the frame whose future flag is shown.
     */
    val indexState: K.Z_2<*>
    val timeState: K.Z_2<*>
    val speedState: K.Z_2<*>
    /**
     * Nullable Place captured by PlaceCallback; a change in it is checked with composer.j.
     */
    val place: Any?

    constructor(
        owner: MapViewModel,
        service: Function1<*, *>?,
        busyState: K.Z_2<*>,
        store: MapCatalogue?,
        extra: MapLayer,
        legendState: K.Z_2<*>,
        entries: List<*>,
        expandedState: K.Z_2<*>,
        uiState: K.Z_2<*>,
        offsetState: K.g0_2,
        indexState: K.g0_2,
        timeState: K.h0_2,
        toggleState: K.Z_2<*>,
        speedState: K.f0_2,
        place: Place?,
        frameState: K.Z_2<*>,
    ) {
        kind = 2
        this.owner = owner
        this.service = service
        this.busyState = busyState
        this.store = store
        this.extra = extra
        this.legendState = legendState
        this.entries = entries
        this.expandedState = expandedState
        this.uiState = uiState
        this.offsetState = offsetState
        this.indexState = indexState
        this.timeState = timeState
        this.toggleState = toggleState
        this.speedState = speedState
        this.place = place
        this.frameState = frameState
    }

    /**
     * Draws the map panel body.
     */
    override fun invoke(arg: Any, composer: K.o_2, flags: Int) {
        // The only constructor sets kind to 2, and the when has only an else branch, so every call
        // runs this body.
        when (kind) {
            else -> {
                val viewModel = owner as MapViewModel
                val onPlaceClick = service as Function1<*, *>?
                val catalogue = store as MapCatalogue?
                val selectedLayer = extra as MapLayer
                val timeline = entries as List<*>
                val index = indexState as K.g0_2
                val time = timeState as K.h0_2
                val speed = speedState as K.f0_2
                val selectedPlace = place as Place?
                val baseModifier = W.o_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13
                )
                // Used both as the column spacing and as the corner radius of the surface
                val spacing = 10f
                // spacing is handed to s.k_2.h here and to y.e_2.a for shape below, so changing it
                // affects both.
                val measurePolicy = s.r_2.a(s.k_2.h(spacing), W.c_2.p, composer, 6)
                // keyHash is read before composer.b0(), and the comparison further down uses this
                // earlier value.
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = W.a_2.c(composer, columnModifier)
                val nodeConstructor = v0.j_2.b
                composer.b0()
                // composer.O selects between m(nodeConstructor) and l0(); the same flag also
                // forces the keyHash update below.
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.l0()
                }
                K.b_2.x(v0.j_2.f, composer, measurePolicy)
                K.b_2.x(v0.j_2.e, composer, localMap)
                val keyHashSetter = v0.j_2.g
                // The setter runs when composer.O is true or when composer.M() returns something
                // other than keyHash.
                if (composer.O || composer.M() != keyHash) {
                    kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, keyHashSetter)
                }
                K.b_2.x(v0.j_2.d, composer, materialized)
                val state = uiState
                val mode = (state.value as MapUiState).mode
                val radarMode = MapMode.RADAR
                // Each cached callback below is rebuilt when composer.M() returns this exact
                // instance, since the test uses identity (===).
                val empty = K.k_2.a
                if (mode == radarMode) {
                    // Every branch, even an empty one, opens with Y and its own constant and
                    // closes with q(false), so both sides of each if make matching calls.
                    composer.Y(-1493436770)
                    val provider = (state.value as MapUiState).radarProvider
                    val viewModelChanged = composer.j(viewModel)
                    var providerSetter = composer.M()
                    if (viewModelChanged || providerSetter === empty) {
                        // A new reference to viewModel::setRadarProvider is made only when
                        // composer.j(viewModel) reports a change or nothing usable was read back.
                        val reference = viewModel::setRadarProvider
                        composer.i0(reference)
                        providerSetter = reference
                    }
                    val providerReference = providerSetter as KFunction<*>
                    val offset = offsetState.g()
                    val frameIndex = index.g()
                    val timeValue = time.g()
                    val toggle = toggleState
                    val toggled = toggle.value as Boolean
                    val speedValue = speed.g()
                    val attribution = (state.value as MapUiState).radarFrames?.attribution
                    val attributionText = attribution ?: ""
                    // This is true only when radarFrames, its frames and an element at index.g()
                    // all exist and that element's future is true. For example, with 3 frames and
                    // index 5, getOrNull gives null and the result is false.
                    val isFuture =
                        (state.value as MapUiState).radarFrames?.frames?.getOrNull(index.g())?.future == true
                    val radarFlag = (state.value as MapUiState).loadingRadar
                    val supplements = (state.value as MapUiState).supplements
                    val supplementsFlag = (state.value as MapUiState).loadingSupplements
                    // Falls back to the literal "Konum" when the state has no place or the place
                    // has no name.
                    val placeName = (state.value as MapUiState).place?.name ?: "Konum"
                    val onPlaceAction: (() -> Unit)?
                    if (onPlaceClick == null) {
                        composer.Y(-1491552343)
                        composer.q(false)
                        onPlaceAction = null
                    } else {
                        composer.Y(-1491552342)
                        // The three checks are combined with or, so each one is evaluated, and a
                        // change in any of them rebuilds PlaceCallback.
                        val changed = composer.h(onPlaceClick) or composer.h(state) or composer.j(selectedPlace)
                        var placeCallback = composer.M()
                        if (changed || placeCallback === empty) {
                            placeCallback = PlaceCallback(onPlaceClick, selectedPlace, state, 4)
                            composer.i0(placeCallback)
                        }
                        onPlaceAction = placeCallback as () -> Unit
                        composer.q(false)
                    }
                    val onProviderChange = providerReference as Function1<*, *>
                    var toggleCallback = composer.M()
                    // Has no change check, so the first StateCallback(toggle, 6) is reused for as
                    // long as composer.M() returns it.
                    if (toggleCallback === empty) {
                        toggleCallback = StateCallback(toggle, 6)
                        composer.i0(toggleCallback)
                    }
                    val onToggle = toggleCallback as () -> Unit
                    val viewModelChangedForFrames = composer.j(viewModel)
                    var frameCallback = composer.M()
                    val frameFlag = frameState
                    // Rebuilt only when the view model changes; the index and frameFlag it
                    // captures are not checked.
                    if (viewModelChangedForFrames || frameCallback === empty) {
                        frameCallback = FrameSelectCallback(viewModel, index, frameFlag, 3)
                        composer.i0(frameCallback)
                    }
                    val onFrameSelect = frameCallback as Function1<*, *>
                    var speedCallback = composer.M()
                    // Built once, capturing speed and frameFlag, with no change check.
                    if (speedCallback === empty) {
                        speedCallback = FloatStateCallback(speed, 3, frameFlag)
                        composer.i0(speedCallback)
                    }
                    val onSpeedChange = speedCallback as Function1<*, *>
                    val busy = busyState
                    // The busy callback is rebuilt whenever composer.h reports busyState changed.
                    val busyChanged = composer.h(busy)
                    var busyCallback = composer.M()
                    if (busyChanged || busyCallback === empty) {
                        busyCallback = StateCallback(busy, 7)
                        composer.i0(busyCallback)
                    }
                    RadarControls(
                        provider,
                        onProviderChange,
                        offset,
                        frameIndex,
                        timeValue,
                        toggled,
                        speedValue,
                        attributionText,
                        isFuture,
                        radarFlag,
                        supplements,
                        supplementsFlag,
                        placeName,
                        onToggle,
                        onFrameSelect,
                        onSpeedChange,
                        busyCallback as () -> Unit,
                        onPlaceAction,
                        composer,
                        0
                    )
                    composer.q(false)
                } else {
                    composer.Y(-1491407417)
                    val layers = catalogue?.layers
                    // With no catalogue or no layers, the picker is skipped, but the legend and
                    // timeline below still render.
                    if (layers == null) {
                        composer.Y(-1491326849)
                        composer.q(false)
                    } else {
                        composer.Y(-1491326848)
                        val selected = (state.value as MapUiState).selectedLayer
                        // Each layer becomes a key-label pair, and options keeps the catalogue's
                        // layer order.
                        val options = layers.map { layer -> Pair(layer.key, layer.label) }
                        val viewModelChanged = composer.j(viewModel)
                        var layerSelector = composer.M()
                        if (viewModelChanged || layerSelector === empty) {
                            val reference = viewModel::selectLayer
                            composer.i0(reference)
                            layerSelector = reference
                        }
                        // SuggestionField receives the label "Katman", the state's selected key,
                        // the options and the selectLayer reference.
                        SuggestionField(
                            6,
                            (layerSelector as KFunction<*>) as Function1<*, *>,
                            composer,
                            "Katman",
                            selected,
                            options
                        )
                        composer.q(false)
                    }
                    val scale = selectedLayer.scale
                    val unit = selectedLayer.unit
                    val legend = legendState
                    val legendChanged = composer.h(legend)
                    var legendCallback = composer.M()
                    if (legendChanged || legendCallback === empty) {
                        legendCallback = StateCallback(legend, 8)
                        composer.i0(legendCallback)
                    }
                    ColorLegend(scale, unit, legendCallback as () -> Unit, composer, 0)
                    // offsetHours and isPlaying come from the current state. The two references
                    // below are each rebuilt only on a view model change.
                    val selectedOffset = (state.value as MapUiState).offsetHours
                    val playing = (state.value as MapUiState).isPlaying
                    val viewModelChanged = composer.j(viewModel)
                    var offsetSelector = composer.M()
                    if (viewModelChanged || offsetSelector === empty) {
                        val reference = viewModel::selectOffset
                        composer.i0(reference)
                        offsetSelector = reference
                    }
                    val onOffsetSelect = (offsetSelector as KFunction<*>) as Function1<*, *>
                    val viewModelChangedForPlay = composer.j(viewModel)
                    var playToggle = composer.M()
                    if (viewModelChangedForPlay || playToggle === empty) {
                        val reference = viewModel::togglePlay
                        composer.i0(reference)
                        playToggle = reference
                    }
                    TimelineControls(
                        timeline,
                        selectedOffset,
                        playing,
                        onOffsetSelect,
                        (playToggle as KFunction<*>) as () -> Unit,
                        composer,
                        0
                    )
                    composer.q(false)
                }
                val shape = y.e_2.a(spacing)
                // The background is d0.r_2.c applied to 0.55f and the r value of what composer.l
                // returns for G.s0_2.a.
                val background = d0.r_2.c(0.55f, (composer.l(G.s0_2.a) as G.q0_2).r)
                val surfaceModifier = androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f)
                val expanded = expandedState
                val expandedChanged = composer.h(expanded)
                var expandCallback = composer.M()
                if (expandedChanged || expandCallback === empty) {
                    expandCallback = StateCallback(expanded, 9)
                    composer.i0(expandCallback)
                }
                // The first argument is surfaceModifier passed through
                // androidx.compose.foundation.a_2.f together with expandCallback. The content is
                // MapStateContent(state, 6) passed through S.j_2.d.
                D3.a(
                    androidx.compose.foundation.a_2.f(surfaceModifier, null, expandCallback as () -> Unit, 7),
                    shape,
                    background,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    S.j_2.d(1247502793, MapStateContent(state, 6), composer),
                    composer,
                    12582912,
                    120
                )
                // Closes with q(true), unlike the branch groups above, which all close with
                // q(false). It follows the b0() call made before the column's children.
                composer.q(true)
            }
        }
    }
}
