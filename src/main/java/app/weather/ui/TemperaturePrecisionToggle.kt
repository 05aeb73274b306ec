/*
 * Toggles the decimal precision setting, writes it to the display data store, then shows a short
 * toast. The toast reports the new state and, when a finite current temperature is loaded, that
 * temperature formatted with the new precision. The write is awaited before the toast is built.
 */
package app.weather.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixnenor.shared.CurrentWeather
import com.ixnenor.shared.WeatherData
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.formatTempShort
import kotlinx.coroutines.CoroutineScope

class TemperaturePrecisionToggle(
    private val repository: SnackbarState,
    private val context: Context,
    private val settingsState: MutableState<NotificationSettings>,
    private val weatherState: State<ForecastState>,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Flip the decimal precision setting and persist it
        val precisionEnabled = if (!settingsState.value.decimalsEnabled) 1 else 0
        val updated = settingsState.value.copy(decimalsEnabled = precisionEnabled != 0)
        val writer = AnalyticsParamsWriter(updated, null)
        repository.context.displayDataStore.updateData(p1.h_2(writer, null))
        // Each level of the envelope, data and current chain may be null, and any null leaves the
        // temperature unset.
        val envelope: WeatherEnvelope? = weatherState.value.weather
        var temperature: Double? = null
        if (envelope != null) {
            val data: WeatherData? = envelope.data
            if (data != null) {
                val current: CurrentWeather? = data.current
                if (current != null) {
                    temperature = current.temperature
                }
            }
        }
        // The check `Math.abs(temperature) <= Double.MAX_VALUE` is false for NaN and for both
        // infinities, so only a finite reading adds the parenthesised value. With precision on it
        // is formatted with 1 decimal, otherwise with 0.
        val message = (if (precisionEnabled != 0) "Ondalık hassasiyeti açık" else "Ondalık hassasiyeti kapalı") +
            if (temperature != null && Math.abs(temperature) <= Double.MAX_VALUE)
                " (" + formatTempShort(
                    temperature,
                    settingsState.value.tempUnit,
                    if (precisionEnabled == 0) 0 else 1
                ) + ")"
            else ""
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show()
    }
}
