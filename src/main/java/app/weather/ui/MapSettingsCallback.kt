/*
 * Applies one settings event to two shared states according to kind. Each kind expects its value
 * to be one type, and a value of any other type throws ClassCastException.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountSession
import com.ixnenor.shared.Place

class MapSettingsCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val webView: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = false
                webView.value = value as Place
            }
            1 -> {
                // The text is upper-cased and cut to at most 24 characters, and the second state
                // is cleared.
                state.value = (value as String).uppercase().take(24)
                webView.value = null
            }
            2 -> {
                val basemap = value as String
                state.value = basemap
                // Stores the chosen basemap, then passes it to the page. The script calls
                // window.setBasemap only if it exists.
                evaluateScript(webView.value as WebView?, "window.setBasemap && window.setBasemap('$basemap');")
            }
            3 -> {
                val session = value as AccountSession
                if (session.isCurrent) {
                    state.value = true
                } else {
                    webView.value = session
                }
            }
            else -> {
                state.value = value as Boolean
                // Only the exact value default is switched to custom. Any other value is left as
                // it is.
                if (webView.value == "default") webView.value = "custom"
            }
        }
    }
}
