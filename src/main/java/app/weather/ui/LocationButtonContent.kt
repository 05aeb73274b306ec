/*
 * Supplies a button's text chosen by kind. Kind 0 switches between a searching and a search label
 * using state.searching. Any other kind shows a save prompt built from state.place.name.
 */
package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class LocationButtonContent(val state: ForecastState, val kind: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(a: RowScope) {
        when (kind) {
            0 -> { val state = state
                with(a as RowScope) {
                    Text(if (state.searching) "Aranıyor…" else "Ara")
                }
            }
            else -> { val state = state
                with(a as RowScope) {
                    Text("${state.place.name} konumunu kaydet")
                }
            }
        }
    }
}
