package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place
import kotlinx.coroutines.launch

/**
 * The place list: search by name, the device location, quick cities, and the saved places, each
 * shown, moved, renamed with an icon, or removed; the shown place can be saved. Picking a place
 * hands it to [onSelect].
 */
@Composable
fun LocationMenu(state: ForecastState, viewModel: WeatherViewModel, onSelect: (Place) -> Unit) {
    val query = remember { mutableStateOf("") }
    val editing = remember { mutableStateOf<Place?>(null) }
    val saving = remember { mutableStateOf(false) }
    val orderMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            OutlinedTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    viewModel.search(it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Şehir veya yer ara") },
                singleLine = true,
            )
        }
        if (state.searching) item { CircularProgressIndicator() }
        state.searchError?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
        for (place in state.results) {
            item { Card(Modifier.fillMaxWidth().clickable { onSelect(place) }) { PlaceCard(PlaceCardMode.RECENT_SEARCH, place) } }
        }
        item(content = CityPickerAction(onSelect))
        item(content = CityPicker(onSelect))
        if (state.locations.none { it.key == state.place.key }) {
            item {
                Card(Modifier.fillMaxWidth()) {
                    PlaceCard(PlaceCardMode.SAVED_PLACE, state.place)
                    TextButton(onClick = { viewModel.toggleFavoriteByKey(state.place.key) }) { Text("☆ Konumlarıma kaydet") }
                }
            }
        }
        item { Text("Kayıtlı konumlar", style = MaterialTheme.typography.titleMedium) }
        if (state.locations.isEmpty()) item { Text("Henüz kayıtlı konum yok.", color = secondaryTextColor()) }
        orderMessage.value?.let { message -> item { Text(message, color = secondaryTextColor()) } }
        for (place in state.locations) {
            item {
                Card(Modifier.fillMaxWidth().clickable { onSelect(place) }) {
                    PlaceCard(PlaceCardMode.SAVED_PLACE, place)
                    Row {
                        for ((label, direction) in listOf("↑" to -1, "↓" to 1)) {
                            TextButton(enabled = !saving.value, onClick = {
                                scope.launch { saveLocationOrder(viewModel, place, direction, saving, orderMessage) }
                            }) { Text(label) }
                        }
                        TextButton(onClick = { editing.value = place }) { Text("✏️ Düzenle") }
                        TextButton(onClick = { viewModel.deleteLocationByName(place.name) }) { Text("🗑️ Sil") }
                    }
                }
            }
        }
    }
    editing.value?.let { place ->
        editPlaceDialog(place.name, place.displayIcon, onDismiss = { editing.value = null }, onSave = { name, icon ->
            viewModel.editPlace(place, name, icon)
            editing.value = null
        })
    }
}
