/*
 * Holds a forecast state, a place list, a loading flag and the sheet's callbacks, and when invoked
 * as a composable inside a ColumnScope passes all of them unchanged, by name, to
 * showLocationsList. It keeps no state of its own; every value is fixed at construction, so
 * showing new data needs a new instance.
 */
package app.weather.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ixnenor.shared.Place

class ModalSheetContent(
    private val uiState: ForecastState,
    private val places: List<Place>,
    private val isLoading: Boolean,
    private val onPlaceClick: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRefresh: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onOpenMap: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onAddPlace: (Any?) -> Unit,
    private val onRemovePlace: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        showLocationsList(
            uiState = uiState,
            places = places,
            isLoading = isLoading,
            onPlaceClick = onPlaceClick,
            onDismiss = onDismiss,
            onRefresh = onRefresh,
            onNavigate = onNavigate,
            onOpenMap = onOpenMap,
            onOpenSettings = onOpenSettings,
            onAddPlace = onAddPlace,
            onRemovePlace = onRemovePlace
        )
    }
}
