/*
 * Draws the shell's bottom bar and reports the tapped view through onSelect; it also maps a view's
 * key to an emoji icon.
 */
package app.weather.ui

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable

/** The bottom navigation of the shell: one item per view, [selected] highlighted. */
@Composable
fun TabBar(selected: ViewMode, onSelect: (ViewMode) -> Unit) {
    NavigationBar {
        // Tabs follow ViewMode's declaration order, so a new entry adds a tab.
        for (mode in ViewMode.entries) {
            NavigationBarItem(
                selected = mode == selected,
                onClick = { onSelect(mode) },
                icon = { ModeIcon(mode) },
                label = { ModeLabel(mode) },
            )
        }
    }
}

/** A view's icon by its key, drawn as an emoji. */
@Composable
fun IconByKey(key: String) {
    // Keys are matched exactly and case-sensitively, so any other key, for example "Dashboard",
    // gets the fallback icon.
    androidx.compose.material3.Text(
        when (key) {
            "dashboard" -> "📍"
            "minimalwidget" -> "📊"
            "locationsdashboard" -> "🗺️"
            "managelocations" -> "⚙️"
            else -> "🌤️"
        }
    )
}
