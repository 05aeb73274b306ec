/*
 * Composes the forecast screen's larger sections from envelope, supplement and status data:
 * lightning, air quality, current weather, the day's summary with the life guide, the fusion
 * badge, the nowcast panel, the daily list and the current hour's details. Each maps its inputs
 * onto a card composable, formatting values with the user's DisplayPreferences units and decimals.
 * Sections whose data is missing, such as lightning, supplements or any hour, return before
 * drawing anything, so they vanish instead of showing an empty card. Local UI state, such as the
 * summary's expansion and the radar source, is held with remember inside the section that owns it.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.AirQualityEnvelope
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.SystemStatusEnvelope
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.WeatherFusionInfo
import com.ixnenor.shared.europeanAirGrade
import com.ixnenor.shared.formatPrecip
import com.ixnenor.shared.formatPressure
import com.ixnenor.shared.formatTemperature
import com.ixnenor.shared.formatWind
import com.ixnenor.shared.hourDetailMetrics
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.weatherValue
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** The local lightning summary of the last 30 minutes, when loaded; tapping it runs [onClick]. */
@Composable
fun LightningSection(envelope: WeatherEnvelope, lightning: LightningSummary?, onClick: () -> Unit, modifier: Modifier?) {
    // No summary yet means nothing is drawn, not an empty card.
    lightning ?: return
    // A null modifier counts as the plain Modifier; the whole card is the click target.
    Card((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("⚡ Yıldırım (son 30 dk)", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            val nearest = lightning.nearestDistanceKm
            // No strikes, or no known distance, both read as none nearby; the alert flag alone
            // picks the alert tint.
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

/** Air quality and pollen now: the European AQI band and the measured values; tapping the title runs [onInfo]. */
@Composable
fun AirQualityCard(air: AirQualityEnvelope?, loading: Boolean, offline: Boolean, error: String?, onInfo: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("🌬️ Hava kalitesi ℹ", Modifier.clickable(onClick = onInfo), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            val current = air?.data?.current
            if (current == null) {
                // Without current data: the loading text while loading, else the error, else the
                // no-data text; the ?: binds inside the else branch.
                Text(if (loading) "Yükleniyor…" else error ?: "Veri yok", color = secondaryTextColor())
            } else {
                // Each value is looked up by its field name in current.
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
                // Offline with data still shown: the values stay and a note follows, the error
                // text or a generic one.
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
    // Arguments go by name: the place's icon goes to title and the title to heading, the decimals
    // choice to selectedIndex, and today's low and high come from the first daily entries.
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

/**
 * The day's summary (sky, temperatures, precipitation, wind, humidity; the chip opens the
 * details) and, where the service enables it ([lifeGuideEnabled]), the life guide.
 */
@Composable
fun WeatherSummary(envelope: WeatherEnvelope, settings: DisplayPreferences, requestAi: () -> Unit, lifeGuideEnabled: Boolean) {
    val data = envelope.data
    val daily = data.daily
    val current = data.current
    // Whether the day's extra values are open; remembered per composition and flipped by the
    // iconUrl lambda.
    val expanded = remember { mutableStateOf(false) }
    val decimals = if (settings.showTempDecimals) 1 else 0
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Card(Modifier.fillMaxWidth()) {
            // Today's precipitation is split from formatPrecip's text at its last space: the value
            // from the day's sum, the unit from formatting 0.0, so the unit still shows when the
            // sum is missing. Colours travel as Color(...).value.toLong(), the packed form
            // ExpandedMetricsContent restores with toULong. Sunshine arrives in seconds: 30600 s
            // shows as 8.5 sa, and a missing value counts as 0.
            DailySummaryCard(
                dayCode = daily.weatherCode.firstOrNull(),
                temperatureText = "En yüksek ${formatTemperature(daily.temperatureMax.firstOrNull(), settings.tempUnit, decimals)} · " +
                    "en düşük ${formatTemperature(daily.temperatureMin.firstOrNull(), settings.tempUnit, decimals)}",
                summaryText = formatPrecip(daily.precipitationSum.firstOrNull(), settings.precipUnit).substringBeforeLast(' '),
                unitLabel = formatPrecip(0.0, settings.precipUnit).substringAfterLast(' '),
                windText = formatWind(daily.windSpeedMax.firstOrNull(), settings.windUnit),
                humidityText = current.humidity?.let { "%$it" } ?: "--",
                isExpanded = expanded.value,
                iconUrl = { expanded.value = !expanded.value },
                highText = "Günün değerleri",
                lowText = "🌡️ Hissedilen ${formatTemperature(current.feelsLike, settings.tempUnit, decimals)}",
                highColor = Color(0xFFF97316).value.toLong(),
                feelsLikeText = "🔵 Basınç ${formatPressure(current.pressure, settings.pressureUnit)}",
                pressureColor = Color(0xFF38BDF8).value.toLong(),
                dewPointText = "💦 Çiy noktası ${formatTemperature(current.dewPoint, settings.tempUnit, 1)}",
                rainColor = Color(0xFF06B6D4).value.toLong(),
                rainText = "🔆 UV ${weatherNumber(daily.uvIndexMax.firstOrNull(), 1)}",
                uvColor = Color(0xFFF59E0B).value.toLong(),
                envelope = envelope,
                precipChance = daily.rainProbability.firstOrNull()?.toDouble(),
                description = getWeatherDescription(daily.weatherCode.firstOrNull()) + ", " +
                    "güneşlenme ${weatherNumber((daily.sunshineDuration.firstOrNull() ?: 0.0) / 3600, 1)} sa.",
            ).run { invoke() }
        }
        if (lifeGuideEnabled) {
            // Built fresh on every composition of this branch, so it reflects the current data; it
            // is skipped entirely when the guide is off.
            val guide = LifeGuide(data)
            Card(Modifier.fillMaxWidth()) {
                // Each status goes over as its text and tint, in the order sport, car wash,
                // drying, airing.
                TipsContent(
                    guide.clothing,
                    guide.sport.text, guide.sport.tint,
                    guide.carWash.text, guide.carWash.tint,
                    guide.drying.text, guide.drying.tint,
                    guide.airing.text, guide.airing.tint,
                )
            }
        }
    }
}

/** The fusion's confidence gauge (its score in percent) and its level; tapping it runs [onClick]. */
@Composable
fun FusionScoreBadge(fusion: WeatherFusionInfo, status: SystemStatusEnvelope?, onClick: () -> Unit) {
    // A missing score counts as 0 and takes the lowest band.
    val score = fusion.score ?: 0
    // 75 and up, 50 to 74, below 50: a score of 60 gets the middle tint.
    val color = when {
        score >= 75 -> Color(0xFF10B981)
        score >= 50 -> Color(0xFFF59E0B)
        else -> Color(0xFFEF4444)
    }
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        HumidityFusionCard(color, score, fusion)
    }
}

/**
 * The nowcast card of [supplements]: the rain of the next hours from the radar or the minute
 * nowcast, the interpretation and the next three hours' risk with its chance, red when urgent. Its radar button runs [onOpen];
 * the info marks run [onInfo] with their key.
 */
@Composable
fun RadarPanel(supplements: SupplementsData?, onOpen: () -> Unit, onInfo: (String) -> Unit) {
    // No supplements, no panel.
    supplements ?: return
    // Starts on the radar when a radar interpretation exists; the remember has no key, so later
    // supplements don't reset it, and the card may flip it through radarSourceState.
    val radarSource = remember { mutableStateOf(supplements.radarInterpretation != null) }
    val isRadar = radarSource.value
    // Each source falls back to the other's interpretation when its own is missing.
    val interpretation = if (isRadar) supplements.radarInterpretation ?: supplements.interpretation else supplements.interpretation ?: supplements.radarInterpretation
    // On the radar the radar nowcast comes first, then the minute nowcast; off it, only the minute
    // nowcast.
    val rainbow = if (isRadar) supplements.radarNowcast ?: supplements.nowcast else supplements.nowcast
    // Urgency "high" or "severe" turns the status tint to the urgent colour.
    val urgent = interpretation?.urgency == "high" || interpretation?.urgency == "severe"
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Radar counts as available with either an interpretation or extended radar hours; the
        // label prefers the providers' verdict for the current source, keyed "radar" or "rainbow",
        // then the title; a missing rain start counts as 0 minutes.
        WeatherCard(
            radarAvailable = supplements.radarInterpretation != null || supplements.radarExtended.isNotEmpty(),
            rainbowAvailable = supplements.nowcast != null,
            onInfoClick = onInfo,
            interpretation = interpretation,
            supplements = supplements,
            rainbow = rainbow,
            hourlyWeather = HourlyWeather(),
            extendedHourIndices = emptyList<Int>(),
            chartLabel = "mm/sa",
            nowcastPoints = rainbow?.minutes.orEmpty(),
            isRadar = isRadar,
            radarInterpretation = supplements.radarInterpretation,
            nowcastStatus = interpretation?.status.orEmpty(),
            statusColor = if (urgent) Color(0xFFEF4444) else accentColor(),
            statusLabel = interpretation?.providersVerdict?.get(if (isRadar) "radar" else "rainbow") ?: interpretation?.title.orEmpty(),
            radarSourceState = radarSource,
            onSourceChange = {},
            minutesToRain = interpretation?.rainStartMinutes ?: 0,
            summaryTitle = interpretation?.title.orEmpty(),
            summarySubtitle = interpretation?.headline.orEmpty(),
            maxPrecipitation = 0.0,
            indices = emptyList(),
            onPrimaryClick = onOpen,
            onSecondaryClick = { onInfo("radar_interpretation") },
        )
        // The risk row appears only with a next-three-hours block. Math.round of a Double gives a
        // Long: a 42.6 maximum shows as 43, a missing one as 0, and the alert takes it as an Int.
        supplements.tomorrow?.next3Hours?.let { next ->
            val chance = Math.round(next.precipProbabilityMax ?: 0.0)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                RainRiskCard(chance, next.rainAccumulation ?: 0.0).invoke()
                AlertContent(chance.toInt(), 1, interpretation).invoke()
            }
        }
    }
}

/**
 * The days ahead of [day], each under its name in the place's time zone ([label]); tapping a day
 * runs [onClick] with its index.
 */
@Composable
fun renderDailyForecast(day: DailyWeather, settings: DisplayPreferences, label: String, onClick: (Any?) -> Unit) {
    val locale = Locale.forLanguageTag("tr-TR")
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("📅 ${day.time.size} Günlük Tahmin", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        // Indexes 0 and 1 get fixed names; later dates are parsed as ISO dates and named by
        // weekday in Turkish, the raw date text standing in when parsing fails.
        day.time.forEachIndexed { index, date ->
            val name = when (index) {
                0 -> "Bugün"
                1 -> "Yarın"
                else -> runCatching { LocalDate.parse(date).dayOfWeek.getDisplayName(TextStyle.FULL, locale) }.getOrDefault(date)
            }
            // The tap reports the day's index, which the caller receives as Any?.
            Card(onClick = { onClick(index) }, modifier = Modifier.fillMaxWidth()) {
                DailyForecastItem(name, day, index, settings, false, if (settings.showTempDecimals) 1 else 0, 0).invoke(this)
            }
        }
        Text("Saatlik tahmin için bir güne dokunun · $label", color = mutedTextColor(), style = MaterialTheme.typography.labelSmall)
    }
}

/** A humidity and temperature pair under [title] and [detail]. */
@Composable
fun renderHumidityTemperature(title: String, detail: String, firstValue: Double?, secondValue: Double?) {
    Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(detail, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
        }
        // The first value as a percentage with no decimals, the second in degrees with one
        // decimal.
        Text("💧 %${weatherNumber(firstValue)} · 🌡️ ${weatherNumber(secondValue, 1)}°", color = valueColor())
    }
}

/** The current hour's details (hourDetailMetrics), in one column when [compact]. */
@Composable
fun showHourlyDetails(envelope: WeatherEnvelope, compact: Boolean, onInfo: (Boolean) -> Unit) {
    val data = envelope.data
    // With no hours at all the section draws nothing; otherwise it shows the first hour from now.
    val hour = data.hoursFromNow().firstOrNull() ?: return
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("🕒 ${data.hourly.time.getOrNull(hour).orEmpty().substringAfter('T').take(5)} Saat Detayı", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            // hourDetailMetrics builds the grid's entries for that hour; compact passes straight
            // through to the grid's layout.
            MetricGrid(hourDetailMetrics(data.hourly, hour), compact)
        }
    }
}
