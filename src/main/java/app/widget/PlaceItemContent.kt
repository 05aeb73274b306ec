/*
 * Renders one selectable place as a full-width card that shows its display name. A click starts
 * confirmWidgetSelection in the caller's coroutine scope, so the suspending save, widget update
 * and close run outside the click callback.
 */
package app.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.weather.WeatherRepository2
import com.ixnenor.app.widgets.WidgetConfigureActivity
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A card for [place]; clicking it assigns the place to the widget [widgetId]. */
@Composable
internal fun PlaceItem(
    place: Place,
    scope: CoroutineScope,
    repository: WeatherRepository2,
    widgetId: Int,
    activity: WidgetConfigureActivity,
) {
    // Each click launches a new coroutine, so repeated taps before the activity finishes each
    // start their own save and update.
    Card(
        onClick = { scope.launch { confirmWidgetSelection(repository, widgetId, place, activity) } },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)),
    ) {
        // The label is the place's display name, with 16 dp of padding inside the card.
        Text(place.displayName, modifier = Modifier.padding(16.dp))
    }
}
