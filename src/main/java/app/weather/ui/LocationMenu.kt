/*
 * Builds the place menu as one lazy column: a header row with a back button, a search field, and
 * then the rows that PlaceListActions adds for the query, the marked place and the saved places.
 * The query, search job, searching flag and error are remembered states. The same state objects go
 * to both the pick handler and the list builder, so they read and write one copy. A pick goes to
 * onPlaceChange first, and then the listener runs onSelect.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place
import kotlinx.coroutines.Job

/** Told of the place picked in a place list. */
fun interface PlaceSelectionListener {
    /**
     * Called with the place that was picked. Because this is the type's single abstract method, a
     * lambda can stand in for it, as LocationMenu does.
     */
    fun onPlaceSelected(place: Place)
}

/**
 * The shell's place menu ("Konum seç"): [currentPlace] and the saved [places], narrowed by a search
 * among them. A pick goes to [onPlaceChange] and then [onSelect] runs; [onBack] leaves the menu.
 * [selectedKey], when given, names the place listed first instead of [currentPlace].
 */
@Composable
fun LocationMenu(
    currentPlace: Place,
    onBack: () -> Unit,
    selectedKey: String?,
    places: List<Place>,
    onSelect: () -> Unit,
    onPlaceChange: (Place) -> Unit,
) {
    // Remembered, so the typed text survives recomposition but starts empty each time the menu
    // enters composition.
    val query = remember { mutableStateOf("") }
    val searchJob = remember { mutableStateOf<Job?>(null) }
    val searching = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on both callbacks, so the handler is rebuilt when either changes and never calls a
    // stale one. The listener ignores its place argument, because that place has already gone to
    // onPlaceChange.
    val onPick = remember(onSelect, onPlaceChange) {
        PlaceListActions(onPlaceChange, PlaceSelectionListener { onSelect() }, searchJob, searching, error, 1)
    }
    // Example: with selectedKey "b" and places keyed "a" and "b", place "b" is marked. If
    // selectedKey matches no key, currentPlace is marked instead.
    val marked = places.firstOrNull { it.key == selectedKey } ?: currentPlace
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack, content = { SettingsScreenContent(20)() })
                SettingsScreenContent(4)()
            }
        }
        item {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { SettingsScreenContent(5)() },
                singleLine = true,
            )
        }
        // Invoked on this LazyListScope, so its rows follow the header and the field in the same
        // column. It reads query.value on each recomposition.
        PlaceListActions(onPick, query, searching, marked, places).invoke(this)
    }
}
