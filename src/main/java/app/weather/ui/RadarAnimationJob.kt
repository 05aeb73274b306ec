/*
 * Advances the radar animation one frame every 650 ms, wrapping at frameCount, and sends each
 * frame index to the page. The loop runs until its coroutine is cancelled.
 */
package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun RadarAnimationJob(
    enabled: MutableState<Boolean>,
    frameCount: MutableIntState,
    frameIndex: MutableIntState,
    webView: MutableState<WebView?>,
) {
    if (!enabled.value || frameCount.intValue <= 0) return
    delay(650)
    while (true) {
        // With 5 frames, index 4 wraps around to 0.
        val next = (frameIndex.intValue + 1) % frameCount.intValue
        frameIndex.intValue = next
        evaluateScript(webView.value, "window.setRadarFrame && window.setRadarFrame($next);")
        delay(650)
    }
}
