// A click callback of the screens (one class for several, [kind] picks which), under the name the
// minified code gives it. (Not part of kotlinx.serialization.)
package kotlinx.serialization

import app.weather.ui.MapViewModel

class b_2(private val first: Any?, private val kind: Int, @Suppress("unused") private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The map's layer chip: opens or closes the layer menu.
            12 -> (first as MapViewModel).toggleLayerMenu()
        }
    }
}
