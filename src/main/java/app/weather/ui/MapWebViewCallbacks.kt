/*
 * Provides map teardown hooks. A disposable effect releases the bridge on dispose, and a release
 * callback also stops and pauses the WebView.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.ixnenor.app.AndroidMapBridge

class MapWebViewCallbacks(
    private val bridge: AndroidMapBridge,
) {
    fun disposeEffect(): DisposableEffectScope.() -> DisposableEffectResult = {
        onDispose { bridge.release() }
    }

    fun onRelease(): (WebView) -> Unit = { webView ->
        // Teardown failures are ignored.
        runCatching {
            // If release throws, stopLoading and onPause are skipped.
            bridge.release()
            webView.stopLoading()
            webView.onPause()
        }
    }
}
