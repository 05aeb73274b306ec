/*
 * Renders the place card for one row of a lazy list, choosing the place by index and marking it
 * selected when its key equals the key of the forecast state's current place. The place's
 * notification record is looked up by key, and each of the four constructor callbacks is wrapped
 * together with the place before it reaches the card.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixnenor.shared.CloudLocationNotifications
import com.ixnenor.shared.Place

class PlaceListItemContent3(
    val places: List<Place>,
    val state: ForecastState,
    val notificationsByKey: LinkedHashMap<String, CloudLocationNotifications>,
    val onToggleNotify: (String) -> Unit,
    val onToggleAlert: (String) -> Unit,
    val onRemove: (String) -> Unit,
    val onEdit: (String) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within the range of places, or this list access throws.
        val place = places[index]
        val isSelected = place.key == state.place.key
        val notifRecord = notificationsByKey[place.key]

        // Each wrapper is remembered on its callback and place, so a row reuses the same object
        // across recompositions until either of them changes.
        val onNotify = remember(onToggleNotify, place) { PlaceSelectAction(onToggleNotify, place, 3) }
        val onAlert = remember(onToggleAlert, place) { PlaceSelectAction(onToggleAlert, place, 4) }
        val onRemoveAction = remember(onRemove, place) { PlaceSelectAction(onRemove, place, 5) }
        val onEditAction = remember(onEdit, place) { PlaceSelectAction(onEdit, place, 6) }

        PlaceCard(
            place = place,
            isSelected = isSelected,
            notificationsRecord = notifRecord,
            onSetNotifications = onNotify,
            onSetFallbackMode = onAlert,
            onRemove = onRemoveAction,
            onRename = onEditAction
        )
    }
}
