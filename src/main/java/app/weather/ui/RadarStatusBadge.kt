package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The forecast screen of the selected place: the status line, the current weather, the next
 * hours, the days ahead, air quality, the nowcast and the local lightning summary. Pulling down
 * runs [onRefresh].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RadarStatusBadge(
    state: ForecastState,
    forecast: WeatherEnvelope?,
    isRefreshing: Boolean,
    statusMessage: String?,
    prefs: DisplayPreferences,
    placeName: String,
    isLoading: Boolean,
    onRefresh: () -> Unit,
) {
    val decimals = if (prefs.showTempDecimals) 1 else 0
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Text("${state.place.displayIcon} $placeName", style = MaterialTheme.typography.headlineSmall) }
            if (statusMessage != null) {
                item { Text(statusMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
            }
            if (forecast == null) {
                item { if (isLoading) CircularProgressIndicator() else Text("Tahmin yok.", color = secondaryTextColor()) }
                return@LazyColumn
            }
            val data = forecast.data
            item {
                CurrentWeatherCard(
                    compact = false,
                    weather = data.current,
                    units = prefs,
                    lang = { it },
                    onRefresh = onRefresh,
                    loading = isLoading,
                    envelope = forecast,
                    title = state.place.displayIcon,
                    heading = placeName,
                    selectedIndex = decimals,
                    minTemp = data.daily.temperatureMin.firstOrNull(),
                    maxTemp = data.daily.temperatureMax.firstOrNull(),
                )
            }
            val hours = com.ixnenor.shared.futureHourIndices(data.hourly.time, data.timezone).take(24)
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (index in hours) {
                        u.f_2.a(this, S.d_2(index, HourlyItemContent(data.hourly, index, prefs, decimals), true))
                    }
                }
            }
            for (index in data.daily.time.indices) {
                val label = runCatching {
                    LocalDate.parse(data.daily.time[index]).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("tr-TR"))
                }.getOrDefault(data.daily.time[index])
                item { DailyForecastItem(label, data.daily, index, prefs, false, decimals, 1).invoke(this) }
            }
            item { AirQualityCard(state.air, state.airLoading, state.airOffline, state.airError) }
            state.supplements?.let { supplements ->
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            (supplements.interpretation ?: supplements.radarInterpretation)?.let { InterpretationContent(it, 1).invoke() }
                            val minutes = supplements.nowcast?.minutes.orEmpty()
                            if (minutes.isNotEmpty()) {
                                val highlighted = remember { mutableStateOf<Int?>(null) }
                                val maxRate = maxOf(minutes.maxOf { it.rate }, 1.0)
                                Canvas(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 8.dp)) {
                                    RainbowMinuteBarsDrawer(minutes, maxRate, highlighted).invoke(this)
                                }
                            }
                            supplements.tomorrow?.next3Hours?.let { next ->
                                RainRiskCard(Math.round(next.precipProbabilityMax ?: 0.0), next.rainAccumulation ?: 0.0).invoke()
                            }
                        }
                    }
                }
            }
            state.lightningSummary?.let { lightning -> item { LightningSection(forecast, lightning, {}, null) } }
            item(content = forecastFooterItem(forecast))
        }
    }
}
