/*
 * Renders one lazy-list item from a WeatherViewModel2, with the layout chosen by variant. Variant
 * 0 is a row with a location button on the left and a refresh icon button pushed to the right by a
 * weighted spacer. Every other value shows an outlined button wired to checkAccess.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Lazy list item content; [variant] 0 shows the location/refresh row, any other value the access button. */
class WeatherItemContent(
    private val viewModel: WeatherViewModel2,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = { viewModel.useCurrentLocation() }) {
                    ToggleButtonLabel(1, viewModel.locating.value)
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { viewModel.refreshForecast() }) {
                    // collectAsState subscribes this item to uiState, so the icon's content is
                    // recomposed when busy changes.
                    LabelContent(1, viewModel.uiState.collectAsState().value.busy)()
                }
            }
            else -> OutlinedButton(onClick = viewModel::checkAccess) {
                ContentLambda1(13)(this, currentComposer, 0)
            }
        }
    }
}
