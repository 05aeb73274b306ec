/*
 * Renders the current-weather card by passing the held envelope, settings, title, expanded flag
 * and three callbacks to renderCurrentWeather, together with the display icon of the view state's
 * place.
 */
package app.weather.ui

import androidx.compose.runtime.Composable
import com.ixnenor.shared.WeatherEnvelope

class WeatherCardContent(
    private val envelope: WeatherEnvelope,
    private val settings: NotificationSettings,
    private val title: String?,
    private val expanded: Boolean,
    private val onRefresh: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val viewState: ForecastState
) {
    @Composable
    operator fun invoke(scope: Any) {
        // The icon is read from viewState each time this composes, so a changed place shows its
        // current icon.
        renderCurrentWeather(
            envelope,
            settings,
            title,
            expanded,
            onRefresh,
            onSelect,
            onDismiss,
            viewState.place.displayIcon
        )
    }
}
