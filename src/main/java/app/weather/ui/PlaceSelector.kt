/*
 * A button-and-menu place picker. The button shows the caller's current choice and opens a
 * dropdown of the given places. A pick closes the menu before the place is reported to the caller.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.ixnenor.shared.Place

/** A choice of place: [label] and the selected place's name, opening a menu of [places]. */
@Composable
fun PlaceSelector(selected: Place, places: List<Place>, label: String, onSelect: (Place) -> Unit) {
    // Only the open flag lives here. The selection is not stored, so the button always shows
    // whatever the caller passes as selected.
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
            Text("$label: ${selected.name}", maxLines = 1)
        }
        DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
            for (place in places) {
                // The menu is closed before onSelect runs, so the caller's handler sees it already
                // closed.
                DropdownMenuItem(text = { Text(place.name) }, onClick = {
                    expanded = false
                    onSelect(place)
                })
            }
        }
    }
}
