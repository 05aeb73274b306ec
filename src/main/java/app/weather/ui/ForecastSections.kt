package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.AirQualityEnvelope
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.europeanAirGrade
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.weatherValue

/** The local lightning summary of the last 30 minutes; tapping it runs [onClick]. */
@Composable
fun LightningSection(envelope: WeatherEnvelope, lightning: LightningSummary, onClick: () -> Unit, modifier: Modifier?) {
    Card((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("⚡ Yıldırım (son 30 dk)", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            val nearest = lightning.nearestDistanceKm
            Text(
                if (lightning.strikeCount == 0 || nearest == null) {
                    "Yakında yıldırım yok."
                } else {
                    "${lightning.strikeCount} yıldırım · en yakını ${weatherNumber(nearest, 1)} km"
                },
                color = if (lightning.isAlert) Color(0xFFEF4444) else secondaryTextColor(),
            )
        }
    }
}

/** Air quality and pollen now: the European AQI band and the measured values. */
@Composable
fun AirQualityCard(air: AirQualityEnvelope?, loading: Boolean, offline: Boolean, error: String?) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("🌬️ Hava kalitesi", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            val current = air?.data?.current
            if (current == null) {
                Text(if (loading) "Yükleniyor…" else error ?: "Veri yok", color = secondaryTextColor())
            } else {
                val aqi = current.weatherValue("european_aqi")
                Text("AQI ${weatherNumber(aqi)} · ${europeanAirGrade(aqi)}", style = MaterialTheme.typography.titleMedium)
                MetricGrid(
                    listOf(
                        "PM2.5" to "${weatherNumber(current.weatherValue("pm2_5"))} µg/m³",
                        "PM10" to "${weatherNumber(current.weatherValue("pm10"))} µg/m³",
                        "Çim poleni" to "${weatherNumber(current.weatherValue("grass_pollen"))} /m³",
                        "Huş poleni" to "${weatherNumber(current.weatherValue("birch_pollen"))} /m³",
                    ),
                    compact = false,
                )
                if (offline) Text(error ?: "Hava kalitesi güncellenemedi.", color = mutedTextColor())
            }
        }
    }
}

/**
 * The current weather of [envelope] under the place's [icon] and [title]: the condition, the
 * temperature with feels-like, today's high and low, and the current values. [loading] shows the
 * refresh spinner; tapping the temperature runs [onDetails].
 */
@Composable
fun renderCurrentWeather(
    envelope: WeatherEnvelope, settings: DisplayPreferences, title: String?, loading: Boolean, onRefresh: () -> Unit,
    onInfoClick: (String) -> Unit, onDetails: () -> Unit, icon: String,
) {
    val data = envelope.data
    CurrentWeatherCard(
        compact = false,
        weather = data.current,
        units = settings,
        lang = { it },
        onRefresh = onRefresh,
        loading = loading,
        envelope = envelope,
        title = icon,
        heading = title.orEmpty(),
        selectedIndex = if (settings.showTempDecimals) 1 else 0,
        onSelect = onDetails,
        minTemp = data.daily.temperatureMin.firstOrNull(),
        maxTemp = data.daily.temperatureMax.firstOrNull(),
    )
}
