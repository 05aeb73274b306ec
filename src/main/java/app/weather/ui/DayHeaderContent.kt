/*
 * Shows "Bugün" when dateText exactly equals locationDate for the forecast timezone, otherwise
 * dateText capitalised.
 */
package app.weather.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.locationDate

@Composable
fun DayHeaderContent(dateText: String, data: WeatherEnvelope) {
    val today = locationDate(data.data.timezone)
    Text(if (dateText == today) "Bugün" else dateText.capitalize())
}
