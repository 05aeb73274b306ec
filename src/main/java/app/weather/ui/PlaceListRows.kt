/*
 * Composables for the rows the place manager stacks, from its header and search field down through
 * the search results, the current and saved places, and the pickers at the foot. Each row gets its
 * data and callbacks from the caller and hands user choices back through those callbacks. Only the
 * saved-place row keeps state of its own, in remembered MutableStates. That row also reads a
 * notification switch from shared preferences and, while its dialog is open, fetches the place's
 * cloud copy through the account API.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.app.Application
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.sync.LocationNotificationsDialog
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.CloudLocationNotifications
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import u.erased
import com.ixnenor.shared.Place

// The rows of the place manager (PlaceListContent), top to bottom.

/** The manager's title and its close control, shown when [showHeader]. */
@Composable
fun HeaderRow(onClose: () -> Unit, showHeader: Boolean) {
    // Returning before emitting anything means a hidden header takes no room in the column.
    if (!showHeader) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onClose, content = { SettingsScreenContent(20)() })
        Text(ViewMode.Dashboard.label, style = MaterialTheme.typography.titleLarge)
    }
}

/** The search field; each change of [queryState] is searched for. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchRow(queryState: MutableState<String>, onSearchChange: (String) -> Unit) {
    val field: MutableState<*> = queryState
    // The unchecked cast that the annotation covers widens queryState to MutableState<Any?> for
    // LocationSettingsContent; it is the same state object, not a copy.
    LocationSettingsContent(field as MutableState<Any?>, 4).invoke(null)
    // Keyed on the query text, the effect restarts on each new value and cancels the previous run.
    // So onSearchChange runs once per distinct value, including the first one when the row
    // appears. Setting the same text again does not call it.
    LaunchedEffect(queryState.value) { onSearchChange(queryState.value) }
}

/** Shown while a search has no results yet. */
@Composable
fun EmptyLabel() {
    Text("Aranıyor…", color = secondaryTextColor())
}

/**
 * Shows a search failure's message as given, in the theme's error colour.
 */
@Composable
fun SearchError(message: String) {
    Text(message, color = MaterialTheme.colorScheme.error)
}

/** A search result; a tap picks it. */
@Composable
fun PlaceItemButton(place: Place, onSelect: (Place) -> Unit) {
    // The whole card is the tap target, and it passes the Place itself, not its key, to onSelect.
    Card(onClick = { onSelect(place) }, modifier = Modifier.fillMaxWidth()) {
        PlaceCard(PlaceCardMode.RECENT_SEARCH, place)
    }
}

/** The shown place while it is not saved, with the control that saves it. */
@Composable
fun CurrentPlaceItem(
    uiState: WeatherUiState,
    placeIndex: LinkedHashMap<Place, Int>,
    onPlaceSelect: (Place) -> Unit,
    onFavoriteToggle: (Place) -> Unit,
    onRemove: (String) -> Unit,
    onLongPress: (String) -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        // Always shows uiState.place, the place on display, in the saved-place layout, whatever
        // the saved list holds.
        PlaceCard(PlaceCardMode.SAVED_PLACE, uiState.place)
        Button(onClick = { onFavoriteToggle(uiState.place) }, content = { LocationButtonContent(uiState, 1)(this) })
    }
}

/** The heading of the saved places. */
@Composable
fun LazyItemScope.PlaceListFooter() {
    ContentLambda1(2).invoke(this, androidx.compose.runtime.currentComposer, 0)
}

/** Shown when no place is saved. */
@Composable
fun LazyItemScope.EmptyPlaces() {
    ContentLambda1(3).invoke(this, androidx.compose.runtime.currentComposer, 0)
}

/**
 * A saved place: its card with the menu that renames (through [onLongPress]) or removes it and
 * its notification control, and the moves up and down the list. A tap shows its forecast.
 */
