package com.ixnenor.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.weather.ui.DisplayPreferences
import app.weather.ui.RadarStatusBadge
import app.weather.ui.TabBar
import app.weather.ui.ViewMode
import app.weather.ui.WeatherViewModel

/**
 * The app's root: a Scaffold with the tab bar at the bottom and the selected tab above it.
 * [initialNavTab] "MAP" opens the map tab; [initialLocationQuery] names the place to select.
 */
@Composable
fun IxneNorApp(initialLocationQuery: String?, initialNavTab: String?) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember { ViewModelProvider(activity)[WeatherViewModel::class.java] }
    val uiState = viewModel.uiState.collectAsState()
    val viewMode = remember { mutableStateOf(if (initialNavTab == "MAP") ViewMode.MAP else ViewMode.FORECAST) }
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
                ViewMode.MAP -> {}
            }
        }
    }
}
