package app.weather.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Composables that the minified code calls through one facade. */
object CloudMapComponents {
    /** The name of a data source; tapping it runs [onClick]. */
    @JvmStatic
    @Composable
    fun legendForSource(source: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(source) }
    }
}
