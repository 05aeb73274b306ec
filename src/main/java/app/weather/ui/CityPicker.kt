/*
 * Builds two pieces of lazy-list item content for picking a place, each returned as a lambda with
 * a LazyItemScope receiver so callers pass it straight to an item. One turns the callback into a
 * picker action and shows it as a single item. The other shows a heading and a wrapping row of
 * buttons, one per fixed place, and each button reports its place through onSelect.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place

fun CityPickerAction(
    onSelect: (Place) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val action = remember(onSelect) { pickerAction(onSelect) }
    PickerActionItem(action)
}

@OptIn(ExperimentalLayoutApi::class)
fun CityPicker(
    onSelect: (Place) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Text("Hızlı şehirler", style = MaterialTheme.typography.titleMedium)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list order is the button order; all eight places share the same zone string.
        val cities = listOf(
            Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul"),
            Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul"),
            Place("İzmir", 38.4192, 27.1287, "Europe/Istanbul"),
            Place("Antalya", 36.8969, 30.7133, "Europe/Istanbul"),
            Place("Bursa", 40.1885, 29.061, "Europe/Istanbul"),
            Place("Adana", 37.0, 35.3213, "Europe/Istanbul"),
            Place("Konya", 37.8714, 32.4846, "Europe/Istanbul"),
            Place("Trabzon", 41.0027, 39.7168, "Europe/Istanbul"),
        )
        for (place in cities) {
            // Keyed on both the callback and the place, so each button keeps its own click lambda
            // until either one changes.
            OutlinedButton(onClick = remember(onSelect, place) { { onSelect(place) } }) {
                Text(place.name)
            }
        }
    }
}
