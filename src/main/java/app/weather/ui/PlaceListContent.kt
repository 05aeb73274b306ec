/*
 * Fills the place picker's lazy list in a fixed order: the header, the search field, search
 * feedback and results, the current place, the saved places and their placeholder, and then a
 * final footer. Everything it shows comes from the UI state and query it is given. Every user
 * action is passed out through the callbacks.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.Place

class PlaceListContent(
    private val uiState: WeatherUiState,
    private val showHeader: Boolean,
    private val onClose: () -> Unit,
    private val queryState: MutableState<String>,
    private val onSearchChange: (String) -> Unit,
    private val onPlaceSelect: (Place) -> Unit,
    private val placeIndex: LinkedHashMap<Place, Int>,
    private val onFavoriteToggle: (Place) -> Unit,
    private val onRemove: (String) -> Unit,
    private val onLongPress: (String) -> Unit,
    ) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { HeaderRow(onClose, showHeader) }
        scope.item { SearchRow(queryState, onSearchChange) }
        // The query is trimmed before its length is checked, so " a " shows nothing while "ab"
        // shows the search block. The empty label and the error row can both show at once.
        if (queryState.value.trim().length >= 2) {
            if (uiState.noResults) scope.item { EmptyLabel() }
            uiState.searchError?.let { searchError -> scope.item { SearchError(searchError) } }
            // At most six results are shown; they are keyed by place key, apart from the saved rows'
            // keys, so two results with the same key would break the list.
            val results = uiState.searchResults.take(6)
            scope.items(results.size, { "search ${results[it].key}" }) { index ->
                PlaceItemButton(results[index], onPlaceSelect)
            }
        }
        val savedPlaces = uiState.savedPlaces
        // The current place gets its own row only when no saved place has its key, so it never
        // appears twice.
        if (savedPlaces.none { it.key == uiState.place.key }) {
            scope.item { CurrentPlaceItem(uiState, placeIndex, onPlaceSelect, onFavoriteToggle, onRemove, onLongPress) }
        }
        scope.item { PlaceListFooter() }
        // Saved rows are keyed by the bare place key, so saved places must have unique keys as
        // well.
        scope.items(savedPlaces.size, { savedPlaces[it].key }) { index ->
            PlaceListItemContent(savedPlaces, uiState, placeIndex, onFavoriteToggle, onRemove, onLongPress, onPlaceSelect, index)
        }
        // The placeholder goes after the saved items block, which is empty in this case, and
        // before the final footer.
        if (savedPlaces.isEmpty()) {
            scope.item { EmptyPlaces() }
        }
        scope.item { FooterItem(onPlaceSelect) }
    }
}
