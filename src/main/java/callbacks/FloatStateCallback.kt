/*
 * Takes slider values for the radar layer's opacity: each value is stored in the float state first
 * and then sent to the map page as a script.
 */
package callbacks

import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.weather.ui.evaluateScript

/** Sets the radar layer's opacity in [state] and on the map page of [webView]; the kind is the map's (3). */
class FloatStateCallback(
    private val state: MutableFloatState,
    @Suppress("unused") private val kind: Int,
    private val webView: MutableState<*>,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
        // The guard on window.setRadarOpacity makes the script do nothing while the page has not
        // defined it; for example, 0.5 runs setRadarOpacity(0.5).
        evaluateScript(webView.value as WebView?, "window.setRadarOpacity && window.setRadarOpacity($value);")
    }
}
