/*
 * Renders a saved place's card as a column holding a header row above an actions row. The header
 * shows the place's icon and name, then either a selected label or its coordinates, and a menu
 * whose open flag lives in the caller's checkedState. The menu button sets that flag to true and
 * dismissing the menu sets it to false, so cards that shared one state would open their menus
 * together. notifications and onClick are not used in the header; they go only to
 * LocationCardActions at the bottom.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.CloudLocationNotifications
import com.ixnenor.shared.Place
import java.util.Locale

/** Content of a saved place's card: icon, name, coordinates, overflow menu and notification settings. */
@Composable
fun LocationCard(
    notifications: CloudLocationNotifications,
    onClick: () -> Unit,
    place: Place,
    selected: Boolean,
    checkedState: MutableState<Boolean>,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                place.displayIcon,
                modifier = Modifier.padding(end = 10.dp),
                fontSize = 20.sp,
            )
            // weight(1f) gives the name column all the width left after the icon and the menu
            // button, which keeps the button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // On the line below the name, the coordinates are hidden while selected. Otherwise
                // Locale.US forces a dot separator, so lat 41.0082 and lon 28.9784 show as 41.01,
                // 28.98 under any device locale.
                Text(place.name, style = MaterialTheme.typography.titleMedium)

                // Coordinates / current location indicator
                Text(
                    if (selected) "Seçili konum" else "%.2f, %.2f".format(Locale.US, place.lat, place.lon),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Menu button; the menu is open while checkedState is true
            Box {
                // Tapping only opens the menu. checkedState is also handed to
                // LocationCardMenuItems, the only other code here that receives it.
                IconButton(onClick = { checkedState.value = true }, content = LocationCardContent(place))
                // expanded reads checkedState.value, so any writer of that state opens or closes
                // the menu.
                DropdownMenu(
                    expanded = checkedState.value,
                    onDismissRequest = { checkedState.value = false },
                    content = LocationCardMenuItems(onEdit, onRemove, checkedState),
                )
            }
        }

        // fillMaxWidth gives the actions the card's full inner width below the header.
        LocationCardActions(notifications, onClick, Modifier.fillMaxWidth())
    }
}
