/*
 * Shows the scout point at index as a ScoutPointCard with its own callback.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.weather.actions.ScoutPointCallback
import com.ixnenor.shared.ScoutPoint

@Composable
fun LazyItemScope.ScoutPointRow(
    index: Int,
    points: List<ScoutPoint>,
    viewModel: WeatherViewModel2,
    onPointClick: (ScoutPoint) -> Unit,
) {
    val p = points[index]
    // Keying remember on viewModel and the point rebuilds the callback only when either of them
    // changes.
    ScoutPointCard(p, remember(viewModel, p) { ScoutPointCallback(viewModel, 6, p) }, onPointClick)
}
