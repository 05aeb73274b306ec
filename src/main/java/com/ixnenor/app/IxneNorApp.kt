package com.ixnenor.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.weather.ui.DisplayPreferences
import app.weather.ui.LocationMenu
import app.weather.ui.PlaceDetailScreen


import app.weather.ui.RadarStatusBadge
import app.weather.ui.TabBar
import app.weather.ui.ViewMode
import app.weather.ui.WeatherViewModel
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec

private val placeKey = Regex("-?\\d+\\.\\d{5}:-?\\d+\\.\\d{5}")


/**
 * The app's root: a Scaffold with the tab bar at the bottom and the selected tab above it.
 * [initialNavTab] "MAP" opens the map tab; [initialLocationQuery] names the place to select.
 */
@Composable
fun IxneNorApp(initialLocationQuery: String?, initialNavTab: String?) {
    val activity = LocalContext.current as ComponentActivity
    // The factory is bound to this activity's application (the shared one keeps the first it saw).
    val viewModel = remember {
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[WeatherViewModel::class.java]
    }
    val uiState = viewModel.uiState.collectAsState()
    val viewMode = remember { mutableStateOf(if (initialNavTab == "MAP") ViewMode.MAP else ViewMode.FORECAST) }
    // The place to open: a place's JSON (from a widget), a place key "lat:lon" (from a
    // notification) or a name (from a deep link), which is searched for.
    LaunchedEffect(initialLocationQuery) {
        val query = initialLocationQuery?.trim()?.takeIf { it.isNotEmpty() } ?: return@LaunchedEffect
        val place = runCatching {
            when {
                query.startsWith("{") -> WeatherCodec.decodePlace(query)
                placeKey.matches(query) -> viewModel.repository.loadPlaces().firstOrNull { it.key == query }
                    ?: query.split(':').let { Place("Koordinat", it[0].toDouble(), it[1].toDouble()) }
                else -> viewModel.repository.search(query).firstOrNull()
            }
        }.getOrNull()
        place?.let(viewModel::selectPlace)
    }
    Scaffold(bottomBar = { TabBar(viewMode.value) { viewMode.value = it } }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (viewMode.value) {
                ViewMode.FORECAST -> {
                    val state = uiState.value
                    RadarStatusBadge(
                        state, state.forecast, state.isRefreshing, state.statusMessage, DisplayPreferences(),
                        state.place.name, state.isLoading, viewModel::refresh,
                    )
                }
                ViewMode.Dashboard -> LocationMenu(uiState.value, viewModel) { place ->
                    viewModel.selectPlace(place)
                    viewMode.value = ViewMode.FORECAST
                }
                ViewMode.MAP -> {
                    val state = uiState.value
                    PlaceDetailScreen(state.place, state.locations, viewModel::selectPlace, { viewMode.value = ViewMode.FORECAST }, { place ->
                        viewModel.selectPlace(place)
                        viewMode.value = ViewMode.FORECAST
                    }, null)
                }
            }
        }
    }
}
