package app.weather.ui

import android.webkit.WebView
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Runs [script] in the page of [webView]; nothing when there is no view yet. */
fun evaluateScript(webView: WebView?, script: String) {
    webView?.evaluateJavascript(script, null)
}

/** Composables that the minified code calls through one facade. */
object CloudMapComponents {
    /** The name of a data source; tapping it runs [onClick]. */
    @JvmStatic
    @Composable
    fun legendForSource(source: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(source) }
    }

    @JvmStatic
    fun evaluateScript(webView: WebView?, script: String) = app.weather.ui.evaluateScript(webView, script)
}
