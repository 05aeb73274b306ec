/*
 * Builds the forecast list's items as classes and functions that implement the composable
 * lazy-item function type, each holding what it captures and switching its body on a kind number.
 * Hours come from hoursFromNow, cut to 24, and the current hour is its first entry, 0 when there
 * is none. Item state such as a selected hour or a chart's range lives in remember inside the
 * item, so it survives recomposition but not the item leaving composition. The severe indices card
 * reuses convectiveRisk, its label and its summary from ForecastIndices; solarNoon supplies the
 * noon shown with the place's details.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.formatWind
import u.erased

// The items of the forecast list (WeatherDetailContent) that no file of the app holds, in the form
// it builds them: each a lazy list item over what it captures, its kind picking the body.

/** The forecast list's items under the names it builds them by. */
typealias DetailItemContent = WeatherScreenBlock
typealias PlaceHeaderContent = WeatherCardContent
typealias ErrorItemContent = WeatherCardLambda

/** Messages of the lists, in the styles of WeatherItemContent's kinds. */
typealias MessageItemContent = WeatherItemContent2

/** The forecast's way to the radar map and to the model comparison; [onModeChange] sets the view ([kind] 0). */
class ActionItemContent(private val onModeChange: (Any?) -> Unit, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The lambda given as the chips' action switches the view to ViewMode.MinimalWidget
        // through onModeChange.
        FlowRow(
            Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = ForecastChipsRow(LayerKeySelector(onModeChange, 22), true, { onModeChange(ViewMode.MinimalWidget) }, true)
                .erased<@Composable FlowRowScope.() -> Unit>(),
        )
    }
}

/** The forecast charts of the coming hours and days (temperature, precipitation, wind, gusts), with the way to the scout ([onExplore]). */
@Suppress("UNUSED_PARAMETER")
fun ForecastItemContent(
    envelope: WeatherEnvelope, state: ForecastState, settings: DisplayPreferences, onModel: (String) -> Unit,
    onModeChange: (Any?) -> Unit, onExplore: () -> Unit, onRefresh: () -> Unit, onInfo: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val range = remember { mutableIntStateOf(24) }
    val type = remember { mutableIntStateOf(0) }
    val selected = remember { mutableIntStateOf(0) }
    val hourly = envelope.data.hourly
    val hours = envelope.data.hoursFromNow().take(range.intValue)
    val series = listOf(hourly.temperature, hourly.precipitation, hourly.windSpeed, hourly.windGust)[type.intValue]
    val values = ArrayList(hours.mapNotNull { series.getOrNull(it) })
    Card(Modifier.fillMaxWidth()) {
        // range, type and selected are remembered per item and handed to the card, which can
        // change them and so recompose this body. type indexes the four series along with the
        // matching title and unit lists. mapNotNull drops hours whose value is missing, so values
        // can be shorter than hours. The selected index is clamped to the values: 30 with 24
        // values becomes 23, and an empty list gives 0.
        HourlyForecastCard2(
            values, listOf("Sıcaklık", "Yağış", "Rüzgâr", "Ani Rüzgâr")[type.intValue], values,
            secondaryTextColor(), accentColor(), selected.intValue.coerceAtMost((values.size - 1).coerceAtLeast(0)), hours, selected,
            listOf("°C", "mm", "km/sa", "km/sa")[type.intValue], range, type, hourly,
        ).invoke(this)
        Button(onExplore, Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp, bottom = 12.dp), content = discoverButtonContent)
    }
}

/**
 * The forecast's rows of the coming hours: [kind] 1 the hour cards, one selectable card an hour;
 * 0 the place's coordinates, altitude and noon with the current gusts.
 */
