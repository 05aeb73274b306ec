package app.weather.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

object WeatherComposables {
    /** The theme's primary colour, packed, for code that holds the composer. */
    @JvmStatic
    fun getPrimaryColor(composer: Composer): Long = (composer.l(G.s0_2.a) as ColorScheme).a

    @Composable
    fun getSurfaceColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
}
