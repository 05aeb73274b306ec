/*
 * Draws a map screen header, or forwards everything to MapPanel, depending on which constructor
 * built the instance. The kind-0 branch emits a full-width column with a header row and two
 * controls below it. The row holds a back button, a weighted column of place name and subtitle,
 * and radar and menu buttons. The controls are a layer selector and a map style field. The three
 * nested layouts follow the same open, set-up and close sequence on the composer, and the three
 * q(true) calls close them innermost first. The kind-1 branch passes its stored values to MapPanel
 * unchanged.
 */
package app.weather.ui

import app.weather.ui.layout.LayoutWeightElement
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place

// Kind 0 renders the map header with the layer and style pickers; other kinds delegate to MapPanel.
internal class MapLayerPickerContent : (K.o_2, Int) -> Unit {
    /**
     * Either 0 or 1, fixed by which constructor runs; the two constructors take the same values in
     * different orders.
     */
    @JvmField val kind: Int
    @JvmField val place: Place
    @JvmField val mapState: MapState
    @JvmField val layer: MapLayer
    @JvmField val selectedKey: String
    @JvmField val onSelect: (String) -> Unit
    @JvmField val onBack: () -> Unit
    @JvmField val onLayerChange: (MapLayer) -> Unit
    @JvmField val onRadar: () -> Unit
    @JvmField val onMenu: () -> Unit

    constructor(
        selectedKey: String,
        onSelect: (String) -> Unit,
        onBack: () -> Unit,
        onRadar: () -> Unit,
        onMenu: () -> Unit,
        place: Place,
        mapState: MapState,
        layer: MapLayer,
        onLayerChange: (MapLayer) -> Unit
    ) {
        this.kind = 0
        this.selectedKey = selectedKey
        this.onSelect = onSelect
        this.onBack = onBack
        this.onRadar = onRadar
        this.onMenu = onMenu
        this.place = place
        this.mapState = mapState
        this.layer = layer
        this.onLayerChange = onLayerChange
    }

    constructor(
        place: Place,
        mapState: MapState,
        layer: MapLayer,
        selectedKey: String,
        onSelect: (String) -> Unit,
        onBack: () -> Unit,
        onLayerChange: (MapLayer) -> Unit,
        onRadar: () -> Unit,
        onMenu: () -> Unit,
        changed: Int
    ) {
        this.kind = 1
        this.place = place
        this.mapState = mapState
        this.layer = layer
        this.selectedKey = selectedKey
        this.onSelect = onSelect
        this.onBack = onBack
        this.onLayerChange = onLayerChange
        this.onRadar = onRadar
        this.onMenu = onMenu
    }

    override fun invoke(composer: K.o_2, changed: Int) {
        when (kind) {
            0 -> {
                // When changed masked with 3 equals 2, the header body is skipped and composer.S()
                // runs instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = W.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    // The same 6 value goes to the padding call alongside 12, and also sets the
                    // column's vertical spacing.
                    val spacing = 6f
                    val padded = androidx.compose.foundation.layout.c_2.h(fillWidth, 12f, spacing)
                    val arrangement = s.k_2.h(spacing)
                    val start = W.c_2.p
                    // Each layout below repeats one order. It builds the measure policy, reads
                    // composer.P and the locals, and derives the modifier. It then calls b0,
                    // followed by m(constructor) when O is set or l0 otherwise. Finally it sets
                    // policy and locals, then the key hash only when O is set or the stored value
                    // differs from the key, and last the modifier.
                    val columnPolicy = s.r_2.a(arrangement, start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, padded)
                    val constructor = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKey) {
                        kotlinx.serialization.json.internal.a_2.m(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    // The row fills the width and centers its children vertically.
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val centerVertically = W.c_2.n
                    val rowPolicy = s.d0_2.a(s.k_2.a, centerVertically, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = W.a_2.c(composer, rowModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowKey) {
                        kotlinx.serialization.json.internal.a_2.m(rowKey, composer, rowKey, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, rowMaterialized)
                    // Back button. The column after it is weighted, so it sits between this button
                    // and the radar and menu buttons at the end of the row.
                    G.v2_2.h(onBack, null, false, null, backIcon, composer, 196608, 30)
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val textPolicy = s.r_2.a(s.k_2.c, start, composer, 0)
                    val textKey = composer.P
                    val textLocals = composer.n()
                    val textModifier = W.a_2.c(composer, weightModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, textPolicy)
                    K.b_2.x(setLocals, composer, textLocals)
                    if (composer.O || composer.M() != textKey) {
                        kotlinx.serialization.json.internal.a_2.m(textKey, composer, textKey, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, textModifier)
                    // The place name uses the title style from the typography local. The subtitle
                    // below it uses the body style and a color from G.s0_2.
                    val name = this.place.name
                    val typography = G.V3_2.a
                    G.M3_2.b(
                        name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        (composer.l(typography) as G.U3_2).h, composer, 0, 3120, 55294
                    )
                    val state = this.mapState
                    // Radar mode shows the fixed live-radar label instead of the active layer's
                    // label.
                    val text = if (state.mode == DataSource.RADAR) "Canl\u0131 radar" else this.layer.label
                    val bodyStyle = (composer.l(typography) as G.U3_2).l
                    G.M3_2.b(
                        text, null, (composer.l(G.s0_2.a) as G.q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 65530
                    )
                    // Closes the weighted text column. The next q(true) closes the row after the
                    // radar and menu buttons, and the last one closes the outer column.
                    composer.q(true)
                    G.v2_2.h(this.onRadar, null, false, null, radarIcon, composer, 196608, 30)
                    G.v2_2.h(onMenu, null, false, null, menuIcon, composer, 196608, 30)
                    composer.q(true)
                    // The layer selector spans the full width and is built as kind 5 of
                    // LayerSelectorContent, from the whole map state and onLayerChange.
                    G.O2_2.b(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 0.0f,
                        S.j_2.d(-639183721, LayerSelectorContent(state, 5, onLayerChange), composer), composer, 390
                    )
                    // Five style keys, each paired with the label shown for it. The field receives
                    // selectedKey and onSelect alongside this list.
                    val options = n0.c_2.F(
                        *arrayOf(
                            Pair("voyager", "Sokak"),
                            Pair("dark", "Koyu"),
                            Pair("satellite", "Uydu"),
                            Pair("osm", "Açık harita"),
                            Pair("topo", "Topoğrafya")
                        )
                    )
                    SuggestionField(390, onSelect, composer, "Harita", selectedKey, options)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return
            }
            else -> {
                // The kind-1 instance ignores the incoming changed value and always passes
                // K.b_2.A(65) to MapPanel.
                val flags = K.b_2.A(65)
                MapPanel(
                    this.place,
                    this.mapState,
                    this.layer,
                    this.selectedKey,
                    this.onSelect,
                    this.onBack,
                    this.onLayerChange,
                    this.onRadar,
                    this.onMenu,
                    composer,
                    flags
                )
                return
            }
        }
    }
}
