/*
 * Implements four UI callbacks as one function type, and kind decides how the three stored values
 * and the argument are cast. Two kinds map a tap's x offset to an item index, one applies a picked
 * Place to the search state, and any other kind moves the radar to a frame index and tells the web
 * view. Callers must pass the values in the order that the chosen branch casts them.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.ixnenor.shared.Place
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update

// One class for several callbacks; kind selects which one runs.
class ForecastCallbacks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Swaps the first two arguments into the items-first order that kind 2 casts.
     */
    constructor(
        coordinates: LayoutCoordinates,
        items: List<*>,
        selectedIndex: MutableState<Int?>,
    ) : this(items, coordinates, selectedIndex, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val items = first as List<*>
                val coordinates = second as LayoutCoordinates
                val onSelect = third as (Int) -> Unit
                val offset = p1 as Offset
                if (items.isNotEmpty()) {
                    val fraction = (offset.x / coordinates.size.width).coerceIn(0f, 1f)
                    // Rounds across the index range: with a 300 px width and 5 items, x=150 gives
                    // 0.5*4=2.
                    onSelect((fraction * (items.size - 1)).roundToInt())
                }
            }
            1 -> {
                val expanded = first as MutableState<Boolean>
                val selectedPlace = second as MutableState<Place?>
                val query = third as MutableState<String>
                val place = p1 as Place
                expanded.value = false
                selectedPlace.value = place
                query.value = place.name
            }
            2 -> {
                val items = first as List<*>
                val coordinates = second as LayoutCoordinates
                val selectedIndex = third as MutableState<Int?>
                val offset = p1 as Offset
                // Each item gets an equal slot, so width 300 with 3 items gives 100 px and x=250
                // becomes index 2; the clamp keeps a tap at the right edge in range.
                val slotWidth = coordinates.size.width.toFloat() / items.size
                if (items.isNotEmpty()) selectedIndex.value = (offset.x / slotWidth).toInt().coerceIn(0, items.size - 1)
            }
            else -> {
                val viewModel = first as MapViewModel
                val frameIndexState = second as MutableIntState
                val webView = third as MutableState<WebView?>
                val index = p1 as Int
                frameIndexState.intValue = index
                val radarState = viewModel.uiState
                val frameCount = radarState.value.radarFrames?.frames?.size ?: 0
                // With no frames loaded the state keeps its index, but the script below still
                // runs.
                if (frameCount != 0) {
                    radarState.update { it.copy(currentRadarFrameIndex = index.coerceIn(0, frameCount - 1)) }
                }
                // The script checks that setRadarFrame exists before calling it, and it receives
                // the unclamped index.
                evaluateScript(webView.value, "window.setRadarFrame && window.setRadarFrame($index);")
            }
        }
    }
}
