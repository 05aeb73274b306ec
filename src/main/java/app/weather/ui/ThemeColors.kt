package app.weather.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// The theme's colours under the roles the screens name them by.

@Composable
fun primaryColor(): Color = MaterialTheme.colorScheme.primary

@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.secondary

@Composable
fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun mutedTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f)

@Composable
fun labelColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun valueColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun badgeTextColor(): Color = MaterialTheme.colorScheme.onPrimaryContainer

object WeatherComposables {
    /** Sets the flag [state] to [value]. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @Composable
    fun getSurfaceColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
}
