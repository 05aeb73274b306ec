/*
 * Cancels the owner's place job when the disposable effect is disposed, and does nothing if no job
 * is set.
 */
package G

import androidx.compose.runtime.DisposableEffectResult
import app.weather.ui.WeatherViewModel2

/** What MapEventHandler's kind 0 hands its DisposableEffect: leaving the scout stops its running load. */
class H1_2(private val kind: Int, private val owner: WeatherViewModel2) : DisposableEffectResult {
    override fun dispose() {
        owner.placeJob?.cancel()
    }
}
