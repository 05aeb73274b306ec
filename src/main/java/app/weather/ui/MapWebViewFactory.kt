/*
 * Builds the map WebView from a Context. invoke sizes the view to its parent, sets its touch,
 * console and page clients, registers a JavaScript bridge, starts loading the bundled scout map
 * page, and then publishes the view through webViewState. StateCallback is handed to the page
 * client; when invoked, it clears that view and writes a message into errorState.
 */
package app.weather.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixnenor.app.AndroidScoutBridge
import com.ixnenor.shared.Place

class MapWebViewFactory(
    @JvmField val webViewState: K.Z_2<WebView?>,
    @JvmField val errorState: K.Z_2<String?>,
    @JvmField val place: Place,
    @JvmField val points: List<*>,
    @JvmField val zoom: Int,
    @JvmField val tileUrl: String,
    @JvmField val bridgeHandler: G3.c_2<*, *>,
) : G3.c_2<Context, WebView> {

    override fun invoke(ctx: Context): WebView = WebView(ctx).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        setLayerType(View.LAYER_TYPE_NONE, null)
        setBackgroundColor(Color.parseColor("#070c16"))
        FormComponents.configureWebView(this)
        setOnTouchListener(ParentTouchInterceptor())
        webChromeClient = ConsoleLogClient(1)
        val stateCallback = StateCallback(webViewState, errorState, 10)
        webViewClient = MapWebViewClient(ctx, place, points, zoom, tileUrl, stateCallback)
        // Added before loadUrl because a WebView offers added JavaScript interfaces only to pages
        // loaded afterwards. Page scripts reach the bridge under the name ScoutBridge.
        addJavascriptInterface(AndroidScoutBridge(S3.c_2(this, 8, bridgeHandler)), "ScoutBridge")
        loadUrl("https://appassets.androidplatform.net/assets/" + O3.i_2.u0("leaflet/scout_map.html", '/'))
        // Set last, so webViewState holds the view only after its clients, bridge and page load
        // are all set up.
        webViewState.value = this
    }
}

/** When the scout page's renderer is lost: the view is gone and the map says so (kind 10). */
class StateCallback(private val webViewState: K.Z_2<WebView?>, private val errorState: K.Z_2<String?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        webViewState.value = null
        errorState.value = "Harita olu\u015fturucu s\u00fcreci sonland\u0131."
    }
}
