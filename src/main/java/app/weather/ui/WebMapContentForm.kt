// WeatherComposable's case 8 (a lazy list of scout points) fills its list with WebMapContent in the
// form (points, onSelect, selection, model). WebMapContent.kt holds that form (its kind 2) but stays
// out of the build: its items need LazyListItemContent and KeySelector, which no file holds (see
// README). Nothing calls case 8, so this form of the class adds no items.
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ScoutPoint

/**
 * Has the constructor shape that the list builder passes but keeps none of its arguments; invoking
 * it on a LazyListScope adds nothing, so a list built with it stays empty.
 */
class WebMapContent(points: List<ScoutPoint>, onSelect: (Any?) -> Unit, selection: MutableState<String?>, model: String) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {}
}
