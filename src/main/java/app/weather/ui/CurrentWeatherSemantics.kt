/*
 * Acts as a semantics block that Compose can run on a node, writing one content description built
 * from the place name, the condition text for the weather code and a short temperature string.
 */
package app.weather.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.ixnenor.shared.CurrentWeather
import com.ixnenor.shared.formatTempShort

private class CurrentWeatherSemantics(
    private val placeName: String,
    private val currentWeather: CurrentWeather,
    private val settings: DisplayPreferences,
    private val unitSystem: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Screen readers get a short summary: place, condition and
        // temperature.
        val condition = getWeatherDescription(currentWeather.weatherCode)
        // The temperature uses both the preferred temperature unit and the separate unit system
        // passed in.
        val temp = formatTempShort(currentWeather.temperature, settings.tempUnit, unitSystem)
        receiver.contentDescription = "$placeName, $condition, $temp derece"
    }
}
