/*
 * Inside MapSurface, a LaunchedEffect serialises the radar frames and map bounds to JSON and reads
 * a session token. It then calls window.setRadarSource in the web page through evaluateScript and
 * records the frame count and current index in the two int states. The effect restarts whenever
 * either key changes. It exits without calling the page unless radar is enabled, the mode is RADAR
 * and frames exist.
 */
package app.weather.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.sync.SessionTokenStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the radar frames of [state] to the map page of [webView] once [radarEnabled] (the page is
 * ready), with the frame count and the state's frame index into [radarFrameCount] and [currentFrameFlow].
 */
@Composable
fun MapSurface(
    state: MapState,
    radarEnabled: Boolean,
    webView: WebView?,
    radarFrameCount: MutableIntState,
    currentFrameFlow: MutableIntState,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // A state that is not equal to the previous one cancels the running effect and starts it
    // again, so the page gets the latest frames.
    LaunchedEffect(radarEnabled, state) {
        if (!radarEnabled || state.mode != DataSource.RADAR || state.radarFrames == null) return@LaunchedEffect
        val radar = state.radarFrames ?: return@LaunchedEffect

        val payloadFrames = JSONArray().apply {
            for (frame in radar.frames) {
                put(
                    JSONObject().apply {
                        put("id", frame.id)
                        // A missing time is sent as 0 so the field is always a number.
                        put("time", frame.time ?: 0L)
                        put("future", frame.future)
                        // Each query entry is copied under the same key into a nested object,
                        // using the value's content.
                        val queryObject = JSONObject()
                        frame.query.forEach { (key, value) ->
                            queryObject.put(key, value.content)
                        }
                        put("query", queryObject)
                    }
                )
            }
        }

        // Bounds are sent only when there are at least two corners, each as [lat, lon]. For
        // example, two corners give [[lat1,lon1],[lat2,lon2]]; fewer give null here.
        val boundsArray = radar.bounds?.takeIf { it.size >= 2 }?.let { bounds ->
            val arr = JSONArray()
            bounds.forEach { corner ->
                arr.put(JSONArray().apply {
                    put(corner.lat)
                    put(corner.lon)
                })
            }
            arr
        }

        // Escape for embedding inside a single-quoted JavaScript string
        val framesJson = payloadFrames.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")

        // With no usable bounds, the literal null is written into the script.
        val boundsJson = boundsArray?.toString() ?: "null"
        // JSONObject.quote yields a double-quoted literal, so the provider and token embed
        // directly. The frames go in single quotes as one string.
        val providerJs = JSONObject.quote(state.radarProvider.toString())
        // The stored session token is tried first, then the guest_token in the ixnenor_guest
        // preferences, and otherwise an empty string is sent.
        val sessionToken = SessionTokenStore(context).loadToken()
            ?: context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
                .getString("guest_token", null) ?: ""
        val sessionTokenJs = JSONObject.quote(sessionToken)

        // The && guard means a page without setRadarSource skips the call instead of raising an
        // error.
        evaluateScript(
            webView = webView,
            script = "window.setRadarSource && window.setRadarSource($providerJs, '$framesJson', $boundsJson, $sessionTokenJs);"
        )
        // The frame count comes from the same list that was just sent. The current index is copied
        // from the state as is.
        radarFrameCount.intValue = radar.frames.size
        currentFrameFlow.intValue = state.currentRadarFrameIndex
    }

}
