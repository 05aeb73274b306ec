package app.weather.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import java.util.Locale

/** Shows [mode] through [IconByKey], keyed by the lower-case enum name. */
@Composable
fun ModeIcon(mode: ViewMode) {
    // Locale.ROOT keeps the key independent of the device language.
    IconByKey(mode.name.lowercase(Locale.ROOT))
}

/** One-line label of [mode]; the font scale is capped at 1.3. */
@Composable
fun ModeLabel(mode: ViewMode) {
    val density = LocalDensity.current
    val fontScale = density.fontScale
    CompositionLocalProvider(
        LocalDensity provides Density(density.density, if (fontScale > 1.3f) 1.3f else fontScale)
    ) {
        Text(
            text = mode.label,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
