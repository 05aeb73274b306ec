package com.ixnenor.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.weather.ui.TabBar
import app.weather.ui.ViewMode

/**
 * The app's root: a Scaffold with the tab bar at the bottom. [initialNavTab] "MAP" opens the map
 * tab; [initialLocationQuery] names the place to select.
 */
@Composable
fun IxneNorApp(initialLocationQuery: String?, initialNavTab: String?) {
    val viewMode = remember { mutableStateOf(if (initialNavTab == "MAP") ViewMode.MAP else ViewMode.FORECAST) }
    Scaffold(bottomBar = { TabBar(viewMode.value) { viewMode.value = it } }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding))
    }
}
