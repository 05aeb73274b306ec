package app.weather.ui

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable

/** The bottom navigation of the shell: one item per tab, [selected] highlighted. */
@Composable
fun TabBar(selected: ViewMode, onSelect: (ViewMode) -> Unit) {
    NavigationBar {
        for (mode in listOf(ViewMode.FORECAST, ViewMode.Dashboard, ViewMode.MAP)) {
            NavigationBarItem(
                selected = mode == selected,
                onClick = { onSelect(mode) },
                icon = { ModeIcon(mode) },
                label = { ModeLabel(mode) },
            )
        }
    }
}

/** A tab's icon by its key, drawn as an emoji. */
@Composable
fun IconByKey(key: String) {
    androidx.compose.material3.Text(
        when (key) {
            "map" -> "🗺️"
            "dashboard" -> "📍"

            else -> "🌤️"
        }
    )
}
