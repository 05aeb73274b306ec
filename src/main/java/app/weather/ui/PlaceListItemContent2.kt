/*
 * Supplies the row content for a lazy list of places: each index becomes a full-width outlined
 * button, and a tap runs ClearPlaceAction with the chosen place, its handler and the shared
 * loading and error states.
 */
package app.weather.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place

/**
 * Lambda for rendering each item in the LazyColumn.
 * Renders the place at the given index as a button.
 */
class PlaceListItemContent2(
    private val places: ArrayList<Place>,
    private val onPlaceSelected: (Place) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val homePlace: Place
) : @Composable (LazyItemScope, Int) -> Unit {
    
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within places; an index past its size throws IndexOutOfBoundsException.
        val place = places[index]
        OutlinedButton(
            onClick = remember(onPlaceSelected, place) {
                ClearPlaceAction(onPlaceSelected, place, loadingState, errorState)
            },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            content = { PlaceItemButton(place = place, homePlace = homePlace) }
        )
    }
}
