/*
 * Sends the saved places to the web page as a JSON array of lat, lon, name and icon. Nothing is
 * sent until the page is ready, and nothing is sent for an empty list.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.Place
import org.json.JSONArray
import org.json.JSONObject

suspend fun SavedPlacesSync(
    places: List<Place>,
    webAppReady: MutableState<Boolean>,
    webView: MutableState<WebView?>,
) {
    if (webAppReady.value && places.isNotEmpty()) {
        val payload = JSONArray().apply {
            places.forEach { place ->
                put(
                    JSONObject().apply {
                        put("lat", place.lat)
                        put("lon", place.lon)
                        put("name", place.name)
                        put("icon", place.displayIcon)
                    },
                )
            }
        }
        // Escape for embedding in a single-quoted JavaScript string.
        val js = payload.toString().replace("\\", "\\\\").replace("'", "\\'")
        // The escaping above doubles backslashes before it escapes quotes, so the backslashes
        // added for quotes are not doubled again. The script calls setSavedPlaces only if the page
        // defines it.
        evaluateScript(webView.value, "window.setSavedPlaces && window.setSavedPlaces('$js');")
    }
}
