package app.weather.ui

import android.webkit.WebView

/** Runs [script] in the page of [webView]; nothing when there is no view yet. */
fun evaluateScript(webView: WebView?, script: String) {
    webView?.evaluateJavascript(script, null)
}

object CloudMapComponents {
    @JvmStatic
    fun evaluateScript(webView: WebView?, script: String) = app.weather.ui.evaluateScript(webView, script)
}
