/*
 * Builds the main weather screen from state holders it is given: a Scaffold with the bottom bar
 * and body, followed by overlays. Each overlay is gated by one state value: the place list, the
 * system status dialog, an error dialog, the place edit dialog, the cloud sync dialog and the
 * notification history screen. Overlays close by resetting their own state. The place list's
 * callbacks close the list and then set another state, which is how it opens search, the edit
 * dialog or the cloud sync dialog. Edits and cloud syncs go to the view model.
 */
package app.weather.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.weather.cloud.CloudRepository
import app.weather.cloud.CloudSyncDialog
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.Place
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field is a state holder or callback shared with the code that creates this object. Invoke
 * only reads and writes them, so the bottom bar, the body and the overlays agree only while they
 * get the same holder instances.
 */
private class WeatherScreenContent(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: WeatherViewModel,
    private val onRefresh: () -> Unit,
    private val searchText: MutableState<Boolean>,
    private val isSearching: MutableState<Boolean>,
    private val showStatus: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarController,
    private val listState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val focusState: MutableState<FocusRequester>,
    private val selectedPlaceState: State<WeatherUiState>,
    private val onSearchClick: () -> Unit,
    private val scrollState: MutableIntState,
    private val permissionState: MutableState<SessionStatus>,
    private val selectedPlace: MutableState<Place?>,
    private val favorites: MutableState<List<CloudLocation>>,
    private val pendingPlace: MutableState<Place?>,
    private val cloudLocations: MutableState<List<CloudLocation>>,
    private val isRefreshing: MutableState<Boolean>,
    private val repository: CloudRepository,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { WeatherBottomBar(listState, searchText, queryState, isSearching) },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding ->
            WeatherScreenBody(
                innerPadding,
                queryState,
                viewModel,
                searchText,
                isSearching,
                focusState,
                errorMessage,
                loadingState,
                selectedPlaceState,
                onRefresh,
                listState,
                showStatus,
                onSearchClick,
                scope,
                snackbarState,
                scrollState,
                permissionState,
                selectedPlace,
                favorites,
                pendingPlace
            )
        }
        // Despite its name, loadingState is the place list's open flag here. Every list callback
        // below clears it before or after acting, so any choice in the list also closes it.
        if (loadingState.value) {
            LazyListScreenContent(
                selectedPlaceState.value,
                cloudLocations.value,
                isRefreshing.value,
                remember(loadingState) { { loadingState.value = false } },
                remember(viewModel, loadingState) {
                    { place: Place ->
                        viewModel.selectPlace(place)
                        // The place is selected first and the list is closed after that, in one
                        // callback.
                        loadingState.value = false
                    }
                },
                onRefresh,
                remember(viewModel) {
                    { name: String ->
                        viewModel.deleteLocationByName(name)
                    }
                },
                remember(viewModel) {
                    { key: String ->
                        viewModel.toggleFavoriteByKey(key)
                    }
                },
                remember(loadingState, searchText) {
                    {
                        // Closing the list and setting searchText hands the user from the list to
                        // the search mode.
                        loadingState.value = false
                        searchText.value = true
                    }
                },
                remember(loadingState, isSearching) {
                    {
                        // This follows the same pattern as the callback above but sets isSearching
                        // instead.
                        loadingState.value = false
                        isSearching.value = true
                    }
                },
                remember(loadingState) {
                    { place: Place ->
                        loadingState.value = false
                        // A non-null selectedPlace is what makes the edit dialog below appear, so
                        // this opens it for that place.
                        selectedPlace.value = place
                    }
                },
                remember(loadingState) {
                    { place: Place ->
                        loadingState.value = false
                        // A non-null pendingPlace makes the cloud sync dialog below appear for
                        // that place.
                        pendingPlace.value = place
                    }
                }
            )
        }
        if (showStatus.value) {
            SystemStatusDialog(
                selectedPlaceState.value.systemStatus, remember(showStatus) {
                    {
                        // Dismissing the dialog only clears the flag that shows it.
                        showStatus.value = false
                    }
                })
        }
        errorMessage.value?.let { message ->
            ErrorDialog(message, remember(errorMessage) {
                {
                    // Clearing the message hides the dialog, and a new non-null message shows it
                    // again.
                    errorMessage.value = null
                }
            })
        }
        selectedPlace.value?.let { favorite ->
            val onDismiss = remember {
                {
                    selectedPlace.value = null
                }
            }
            // The lambda is keyed on the edited place, so editing another place builds a new
            // lambda that captures it.
            val onSave = remember(favorite, viewModel, scope, repository) {
                { name: String, displayIcon: String ->
                    scope.launch {
                        viewModel.editPlace(favorite, name, displayIcon, cloudLocations, repository, scrollState)
                    }
                    // The dialog is closed at once, without waiting for the launched edit to
                    // finish.
                    selectedPlace.value = null
                }
            }
            PlaceEditDialogs.editPlaceDialog(favorite.name, favorite.displayIcon, null, onDismiss, onSave)
        }
        pendingPlace.value?.let { location ->
            val syncLocation = cloudLocations.value.firstOrNull {
                it.place().key == location.key
            } ?: CloudLocation(
                UUID.randomUUID().toString(),
                location.name,
                location.lat,
                location.lon,
                location.timezone
            )
            CloudSyncDialog(syncLocation, remember {
                {
                    pendingPlace.value = null
                }
            }, remember(viewModel) {
                {
                    // The state holder itself goes to the view model, not its value, together with
                    // the scroll state.
                    viewModel.pendingCloudPlace(pendingPlace, scrollState)
                }
            })
        }
        // This screen shows while the permission status is not complete. Its messages go to the
        // snackbar from a coroutine on scope, so the callback returns at once.
        if (!permissionState.value.isComplete) {
            val onMessage: (String, String) -> Unit = remember(scope, snackbarState) {
                { title: String, message: String ->
                    scope.launch { snackbarState.show(title, message) }
                }
            }
            NotificationHistoryScreen(onMessage)
        }
    }
}
