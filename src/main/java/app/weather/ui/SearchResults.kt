/*
 * Lays out the place manager as a full-size column: an end-aligned text button that calls
 * onQueryChange with true, then a lazy list whose items come from PlaceListContent. Two remembered
 * states drive it: query, the search text the list reads and writes, and editing, the place under
 * edit or null. The list's callbacks go to the view model (search, select, toggle a favourite by
 * key, delete by name), and an edit request looks up the location by key and opens the edit
 * dialog.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place
import u.erased

/**
 * The place manager over the shell: a search for places, the shown place, the saved ones with
 * their actions, the device location and the quick cities. A picked place is shown and [onSearch] runs;
 * [onDismiss] closes it; [onQueryChange] leaves it for the notification history.
 */
@Composable
fun SearchResults(
    state: ForecastState,
    viewModel: WeatherViewModel,
    onDismiss: () -> Unit,
    onSearch: () -> Unit,
    onQueryChange: (Any?) -> Unit,
) {
    // Remembered so the typed text survives recomposition; it starts empty.
    val query = remember { mutableStateOf("") }
    val editing = remember { mutableStateOf<Place?>(null) }
    val content = PlaceListContent(
        state, true, onDismiss, query, viewModel::search,
        { place ->
            viewModel.selectPlace(place)
            // The view model already holds the new place when onSearch runs.
            onSearch()
        },
        LinkedHashMap(),
        { place -> viewModel.toggleFavoriteByKey(place.key) },
        viewModel::deleteLocationByName,
        { key -> editing.value = state.locations.firstOrNull { it.key == key } },
    )
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = { onQueryChange(true) }, modifier = Modifier.align(Alignment.End), content = ContentLambda1(0).erased())
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
    // The dialog exists only while editing holds a place. An edit key that matches no location
    // makes firstOrNull return null, so no dialog opens. Dismissing or saving sets it back to
    // null, which removes the dialog on the next recomposition.
    editing.value?.let { place ->
        editPlaceDialog(place.name, place.displayIcon, onDismiss = { editing.value = null }, onSave = { name, icon ->
            viewModel.editPlace(place, name, icon)
            editing.value = null
        })
    }
}
