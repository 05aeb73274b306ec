/*
 * Turns the current forecast grid in the map state into JSON and hands it to a page script in the
 * WebView. push reads the grid toggle, the map state and the WebView holder each time it is
 * called. In radar mode with the grid on, it clears the page grid by passing null instead; with
 * the grid off, nothing is sent.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject

internal class MapGridPusher(
    private val gridEnabledFlow: MutableState<Boolean>,
    private val stateFlow: MutableState<MapState>,
    private val webViewFlow: MutableState<WebView?>,
) {
    fun push() {
        val isGridEnabled = gridEnabledFlow.value
        val currentState = stateFlow.value

        if (isGridEnabled && currentState.mode == DataSource.FORECAST && currentState.grid != null) {
            val gridData = currentState.grid
            if (gridData != null) {
                val json = JSONObject().apply {
                    put("layer", gridData.layer)
                    put("unit", gridData.unit)
                    put("lats", JSONArray(gridData.lats))
                    put("lons", JSONArray(gridData.lons))
                    put(
                        "values",
                        JSONArray().also { vals ->
                            gridData.values.forEach { v -> vals.put(v ?: JSONObject.NULL) }
                        },
                    )
                    put(
                        "scale",
                        JSONArray().also { scale ->
                            gridData.scale.forEach { c ->
                                scale.put(
                                    JSONObject().apply {
                                        put("value", c.value)
                                        put("color", JSONArray(c.color))
                                        put("alpha", c.alpha)
                                    },
                                )
                            }
                        },
                    )
                }.toString()
                // Backslashes are doubled first, so the quote escapes added next are not doubled
                // again. This lets the JSON sit inside the single-quoted script literal.
                val escaped = json.replace("\\", "\\\\").replace("'", "\\'")
                evaluateScript(webViewFlow.value, "window.setGridData && window.setGridData('$escaped');")
            }
        } else if (gridEnabledFlow.value && currentState.mode == DataSource.RADAR) {
            evaluateScript(webViewFlow.value, "window.setGridData && window.setGridData(null);")
        }
    }
}