class EnvelopeItemContent(private val envelope: WeatherEnvelope, private val settings: DisplayPreferences, private val kind: Int) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val data = envelope.data
        val hours = data.hoursFromNow().take(24)
        if (kind == 1) {
            // Keyed on the envelope: new data resets the selection to the first hour from now, 0
            // when there are none.
            val selected = remember(envelope) { mutableIntStateOf(hours.firstOrNull() ?: 0) }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The decimals argument is 1 when the user shows temperature decimals, else 0.
                HourlyRowContent(hours.firstOrNull() ?: 0, if (settings.showTempDecimals) 1 else 0, selected, data.hourly, hours, settings).invoke(this)
            }
        } else {
            // Noon needs both the first sunrise and the first sunset; either missing, or
            // unreadable in solarNoon, leaves it null.
            val noon = data.daily.sunrise.firstOrNull()?.let { sunrise ->
                data.daily.sunset.firstOrNull()?.let { sunset -> solarNoon(sunrise, sunset) }
            }
            Card(Modifier.fillMaxWidth()) {
                // Two parts share one card: the place with its elevation and noon, then the
                // current values with the gust.
                WeatherContentLambda(envelope, data.elevation, noon, 7).erased<@Composable () -> Unit>()()
                WeatherContentLambda(data.current, data.current.windGust, settings, 8).erased<@Composable () -> Unit>()()
            }
        }
    }
}

/** The middle of the day between [sunrise] and [sunset] ("HH:mm"), or null when either is unreadable. */
fun solarNoon(sunrise: String, sunset: String): String? = runCatching {
    // Both must parse as ISO local date-times; any failure is caught by runCatching and yields
    // null.
    val rise = java.time.LocalDateTime.parse(sunrise)
    val set = java.time.LocalDateTime.parse(sunset)
    // Half the span in whole seconds is added to sunrise: 06:00 to 18:30 is 45000 s, half is 22500
    // s (6 h 15 min), so 12:15; take(5) drops any seconds from the time's text.
    rise.plusSeconds(java.time.Duration.between(rise, set).seconds / 2).toLocalTime().toString().take(5)
}.getOrNull()

/**
 * Items bound to a state: [kind] 3 the hourly forecast of the coming day while [first], the flag
 * that tapping a day sets, is on ([second] the envelope); 4 the air quality of the ForecastState
 * [first], whose title opens the index's explanation through [second].
 */
class BoundItemContent(private val first: Any?, private val kind: Int, private val second: Any?) : @Composable (LazyItemScope) -> Unit {
    // The casts rely on kind: for 3, first must be a MutableState<Boolean> and second a
    // WeatherEnvelope; otherwise first a ForecastState and second a (String) -> Unit. A wrong
    // pairing throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (kind == 3) {
            // Reading value inside composition subscribes to the flag, so tapping a day recomposes
            // this item; while it is off the item emits nothing.
            if (!(first as MutableState<Boolean>).value) return
            val envelope = second as WeatherEnvelope
            val hourly = envelope.data.hourly
            Card(Modifier.fillMaxWidth()) {
                Text("⏱️ Saatlik Tahmin", Modifier.padding(start = 14.dp, top = 12.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                LazyRow {
                    // One lazy item per hour of the next 24; each looks up its timestamp directly
                    // in hourly.time.
                    for (hour in envelope.data.hoursFromNow().take(24)) {
                        item {
                            HourlyForecastContent(
                                hourly.time[hour], hourly, hour, DisplayPreferences(), 0, hourly.windSpeed.getOrNull(hour),
                                "💨", hourly.windGust.getOrNull(hour),
                            ).invoke()
                        }
                    }
                }
            }
        } else {
            val state = first as ForecastState
            AirQualityCard(state.air, state.airLoading, state.airOffline, state.airError, LayerKeySelector(second as (String) -> Unit, 0))
        }
    }
}

/**
 * The forecast's cards over the current hour that explain their values through [onInfo]: [kind]
 * 0 the severe indices, 1 the soil profile, 2 the atmosphere's values.
 */
