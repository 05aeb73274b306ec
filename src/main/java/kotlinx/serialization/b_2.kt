// A merged callback class of the app that the minifier placed in this package.
package kotlinx.serialization

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.weather.ui.ForecastState
import app.weather.ui.MapViewModel
import app.weather.ui.WeatherViewModel

/**
 * A no-argument callback over two captured values; [kind] picks the body. 6 checks again whether
 * the forecast is open and reloads it when it reopened; 7 makes the shown place the picked
 * one; 8 follows a change of the signed-in session: the places sync and the session's
 * generation counter moves on; 12, the map's layer chip, opens or closes the layer menu.
 */
@Suppress("UNCHECKED_CAST")
class b_2(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    /**
     * Each kind casts its captures to the types it expects, so a kind paired with captures of
     * other types throws ClassCastException.
     */
    override fun invoke() {
        // Kinds 6 and 12 read only first, kinds 7 and 8 read both, and any other kind does
        // nothing.
        when (kind) {
            6 -> (first as WeatherViewModel).startRefresh()
            // first is read when the callback runs, so the place copied is the current one, not
            // the one shown when the callback was made.
            7 -> (second as MutableState<Any?>).value = (first as State<ForecastState>).value.place
            8 -> {
                (first as WeatherViewModel).startSync()
                (second as MutableIntState).intValue++
            }
            12 -> (first as MapViewModel).toggleLayerMenu()
        }
    }
}
