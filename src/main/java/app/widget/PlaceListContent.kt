/*
 * Fills a lazy list for choosing a widget's place with, in this order, two headers, an empty-state
 * line when there are no places, one card per place and a cancel button.
 */
package app.widget

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.weather.WeatherRepository2
import com.ixnenor.app.R
import com.ixnenor.app.widgets.WidgetConfigureActivity
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope

/** Builds the widget configuration list: a header, the places to choose from and a cancel entry. */
internal fun LazyListScope.placeListContent(
    places: MutableState<List<Place>>,
    scope: CoroutineScope,
    repository: WeatherRepository2,
    widgetId: Int,
    activity: WidgetConfigureActivity,
) {
    item { Text(stringResource(R.string.widget_configure_title)) }
    item { Text(stringResource(R.string.widget_configure_hint)) }
    // The empty message is added alongside the headers and the cancel button, not in place of
    // them.
    if (places.value.isEmpty()) {
        item { Text(stringResource(R.string.widget_configure_empty)) }
    }
    // Keys come from placeKey, and lazy-list keys must be unique, which loadPlaces ensures by
    // dropping repeated keys.
    items(places.value, key = placeKey) { place ->
        PlaceItem(place, scope, repository, widgetId, activity)
    }
    item {
        // Cancel finishes the activity without calling setResult, unlike the place cards.
        TextButton(onClick = { activity.finish() }) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
