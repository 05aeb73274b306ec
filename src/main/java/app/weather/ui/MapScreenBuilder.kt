/*
 * Builds a full-screen WebView for the bundled Leaflet map page. It attaches console, page-client
 * and JavaScript bridge wiring, starts loading, then hands the view to a callback.
 */
package app.weather.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixnenor.app.AndroidMapBridge
import com.ixnenor.shared.Place

class MapScreenBuilder(
    private val bridge: AndroidMapBridge,
    private val onWebViewStarted: (WebView) -> Unit,
    private val callbacks: () -> Unit,
    private val currentLocation: Place?,
    private val currentRegion: String?,
    private val currentPlaces: List<Place>,
) {
    operator fun invoke(context: Context): WebView =
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setLayerType(View.LAYER_TYPE_NONE, null)
            setBackgroundColor(Color.parseColor("#070C16"))
            FormComponents.configureWebView(this)
            webChromeClient = ConsoleLogClient(0)
            webViewClient = MapWebViewClient2(context, callbacks, currentLocation, currentRegion, currentPlaces)
            // Added before loadUrl, since WebView exposes injected interfaces to pages loaded
            // after the call. Page scripts reach it as AndroidBridge.
            addJavascriptInterface(bridge, "AndroidBridge")
            // trimStart leaves "leaflet/map.html" unchanged, giving .../assets/leaflet/map.html.
            loadUrl("https://appassets.androidplatform.net/assets/${"leaflet/map.html".trimStart('/')}")
            // Called after loading begins, with the fully configured view.
            onWebViewStarted(this)
        }
}
