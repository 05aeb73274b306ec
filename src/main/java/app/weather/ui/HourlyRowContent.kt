/*
 * Adds one lazy-row item per entry of the hours list, each given a key, a content type and item
 * content built from the page, theme, selected hour and settings.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.ixnenor.shared.HourlyWeather

class HourlyRowContent(
    private val pageIndex: Int,
    private val pageCount: Int,
    private val theme: K.g0_2,
    private val selectedHour: HourlyWeather,
    private val hours: List<Int>,
    private val settings: NotificationSettings
) {
    operator fun invoke(lazyRow: LazyListScope) {
        val hour = selectedHour
        val key = G.w1_2(HourKeyLambda(6, hour), 25, hours)
        // The item count is the list size, so an empty hours list adds no items to the row.
        val size = hours.size
        val contentType = HourContentTypeLambda(hours, 2)
        val itemContent = HourlyRowContent2(hours, theme, pageIndex, hour, settings, pageCount)
        // The item content carries the same hours list plus page index and page count, so each
        // item can find its own entry and its page position.
        lazyRow.items(size, key, contentType, S.d_2(-632812321, itemContent, true))
    }
}
