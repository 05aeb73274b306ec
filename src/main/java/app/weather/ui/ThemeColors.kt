package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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

    /** A label with its value beside it. */
    @JvmStatic
    @Composable
    fun RadarStatusBadge(label: String, value: String) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(value, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}