@Composable
fun PlaceListItemContent(
    places: List<Place>,
    uiState: WeatherUiState,
    placeIndex: LinkedHashMap<Place, Int>,
    onFavoriteToggle: (Place) -> Unit,
    onRemove: (String) -> Unit,
    onLongPress: (String) -> Unit,
    onPlaceSelect: (Place) -> Unit,
    index: Int,
) {
    // index must lie in 0 until places.size, since places[index] throws otherwise.
    val place = places[index]
    val viewModel = rememberWeatherViewModel()
    val scope = rememberCoroutineScope()
    // Each saved row keeps its own flags for the menu, the move in progress, the message and the
    // dialog. They are remembered per item, so they survive recomposition but not the item leaving
    // composition.
    val menuOpen = remember { mutableStateOf(false) }
    val moving = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val notificationsOpen = remember { mutableStateOf(false) }
    // The dialog opens on the account's (or the guest's) copy of the place, with its saved
    // preferences; the card shows the switch kept in "ixnenor_loc_notifs" under the dialog's key.
    val context = LocalContext.current
    val location = remember { mutableStateOf<CloudLocation?>(null) }
    // The effect reruns whenever the dialog flag flips. Opening fetches the cloud copy, a network
    // call, so the dialog appears only once it returns. Closing sets location back to null, which
    // removes the dialog.
    LaunchedEffect(notificationsOpen.value) { location.value = if (notificationsOpen.value) cloudLocationOf(context, place) else null }
    // The key is built from the coordinates rounded to three decimals in Locale.US, so the decimal
    // separator is always a dot. For example, lat 41.0082 and lon 28.9784 give
    // "loc_41.008_28.978_master". A key that was never written reads as false, so the card shows
    // notifications off.
    val master = context.getSharedPreferences("ixnenor_loc_notifs", Context.MODE_PRIVATE)
        .getBoolean("loc_" + String.format(Locale.US, "%.3f_%.3f", place.lat, place.lon) + "_master", false)
    location.value?.let {
        // Both dialog callbacks close it the same way, by clearing notificationsOpen; the effect
        // above then drops location.
        LocationNotificationsDialog(it, { notificationsOpen.value = false }, { notificationsOpen.value = false })
    }
    Card(onClick = { onPlaceSelect(place) }, modifier = Modifier.fillMaxWidth()) {
        // The card is marked current by comparing keys, not by Place equality. Rename goes through
        // onLongPress with the key, while remove goes through onRemove with the place's name.
        LocationCard(
            CloudLocationNotifications(enabled = master), { notificationsOpen.value = true }, place, place.key == uiState.place.key,
            menuOpen, { onLongPress(place.key) }, { onRemove(place.name) },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Both move buttons build ToggleExpandAction from the same place, scope and states,
            // differing only in the final 0 or 1. They share moving and message with this row.
            TextButton(onClick = ToggleExpandAction(place, scope, moving, viewModel, message, 0), content = SettingsListItems(14).erased())
            TextButton(onClick = ToggleExpandAction(place, scope, moving, viewModel, message, 1), content = SettingsListItems(15).erased())
        }
        // A line shows under the buttons only while message is non-null.
        message.value?.let { Text(it, color = secondaryTextColor()) }
    }
}

/** The device location and the quick cities. */
@Composable
fun LazyItemScope.FooterItem(onPlaceSelect: (Place) -> Unit) {
    // Screen order follows call order, CityPickerAction then CityPicker, and both hand the chosen
    // place to the same onPlaceSelect.
    CityPickerAction(onPlaceSelect).invoke(this)
    CityPicker(onPlaceSelect).invoke(this)
}

/** The card's menu button, read as the place's name. */
fun LocationCardContent(place: Place): @Composable () -> Unit = { NamedIcon("more", null, place.name) }

/** The card's menu: rename and remove. Each closes the menu first. */
fun LocationCardMenuItems(onEdit: () -> Unit, onRemove: () -> Unit, checkedState: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(text = { Row { SettingsListItems(12).erased<@Composable RowScope.() -> Unit>()(this) } }, onClick = {
        checkedState.value = false
        onEdit()
    })
    DropdownMenuItem(text = { Row { SettingsListItems(13).erased<@Composable RowScope.() -> Unit>()(this) } }, onClick = {
        checkedState.value = false
        onRemove()
    })
}

/** The place's notification state; a tap opens its notification settings. */
@Composable
fun LocationCardActions(notifications: CloudLocationNotifications, onClick: () -> Unit, modifier: Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        // The label depends only on notifications.enabled; the card passes the shared-preference
        // switch wrapped in CloudLocationNotifications.
        Text(if (notifications.enabled) "🔔 Bildirimler Açık" else "🔕 Bildirimler Kapalı")
    }
}

/**
 * [place] among the signed-in account's places, or the guest's, matched as the notification save
 * matches a guest's (within 0.005°); a place not saved there yet gets an id of its own.
 */
private suspend fun cloudLocationOf(context: Context, place: Place): CloudLocation {
    // The cast requires the application context to be an Application instance.
    val app = context.applicationContext as Application
    // A null token means no signed-in account, so the guest list is asked for instead.
    val token = GuestSessionProvider(app, 0).invoke() as String?
    val saved = runCatching {
        val api = AccountApiFactory.create()
        // Any failure inside runCatching yields an empty list, and the place then falls through to
        // a fresh id below. This includes a failed API call and a null guest id failing its String
        // cast.
        if (token != null) api.locations("Bearer $token").data else api.guestLocations(GuestSessionProvider(app, 1).invoke() as String).data
    }.getOrDefault(emptyList())
    // A match needs no deletedAt and both coordinates within 0.005°. For example, a copy at lat
    // 41.004 matches a place at 41.0082 (difference 0.0042), but one at 41.014 (0.0058) does not.
    // The first match in list order wins. Without a match, the id is a name-based (version 3) UUID
    // of the key, so the same place always gets the same id.
    return saved.firstOrNull { it.deletedAt == null && abs(it.latitude - place.lat) < 0.005 && abs(it.longitude - place.lon) < 0.005 }
        ?: CloudLocation(UUID.nameUUIDFromBytes(place.key.toByteArray()).toString(), place.name, place.lat, place.lon, place.timezone, icon = place.icon)
}
