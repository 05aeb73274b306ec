/*
 * Three composables for a map screen's settings: a selected-location list item, a screen body, and
 * a top-bar refresh action. The list item looks up the place's cloud notification record by its
 * key and hands it, with four callbacks, to CloudNotificationRow. The body lays out a padded
 * LazyColumn that locationSettingsItems fills from six states it receives untyped. The refresh
 * action starts syncAccount and is enabled only while busy.value is false.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.CloudLocationNotifications
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashMap

/** "Selected location" list item with its cloud notification controls. */
@Composable
fun LazyItemScope.SelectedLocationItem(
    location: ForecastState,
    notifications: LinkedHashMap<String, CloudLocationNotifications>,
    onModuleTap: (ForecastState) -> Unit,
    onPreviousLocation: (ForecastState) -> Unit,
    onShowAll: (ForecastState) -> Unit,
    onToggleNotification: (ForecastState) -> Unit,
) {
    Text("Seçili konum", style = MaterialTheme.typography.titleSmall)
    val place = location.place
    // A place with no entry in the map gives null here, and that null is passed on to
    // CloudNotificationRow as it is.
    val note = notifications[place.key]
    // Each callback captures the whole ForecastState rather than just its place, so every handler
    // receives the full location it was tapped for.
    CloudNotificationRow(
        place,
        true,
        note,
        { onModuleTap(location) },
        { onPreviousLocation(location) },
        { onShowAll(location) },
        { onToggleNotification(location) },
    )
}

/** Scaffold body: the scrollable settings list, inset by the scaffold padding. */
@Composable
fun MapScreenContent(
    padding: PaddingValues,
    places: MutableState<*>,
    selectedPlace: MutableState<*>,
    notifications: MutableState<*>,
    loading: MutableState<*>,
    errorMessage: MutableState<*>,
    accountState: MutableState<*>,
) {
    // The scaffold padding is applied first and the 16dp horizontal inset is added inside it. The
    // vertical contentPadding sits inside the scrolling area, so the first and last items start
    // 16dp from the edges but still scroll through that space.
    LazyColumn(
        Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        locationSettingsItems(places, selectedPlace, notifications, loading, errorMessage, accountState)
    }
}

/** Top app bar action; disabled while a request is running. */
@Composable
fun RowScope.AccountSyncAction(
    scope: CoroutineScope,
    session: SyncSession,
    accountApi: AccountApi,
    busy: MutableState<Boolean>,
    resultState: MutableState<*>,
    errorState: MutableState<*>,
) {
    // Reading busy.value here makes the button recompose and change its enabled state whenever
    // busy changes.
    IconButton(
        onClick = { syncAccount(scope, busy, accountApi, resultState, session, errorState) },
        enabled = !busy.value,
    ) {
        Icon(Icons.Filled.Refresh, contentDescription = null)
    }
}
