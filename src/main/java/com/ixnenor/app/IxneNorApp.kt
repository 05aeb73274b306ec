/*
 * Composes the app's root: it collects the view model's state, keeps the shell's flags in
 * remembered states and loads the display settings from the DataStore before drawing anything.
 * Three effects run beside the UI: settings collection, a model sync when the primary model
 * changes, and turning an incoming location query into a selected place. The body screen is built
 * from the shared states and drawn inside a theme and a density taken from the settings. Until the
 * settings arrive nothing is drawn, and until setup is completed only the setup screen shows.
 */
package com.ixnenor.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.weather.ui.CloudMapComponents
import app.weather.ui.DataStoreHolder
import app.weather.ui.DisplayPreferences
import app.weather.ui.PlaceNameSync
import app.weather.ui.PreferenceSetup
import app.weather.ui.ThemeMode
import app.weather.ui.ViewMode
import app.weather.ui.WeatherComposable
import app.weather.ui.WeatherScreenContent4
import app.weather.ui.rememberWeatherViewModel
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Matches two decimal numbers, each with exactly five decimals and an optional minus sign, joined
 * by a colon, such as 12.50000:-3.25000; any other precision falls through to the name search.
 */
private val placeKey = Regex("-?\\d+\\.\\d{5}:-?\\d+\\.\\d{5}")

/**
 * The app's root: the states of the shell, its tab bar (WeatherComposable's case 4) and its body
 * (WeatherScreenContent4). [initialNavTab] "MAP" opens the map; [initialLocationQuery] names the
 * place to select.
 */
@Composable
fun IxneNorApp(initialLocationQuery: String?, initialNavTab: String?) {
    val context = LocalContext.current
    val viewModel = rememberWeatherViewModel()
    val uiState = viewModel.uiState.collectAsState()
    // Read only on first composition, so a later initialNavTab does not switch the tab; any value
    // but "MAP", null included, opens the forecast.
    val statusType = remember { mutableStateOf(if (initialNavTab == "MAP") ViewMode.MAP else ViewMode.FORECAST) }
    // The overlays, each shown while its flag is set.
    val showSearchResults = remember { mutableStateOf(false) }
    val showPermissionPrompt = remember { mutableStateOf(false) }
    val showEmptyState = remember { mutableStateOf(false) }
    val showOffline = remember { mutableStateOf(false) }
    val showSnackbar = remember { mutableStateOf(false) }
    val isEmpty = remember { mutableStateOf(false) }
    val onRetry = remember { mutableStateOf(false) }
    val lastUpdated = remember { mutableStateOf<String?>(null) }
    val alertsState = remember { mutableStateOf<Any?>(null) }
    val selectedPlace = remember { mutableStateOf<Place?>(null) }
    val navigator = remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // Remembered, so one holder serves the whole composition and the settings effect is keyed on a
    // stable object.
    val settingsStore = remember { DataStoreHolder(context.applicationContext) }
    val weatherSnapshot = remember { mutableStateOf(DisplayPreferences()) }
    val settingsLoaded = remember { mutableStateOf(false) }
    // settingsLoaded turns true on the first emission and stays true; each later emission replaces
    // the snapshot.
    LaunchedEffect(settingsStore) { settingsStore.data.collect { weatherSnapshot.value = it; settingsLoaded.value = true } }
    // The chosen forecast model takes effect on the next forecast request.
    LaunchedEffect(weatherSnapshot.value.primaryModel) { PlaceNameSync(viewModel, weatherSnapshot).run() }
    // The place to open: a place's JSON (from a widget), a place key "lat:lon" (from a
    // notification) or a name (from a deep link), which is searched for.
    LaunchedEffect(initialLocationQuery) {
        // A null or blank query ends the effect without selecting anything.
        val query = initialLocationQuery?.trim()?.takeIf { it.isNotEmpty() } ?: return@LaunchedEffect
        // A failure in decoding, number parsing or a repository call gives null, so nothing is
        // selected.
        val place = runCatching {
            when {
                query.startsWith("{") -> WeatherCodec.decodePlace(query)
                // A stored place with the same key wins; otherwise a place named Koordinat is made
                // from the two halves, so 12.50000:-3.25000 gives latitude 12.5 and longitude
                // -3.25.
                placeKey.matches(query) -> viewModel.repository.loadPlaces().firstOrNull { it.key == query }
                    ?: query.split(':').let { Place("Koordinat", it[0].toDouble(), it[1].toDouble()) }
                else -> viewModel.repository.search(query).firstOrNull()
            }
        }.getOrNull()
        // The lookup may resume off the main thread (the test host's effects are unconfined); select on it.
        withContext(Dispatchers.Main) { place?.let(viewModel::selectPlace) }
    }
    // A place picked in a menu is the one shown.
    LaunchedEffect(selectedPlace.value) { selectedPlace.value?.let(viewModel::selectPlace) }
    // Built from the same state holders on each recomposition, so it reads their current values
    // when it is called with the padding.
    val screen = WeatherScreenContent4(
        showPermissionPrompt, viewModel, showSearchResults, showEmptyState, showOffline, showSnackbar, isEmpty,
        uiState, { showSearchResults.value = true }, statusType, onRetry,
        { statusType.value = ViewMode.ManageLocations }, coroutineScope, settingsStore, navigator, weatherSnapshot,
        lastUpdated, alertsState, selectedPlace,
    )
    // The display settings: theme, pure black and contrast, the text size, and the first-run setup
    // while it is not completed.
    val settings = weatherSnapshot.value
    // LIGHT is never dark, SYSTEM follows the device, and every other mode is dark.
    val dark = settings.themeMode != ThemeMode.LIGHT && (settings.themeMode != ThemeMode.SYSTEM || isSystemInDarkTheme())
    val density = LocalDensity.current
    // Only the font scale changes, multiplied by the chosen text scale; for example, a device
    // scale of 1.15 with a text scale of 1.2 gives 1.38.
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * settings.textScale.scale)) {
        // Pure black applies only in dark mode, through either the amoled flag or the AMOLED theme
        // mode.
        CloudMapComponents.MaterialThemeWrapper(dark, dark && (settings.amoled || settings.themeMode == ThemeMode.AMOLED), settings.highContrast, @Composable {
            when {
                // Nothing is drawn before the first settings arrive, so the setup screen does not
                // flash for a user who has already finished it.
                !settingsLoaded.value -> {}
                !settings.setupCompleted -> PreferenceSetup()
                else -> Scaffold(bottomBar = { WeatherComposable(statusType, showSearchResults, showEmptyState, showPermissionPrompt, 4).invoke() }) { padding ->
                    screen(padding)
                }
            }
        })
    }
}
