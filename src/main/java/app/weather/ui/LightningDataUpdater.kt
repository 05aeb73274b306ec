/*
 * Sends the map state's lightning strikes to the web view through the page's setLightningData
 * function, as a JSON array of objects with lat, lon and ts. update reads all three states each
 * time it runs, so it has to be called again after any of them changes to keep the page in step.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject

class LightningDataUpdater(
    private val lightningEnabled: MutableState<Boolean>,
    private val weatherState: MutableState<MapState>,
    private val webViewState: MutableState<WebView?>
) {
    fun update() {
        if (lightningEnabled.value && weatherState.value.showLightning && weatherState.value.lightningData != null && !weatherState.value.lightningData?.strikes.isNullOrEmpty()) {
            // Strikes are sent only when lightning is enabled, the layer is shown and the list is
            // non-empty; of 400 strikes, only the first 250 are sent.
            val json = JSONArray()
            (weatherState.value.lightningData?.strikes ?: emptyList()).take(250).forEach { strike ->
                json.put(JSONObject().apply {
                    put("lat", strike.lat)
                    put("lon", strike.lon)
                    put("ts", strike.ts)
                })
            }
            // Escaped for embedding in a single-quoted JavaScript string
            evaluateScript(webViewState.value, "window.setLightningData && window.setLightningData('${json.toString().replace("\\", "\\\\").replace("'", "\\'")}');")
        } else if (lightningEnabled.value) {
            // When lightning is enabled but the layer is hidden or has no strikes, null clears the
            // page's layer; when it is disabled, nothing is sent.
            evaluateScript(webViewState.value, "window.setLightningData && window.setLightningData(null);")
        }
    }
}
