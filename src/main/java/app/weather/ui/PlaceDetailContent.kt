/*
 * Fills a LazyListScope with the sections of a place detail screen, in the order the items are
 * added. It reads the current values of several MutableState fields and of the ForecastState when
 * it is invoked. Optional message rows appear only when those values are non-null. A placeholder
 * row appears when there are no cloud points. Most constructor fields are passed on unchanged to
 * the item content objects.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.callbacks.Navigator
import kotlinx.coroutines.CoroutineScope

class PlaceDetailContent(
    val place: ForecastState,
    val metricsRow: () -> Unit,
    val timeline: () -> Unit,
    val navigator: Navigator,
    val searchQuery: MutableState<String?>,
    val note: MutableState<String?>,
    val missionSummary: MutableState<String?>,
    val dataSource: WeatherViewModel,
    val onItemClick: (Any?) -> Unit,
    val hourlyState: MutableState<String?>,
    val forecastState: MutableState<String?>,
    val unitsFormatter: CoroutineScope,
    val hourlyData: MutableState<Int?>,
    val dailyData: MutableState<Pair<String, HourlyForecast?>?>,
    val selectedTimeState: MutableState<Int>,
) : (Any?) -> Any? {

    /**
     * The input must be a LazyListScope; anything else throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        val scope = input as LazyListScope

        scope.item(content = WeatherInfoSections(metricsRow, timeline, 2))

        scope.item(content = introSectionItem)

        scope.item(content = introFooterItem)

        scope.item(content = ScreenItemContent(navigator, 8, searchQuery))

        // The state is read once into a local because a MutableState's value cannot be smart-cast.
        // The null check and the item then see the same string.
        val noteValue = note.value
        if (noteValue != null) {
            scope.item(content = MessageItemContent(noteValue, 5))
        }

        scope.item(content = StateItemContent(missionSummary, 4))

        scope.item(content = ForecastItemContent(place, dataSource, missionSummary, 10))

        // The cloud error row is added above the history rows, although cloudPoints is only used
        // further down.
        val cloudError = place.cloudError
        val cloudPoints = place.cloudPoints
        if (cloudError != null) {
            scope.item(content = MessageItemContent(cloudError, 6))
        }

        val history = place.history
        // One row per history entry. A null key makes Compose key the rows by position.
        scope.items(
            count = history.size,
            key = null,
            contentType = ListIndexAccessor(history, 4),
            itemContent = PlaceListItemContent(history, 1, onItemClick)
        )

        scope.item(content = ScreenItemContent(dataSource, 9, place))

        val hourlyMessage = hourlyState.value
        if (hourlyMessage != null) {
            scope.item(content = MessageItemContent(hourlyMessage, 7))
        }

        // When the list is empty, the placeholder is added and the items call below adds zero
        // rows.
        if (cloudPoints.isEmpty()) {
            scope.item(content = emptyCloudPointsItem)
        }

        scope.items(
            count = cloudPoints.size,
            key = null,
            contentType = ListIndexAccessor(cloudPoints, 5),
            itemContent = CloudNotificationLambda(
                cloudPoints,
                forecastState,
                unitsFormatter,
                dataSource,
                place,
                hourlyData,
                hourlyState,
                onItemClick,
                dailyData,
                selectedTimeState,
            )
        )

        return Unit
    }
}
