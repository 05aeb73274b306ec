/*
 * Runs the map page's invalidateMap script twice, 260 ms apart, and reads the holder anew each
 * time so that a replaced WebView receives the second call.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class MapInvalidator(private val webViewHolder: MutableState<WebView?>) {
    suspend fun run() {
        evaluateScript(webViewHolder.value, "window.invalidateMap && window.invalidateMap();")
        delay(260)
        evaluateScript(webViewHolder.value, "window.invalidateMap && window.invalidateMap();")
    }
}