class EnvelopeActionContent(private val envelope: WeatherEnvelope, private val onInfo: (String) -> Unit, private val kind: Int) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val data = envelope.data
        val hourly = data.hourly
        // Every card here shows the first hour from now, index 0 when the list is empty.
        val hour = data.hoursFromNow().firstOrNull() ?: 0
        when (kind) {
            0 -> {
                val hours = data.hoursFromNow().take(24)
                // One risk per hour of the next 24, from that hour's CAPE, lifted index and CIN,
                // any of which may be missing.
                val risks = ArrayList(hours.map { convectiveRisk(hourly.cape.getOrNull(it), hourly.liftedIndex.getOrNull(it), hourly.cin.getOrNull(it)) })
                // The card's level is the worst hour's, 0 when there are no hours; the full list
                // is passed along as well.
                val level = risks.maxOrNull() ?: 0
                Card(Modifier.fillMaxWidth()) {
                    SevereIndicesCard(
                        convectiveSummary(data, hours, risks), level, convectiveRiskLabel(level), ArrayList<Int?>(risks),
                        hourly.cape.getOrNull(hour), hourly.liftedIndex.getOrNull(hour), hourly.cin.getOrNull(hour), onInfo,
                    )
                }
            }
            // Soil values are the current hour's; dew point and visibility come from current
            // instead of hourly.
            1 -> SoilProfileCard(
                onInfo,
                hourly.soilTemperature0cm.getOrNull(hour), hourly.soilTemperature18cm.getOrNull(hour),
                hourly.soilMoisture0to1cm.getOrNull(hour), hourly.soilMoisture1to3cm.getOrNull(hour), hourly.soilMoisture3to9cm.getOrNull(hour),
                hourly.soilMoisture9to27cm.getOrNull(hour), hourly.soilMoisture27to81cm.getOrNull(hour), hourly.soilTemperature54cm.getOrNull(hour),
                data.current.dewPoint, data.current.visibility,
            )
            else -> {
                val current = data.current
                // Each cell is a label, its formatted value or null, and the info key 10 to 15
                // handed on with onInfo.
                val cells = listOf(
                    Triple("Hissedilen", current.feelsLike?.let { "${weatherNumberOf(it)}°C" }, 10),
                    Triple("Donma seviyesi", current.freezingLevel?.let { "${weatherNumberOf(it)} m" }, 11),
                    Triple("Buhar basıncı açığı", current.vpd?.let { "${weatherNumberOf(it, 2)} kPa" }, 12),
                    Triple("UV", hourly.uv.getOrNull(hour)?.let { weatherNumberOf(it, 1) }, 13),
                    Triple("Basınç", current.pressure?.let { "${weatherNumberOf(it)} hPa" }, 14),
                    Triple("Bulut örtüsü", current.cloudCover?.let { "%${weatherNumberOf(it)}" }, 15),
                )
                Card(Modifier.fillMaxWidth()) {
                    // chunked(3) turns the six cells into two rows of three, each cell weighted 1f
                    // so they share the width; a null value shows as "--".
                    for (row in cells.chunked(3)) {
                        Row(Modifier.fillMaxWidth()) {
                            for ((label, value, key) in row) {
                                Box(Modifier.weight(1f)) {
                                    WeatherContentLambda(value ?: "--", label, LayerKeySelector(onInfo, key), 3).erased<@Composable () -> Unit>()()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Forwards to the shared weatherNumber with no decimals by default; only VPD and UV ask for more.
 */
private fun weatherNumberOf(value: Double, decimals: Int = 0) = com.ixnenor.shared.weatherNumber(value, decimals)

/** A chip of the day comparison: [kind] 1 the temperature, 2 the sunshine, 3 the wind difference. */
fun DeltaLabel(delta: Double, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // Kinds 1 and 2 as documented; every other value, 3 or not, falls to the wind label.
        1 -> TemperatureDeltaLabel(delta)
        2 -> SunshineDeltaLabel(delta)
        else -> WindDeltaLabel(delta)
    }
}

/** The icon called [name] beside a row's text. */
@Composable
fun InfoText(name: String) = FormComponents.infoText(name, null, null)

/** The radar section's title [tab], with the number of its frames when known. */
@Composable
fun showRadarSection(tab: String, frames: Int?, modifier: Modifier = Modifier) {
    // Example: tab "Radar" with 12 frames reads "Radar · 12 kare"; a null count shows the tab
    // alone.
    Text(if (frames != null) "$tab · $frames kare" else tab, modifier, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
}

/**
 * The radar section's two tabs, the nowcast and the Doppler radar (LabelContent 3 and 4, the chosen
 * one in bold); [onClick] gets true for the radar.
 */
@Composable
fun showNavigationTabs(onClick: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // The chosen tab lives only here, starting on the nowcast; callers learn of changes through
    // onClick but cannot set it.
    val radar = remember { mutableStateOf(false) }
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each button updates the local choice before calling onClick, so the bold label follows
        // the tap.
        androidx.compose.material3.TextButton({ radar.value = false; onClick(false) }) { LabelContent(3, radar.value)() }
        androidx.compose.material3.TextButton({ radar.value = true; onClick(true) }) { LabelContent(4, radar.value)() }
    }
}
