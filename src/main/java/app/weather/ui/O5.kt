/*
 * Builds the rows of a lazy forecast list for one point. Invoking it with a LazyListScope adds a
 * weather item, then a forecast header, then an hours header, in that order. After those it adds
 * one entry for each element of the point's hours.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.ScoutSummary
import icons.ForecastIconSource
import listkeys.EntryKey

@Suppress("UNCHECKED_CAST")
class ForecastListContent(
    val point: ScoutPoint,
    val pointStyle: LocationRepository,
    val headerContent: (Any?) -> Any?,
    val dayStyle: ForecastIconSource,
    val title: String,
    val subtitle: String,
    val summary: ScoutSummary,
    val listState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        content.item { WeatherItemContent(pointStyle, 0)(this) }
        content.item {
            ForecastHeaderContent(point, headerContent, dayStyle, title, subtitle, summary, listState, 0)(this)
        }
        content.item(content = FormComponents.hoursHeaderItem)
        // Hours is read once so the item count, the key, the index accessor and the row content
        // all use the same list. An empty list adds no hour rows, and the three rows above it
        // still appear.
        val hours = point.hours
        content.items(
            hours.size,
            EntryKey(MixedActionLambda(16) as (Any?) -> Any, 28, hours),
            ListIndexAccessor(hours, 8),
        ) { index -> EntryListItem(hours, 0).invoke(this, index, currentComposer, 0) }
    }
}
