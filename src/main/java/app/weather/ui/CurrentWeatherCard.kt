/*
 * Renders the current-conditions card from the values passed in and holds no state of its own. A
 * header shows a status badge, an optional title, the heading, and a label and icon for the
 * weather code. Below it a FlowRow holds FeelsLikeCard, followed by a grid of precipitation, wind,
 * humidity and pressure, each formatted in the units taken from DisplayPreferences. A footer shows
 * when the data was fetched, next to a button that calls onRefresh. The lang function goes to
 * MetricGrid, and FeelsLikeCard gets it through onItemClick.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.CurrentWeather
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.fetchedLabel
import com.ixnenor.shared.formatPrecip
import com.ixnenor.shared.formatPressure
import com.ixnenor.shared.formatWind
import com.ixnenor.shared.windArrow
import com.ixnenor.shared.windCardinal

/**
 * selectedIndex reaches FeelsLikeCard as unitIndex and onSelect as onDetails, and minTemp and
 * maxTemp are forwarded unchanged, so this composable never reads those values itself.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CurrentWeatherCard(
    compact: Boolean,
    weather: CurrentWeather,
    units: DisplayPreferences,
    lang: (String) -> String,
    onRefresh: () -> Unit,
    loading: Boolean,
    envelope: WeatherEnvelope,
    title: String? = null,
    heading: String,
    selectedIndex: Int,
    onSelect: () -> Unit = {},
    minTemp: Double? = null,
    maxTemp: Double? = null,
) {
    Card {
        // Compact mode uses the larger padding, 20dp against 16dp, and each section below is
        // separated by 12dp.
        Column(
            modifier = Modifier.padding(if (compact) 20.dp else 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the text column take all the width the 50sp icon leaves free,
                // which keeps the icon at the right edge when the heading is long.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("ŞU AN", color = primaryColor(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
                        // Loading is checked first, so when a refresh is running on stale data
                        // only the spinner appears and the warning badge is hidden.
                        if (loading) {
                            Surface(shape = RoundedCornerShape(6.dp), color = Color(0xFFEF4444).copy(alpha = 0.2f)) {
                                CircularProgressIndicator(modifier = Modifier.padding(6.dp).size(14.dp), strokeWidth = 2.dp)
                            }
                        } else if (envelope.meta.cache == "stale") {
                            Surface(shape = RoundedCornerShape(6.dp), color = Color(0xFFF59E0B).copy(alpha = 0.2f)) {
                                Icon(Icons.Default.Warning, contentDescription = null, modifier = Modifier.padding(6.dp).size(14.dp))
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title is left out when it is null, empty or only whitespace, and in
                        // that case the heading stands alone in the row.
                        if (!title.isNullOrBlank()) Text(title, fontSize = 24.sp)
                        // The semantics block gives accessibility services a fixed description for
                        // this text, whatever the heading value is.
                        Text(
                            heading,
                            modifier = Modifier.semantics { contentDescription = "Güncel veriler" },
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Text(weatherCodeLabel(weather.weatherCode), color = mutedTextColor(), style = MaterialTheme.typography.titleMedium)
                }
                // The icon depends on both the weather code and isDay, so the same code can show a
                // different glyph by day and by night.
                Text(weatherCodeIcon(weather.weatherCode, weather.isDay), fontSize = 50.sp)
            }
            // The gust stays nullable, but a missing wind speed becomes 0.0 before it is passed as
            // gustThreshold, so a null speed with a 30 gust passes a threshold of 0.0.
            val windGust = weather.windGust
            val windSpeed = weather.windSpeed ?: 0.0
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                FeelsLikeCard(
                    current = weather,
                    state = units,
                    unitIndex = selectedIndex,
                    onDetails = onSelect,
                    onItemClick = { lang(it) },
                    minTemp = minTemp,
                    maxTemp = maxTemp,
                    gust = windGust,
                    gustThreshold = windSpeed,
                )

            }
            val arrow = windArrow(weather.windDirection)
            val cardinal = windCardinal(weather.windDirection)
            // The if expression is the right operand of +, so when windArrow returns an empty
            // string the cardinal is dropped as well and only the formatted speed shows.
            val windText = formatWind(weather.windSpeed, units.windUnit) + if (arrow.isNotEmpty()) " $arrow $cardinal" else ""
            // Label / formatted value pairs shown in the metric grid
            val details = listOf(
                "Yağış" to formatPrecip(weather.precipitation, units.precipUnit),
                "Rüzgâr" to windText,
                "Nem" to (weather.humidity?.toString()?.plus("%") ?: "--"),
                "Basınç" to formatPressure(weather.pressure, units.pressureUnit),
            )
            // The grid receives the four label and value pairs in this order, together with the
            // compact flag and lang.
            MetricGrid(details, compact, lang)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fetch time is formatted with the timezone from the response data rather than
                // the device's.
                Text(
                    text = "\uD83D\uDD52 Güncelleme: ${fetchedLabel(envelope.meta.fetchedAt, envelope.data.timezone)}",
                    color = mutedTextColor().copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelSmall,
                )
                // clip comes before clickable so the press indication stays inside the rounded
                // shape, and the button stays clickable while loading is true.
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onRefresh),
                    shape = RoundedCornerShape(8.dp),
                    color = primaryColor().copy(alpha = 0.12f),
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null, modifier = Modifier.padding(6.dp))
                }
            }
        }
    }
}
