/*
 * Renders the saved place at the given index as a full-width card with 16 dp corners, finding the
 * cloud location whose place key matches and passing it, its notifications and the shared UI state
 * holders on to CloudLocationCardContent.
 */
package app.weather.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope

@Composable
private fun CloudNotificationLambda(
    places: List<Place>,
    cloudLocations: MutableState<List<CloudLocation>>,
    scope: CoroutineScope,
    viewModel: WeatherViewModel,
    forecastState: ForecastState,
    selectedPlace: MutableState<Place?>,
    showSettings: MutableState<Boolean>,
    onPlaceClick: (Place) -> Unit,
    showDeleteConfirm: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
    index: Int,
) {
    // index must lie within places, or this indexing throws.
    val place = places[index]
    val locations = cloudLocations.value
    // find keeps the first key match; with none, location and notifications are both null and the
    // card content receives nulls.
    val location = locations.find { it.place().key == place.key }
    val notifications = location?.notifications

    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        CloudLocationCardContent(
            notifications, place, index, scope, viewModel, forecastState, selectedPlace, showSettings,
            onPlaceClick, location, showDeleteConfirm, isSaving,
        )
    }
}
