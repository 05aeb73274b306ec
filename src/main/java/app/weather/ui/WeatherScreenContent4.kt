/*
 * Lays out the main weather screen body in a box that fills the available space, applies the
 * scaffold padding and marks those insets consumed. One view is chosen per composition: a fixed
 * sequence of conditions is tested and the first true one wins, and when none holds, the current
 * ViewMode picks the view. Most handlers are wrappers built inside remember and keyed on the
 * objects they capture. The flags are MutableState values owned by the caller, so a write to any
 * of them recomposes this body and can switch the view.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.weather.callbacks.SelectionChangeLambda
import app.sync.AccountScreen
import app.weather.screens.NotificationHistoryScreen
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope

/**
 * Every field comes from the caller and is only read in this class. The MutableState flags and
 * statusType are passed into the handler wrappers as the same state objects this class reads.
 */
class WeatherScreenContent4(
    val showPermissionPrompt: MutableState<Boolean>,
    val viewModel: WeatherViewModel,
    val showSearchResults: MutableState<Boolean>,
    val showEmptyState: MutableState<Boolean>,
    val showOffline: MutableState<Boolean>,
    val showSnackbar: MutableState<Boolean>,
    val isEmpty: MutableState<Boolean>,
    val uiState: State<ForecastState>,
    val onBackClick: () -> Unit,
    val statusType: MutableState<ViewMode>,
    val onRetry: MutableState<Boolean>,
    val onSettingsClick: () -> Unit,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarState,
    val navigator: K.g0_2,
    val weatherSnapshot: MutableState<DisplayPreferences>,
    val lastUpdated: MutableState<String?>,
    val alertsState: MutableState<Any?>,
    val selectedPlace: MutableState<Place?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading value subscribes this composition to the forecast state. Every branch below uses
        // this one snapshot, so all fields handed to a child in the same pass come from the same
        // state.
        val state = uiState.value

        // consumeWindowInsets after padding stops children that apply window insets from adding
        // the same space a second time.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
        ) {
            // Branches are tested top to bottom, and only the first true one renders. Example:
            // with guestAccessClosed, showSearchResults and showPermissionPrompt all true, the
            // first branch fails on the prompt flag, the second matches, and search results show.
            // With only guestAccessClosed and showPermissionPrompt true, the account screen shows
            // instead of the verification prompt.
            when {
                state.guestAccessClosed && !showPermissionPrompt.value -> {
                    val onDismiss = remember(showPermissionPrompt) { StateSetterAction(showPermissionPrompt, 13) }
                    val onRetry = viewModel::refresh
                    val onDecline = remember(viewModel) { SelectionChangeLambda(7, viewModel) }
                    VerificationPrompt(onDismiss, onRetry, onDecline)
                }
                showSearchResults.value -> {
                    val onDismiss = remember(showSearchResults) { StateSetterAction(showSearchResults, 22) }
                    // Keyed on both the view model and the flag, so a new instance of either
                    // yields a new wrapper instead of one still holding the old object.
                    val onSearch = remember(viewModel, showSearchResults) { ActionCallback(viewModel, showSearchResults, 3) }
                    val onQueryChange = remember(showSearchResults, showEmptyState) { StateSetterLambda(showSearchResults, showEmptyState, 7) }
                    SearchResults(state, viewModel, onDismiss, onSearch, onQueryChange)
                }
                showPermissionPrompt.value -> {
                    val onDismiss = remember(showPermissionPrompt, viewModel) { SearchFieldAction(viewModel, showPermissionPrompt, 0) }
                    val onAuthComplete = remember(viewModel) { kotlinx.serialization.b_2(viewModel, 8, navigator) }
                    val onAuthSuccess = remember(viewModel, showPermissionPrompt) { ActionCallback(viewModel, showPermissionPrompt, 4) }
                    AccountScreen(onDismiss, onAuthComplete, onAuthSuccess)
                }
                showEmptyState.value -> {
                    val onDismiss = remember(showEmptyState) { StateSetterAction(showEmptyState, 27) }
                    val onSelect = remember(showEmptyState, showPermissionPrompt) { StateSetterLambda(showEmptyState, showPermissionPrompt, 8) }
                    NotificationHistoryScreen(onDismiss, onSelect)
                }
                showOffline.value -> {
                    val onDismiss = remember(showOffline) { StateSetterAction(showOffline, 14) }
                    val onSelect = remember(showSnackbar) { TextChangeLambda(showSnackbar, 3) }
                    TermBrowser(onDismiss, onSelect)
                }
                else -> when (statusType.value) {
                    ViewMode.Loading -> {
                        // These values are taken from the snapshot read at the top, so the badge
                        // gets the forecast, the place name and the loading flag from the same
                        // state as the state object it also receives.
                        val currentForecast = state.forecast
                        val placeName = state.place.name
                        val isLoading = state.isLoading
                        val onRetryNoCache = viewModel::refresh
                        val onRefreshPlace = remember(isEmpty) { StateSetterAction(isEmpty, 15) }
                        val onUpdateState = remember(viewModel, uiState) { kotlinx.serialization.b_2(viewModel, 6, uiState) }
                        val onShowPrompt = remember(showPermissionPrompt) { StateSetterAction(showPermissionPrompt, 16) }
                        val onModeChange = remember(statusType) { TextChangeLambda(statusType, 4) }
                        val onRetryClick = remember(onRetry) { StateSetterAction(onRetry, 17) }
                        val onPlaceAction = remember(viewModel) { PlaceSelectAction3(viewModel, 2) }
                        val onSnackbarChange = remember(showSnackbar) { TextChangeLambda(showSnackbar, 5) }
                        val onShowOffline = remember(showOffline) { StateSetterAction(showOffline, 18) }
                        val onStateAction = remember(uiState) { CombinedStateAction(uiState, lastUpdated, alertsState, 1) }
                        val onSelectPlace = remember(uiState) { kotlinx.serialization.b_2(uiState, 7, selectedPlace) }
                        val onShowEmpty = remember(showEmptyState) { StateSetterAction(showEmptyState, 19) }
                        val onMessage = remember(coroutineScope, snackbarHostState) { ActionDispatcher(coroutineScope, snackbarHostState, 0) }
                        // Arguments bind by position, so reordering any of these handlers here
                        // hands it to a different parameter. weatherSnapshot.value is read in this
                        // call, so a change to the display preferences also recomposes this
                        // branch.
                        RadarStatusBadge(
                            state,
                            currentForecast,
                            state.isRefreshing,
                            state.statusMessage,
                            weatherSnapshot.value,
                            placeName,
                            isLoading,
                            onRetryNoCache,
                            onRefreshPlace,
                            onUpdateState,
                            onBackClick,
                            onShowPrompt,
                            onModeChange,
                            onRetryClick,
                            onPlaceAction,
                            onSnackbarChange,
                            onShowOffline,
                            onSettingsClick,
                            onStateAction,
                            onSelectPlace,
                            onShowEmpty,
                            onMessage
                        )
                    }
                    ViewMode.Dashboard -> {
                        val currentPlace = state.place
                        val savedPlaces = state.locations
                        val onBack = remember(statusType) { StateSetterAction(statusType, 20) }
                        val onSelect = remember(viewModel, statusType) { ActionCallback(viewModel, statusType, 1) }
                        // remember without keys builds this wrapper once and keeps it for as long
                        // as this branch stays in the composition. It holds the selectedPlace
                        // object it captured at that time.
                        val onPlaceChange = remember { TextChangeLambda(selectedPlace, 6) }
                        LocationMenu(currentPlace, onBack, null, savedPlaces, onSelect, onPlaceChange)
                    }
                    ViewMode.MinimalWidget -> {
                        val currentPlace = state.place
                        val savedPlaces = state.locations
                        val onExport = remember(viewModel) { PlaceSelectAction3(viewModel, 3) }
                        val onBack = remember(statusType) { StateSetterAction(statusType, 21) }
                        PlaceSwitcher(currentPlace, savedPlaces, onExport, onBack)
                    }
                    ViewMode.LocationsDashboard -> {
                        val currentPlace = state.place
                        val savedPlaces = state.locations
                        val onBackAction = remember(viewModel) { PlaceSelectAction3(viewModel, 4) }
                        val onEdit = remember(statusType) { StateSetterAction(statusType, 23) }
                        val onSave = remember(viewModel, statusType) { ActionCallback(viewModel, statusType, 2) }
                        PlaceDetailScreen(currentPlace, savedPlaces, onBackAction, onEdit, onSave, null)
                    }
                    ViewMode.ManageLocations -> {
                        // Reading weatherSnapshot.value here ties the recomposition of this branch
                        // to changes in the display preferences as well as to the forecast state.
                        val customization = weatherSnapshot.value
                        val status = state.systemStatus
                        // Fall back to the current place when there are no saved locations
                        val savedPlaces = if (state.locations.isNotEmpty()) state.locations else listOf(state.place)
                        val onPlaceChange = remember { TextChangeLambda(selectedPlace, 7) }
                        val onEdit = remember(statusType) { StateSetterAction(statusType, 24) }
                        val onMessage = remember(coroutineScope, snackbarHostState) { ActionDispatcher(coroutineScope, snackbarHostState, 1) }
                        val onRetryClick = remember(onRetry) { StateSetterAction(onRetry, 25) }
                        val onShowOffline = remember(showOffline) { StateSetterAction(showOffline, 26) }
                        SettingsScreen(customization, status, savedPlaces, onPlaceChange, onEdit, onMessage, onRetryClick, onShowOffline)
                    }
                }
            }
        }
    }
}
