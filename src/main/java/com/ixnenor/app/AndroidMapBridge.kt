/*
 * Relays calls from a WebView map page to Kotlin callbacks on the main thread. Each
 * JavaScript-facing method checks the released flag before posting, and checks it again when the
 * posted block runs. Exceptions thrown by callbacks are swallowed by runCatching. After release(),
 * no queued or new callback runs.
 */
package com.ixnenor.app

import android.os.Handler
import android.os.Looper

class AndroidMapBridge(
    private val onMapClick: (Double, Double) -> Unit,
    private val onFramesLoaded: (Int, Int) -> Unit,
    private val onFrameChange: (Int, Long) -> Unit,
    private val onMapReadyCallback: () -> Unit = {},
    private val onLightningUpdateCallback: (Int, Double) -> Unit = { _, _ -> },
    private val onSelectSavedPlaceCallback: (Double, Double, String) -> Unit = { _, _, _ -> }
) {
    // Tied to the main looper, so every callback runs on the UI thread even though WebView invokes
    // interface methods on another thread.
    private val mainHandler = Handler(Looper.getMainLooper())

    // Volatile because the interface methods read this flag on the WebView's thread while
    // release() writes it elsewhere.
    @Volatile
    private var isReleased = false

    @android.webkit.JavascriptInterface
    fun onFrameChanged(frameIndex: Int, timestamp: Long) {
        if (isReleased) return
        // The inner check covers release() being called after the post but before the block runs.
        mainHandler.post {
            if (!isReleased) {
                runCatching { onFrameChange.invoke(frameIndex, timestamp) }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun onLightningUpdate(count: Int, maxIntensity: Double) {
        if (isReleased) return
        mainHandler.post {
            if (!isReleased) {
                runCatching { onLightningUpdateCallback.invoke(count, maxIntensity) }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun onMapClicked(lat: Double, lon: Double) {
        if (isReleased) return
        mainHandler.post {
            if (!isReleased) {
                runCatching { onMapClick.invoke(lat, lon) }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun onMapReady() {
        if (isReleased) return
        // Logged on the calling thread before the post, so it appears even if release() then drops
        // the callback.
        android.util.Log.d("IxneNorMap", "Map bridge onMapReady received")
        mainHandler.post {
            if (!isReleased) {
                runCatching { onMapReadyCallback.invoke() }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun onRadarFramesLoaded(frameCount: Int, defaultIndex: Int) {
        if (isReleased) return
        mainHandler.post {
            if (!isReleased) {
                runCatching { onFramesLoaded.invoke(frameCount, defaultIndex) }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun onSelectSavedPlace(lat: Double, lon: Double, name: String) {
        if (isReleased) return
        mainHandler.post {
            if (!isReleased) {
                runCatching { onSelectSavedPlaceCallback.invoke(lat, lon, name) }
            }
        }
    }

    // Sets the flag before clearing the queue, so a post racing with release still sees it; a null
    // token removes every pending message on this handler.
    fun release() {
        isReleased = true
        mainHandler.removeCallbacksAndMessages(null)
    }
}
