/*
 * Builds the weather detail screen as lazy-list items, given as a function over LazyListScope.
 * Fixed sections come first in a set order. They are followed by either the selected hour's detail
 * metrics or an empty item, and the envelope section always closes the list.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.IntState
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.hourDetailMetrics

class WeatherDetailList(
    private val selectedIndex: Int,
    private val hourly: HourlyWeather,
    private val settings: DisplayPreferences,
    private val twoColumns: Boolean,
    private val onHourSelected: () -> Unit,
    private val timeLabel: String,
    private val daily: DailyWeather,
    private val summary: String,
    private val expandedState: MutableState<Boolean>,
    private val envelope: WeatherEnvelope,
    private val unitCode: Int,
    private val colorIndex: Int,
    private val hourlyItems: List<ForecastUiState>,
    private val listState: IntState,
    private val dailyItems: List<ForecastUiState>,
    private val title: String,
    private val alerts: List<Alert>,
    private val scrollState: IntState
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the order they are added, so reordering these calls reorders the screen.
     */
    override fun invoke(t: LazyListScope) {
        t.item { WeatherCardLambda(onHourSelected, timeLabel).invoke() }
        t.item { FormComponents.separatorItem().invoke() }
        t.item { ComparisonRows(daily, summary, expandedState, envelope).invoke() }
        t.item { DailyForecastItem(summary, daily, unitCode, settings, twoColumns, colorIndex, 1).invoke() }
        t.item { ForecastFooter(hourlyItems, 1, listState).invoke() }
        t.item { ChartItemContent(dailyItems, selectedIndex, hourlyItems, title, alerts, listState).invoke() }
        t.item { FormComponents.spacerItem().invoke() }
        t.item { HourlyItem(selectedIndex, colorIndex, scrollState, hourly, dailyItems, settings).invoke() }
        // With a negative selectedIndex, the hour header and metric rows are replaced by a single
        // empty item.
        if (selectedIndex >= 0) {
            t.item {
                HourlyItemContent(hourly, selectedIndex, settings, colorIndex).invoke()
            }
            // Metrics are grouped one per row when twoColumns is true and two per row otherwise;
            // five metrics give five rows or three rows, the last holding one metric.
            val chunkedMetrics = hourDetailMetrics(hourly, selectedIndex, settings.temperatureUnit, settings.windUnit, settings.pressureUnit, settings.precipitationUnit).chunked(if (twoColumns) 1 else 2)
            t.items(
                count = chunkedMetrics.size,
                contentType = { chunkedMetrics[it][0].code }
            ) {
                ForecastListItemContent(chunkedMetrics, twoColumns).invoke(it)
            }
        } else {
            t.item { FormComponents.emptyItem().invoke() }
        }
        t.item { EnvelopeSectionContent(envelope, 0).invoke() }
    }
}
