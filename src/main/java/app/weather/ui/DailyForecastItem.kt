/*
 * Renders one day's forecast by reading the parallel per-day lists in DailyWeather at a single
 * index. An instance is called as a composable whose argument is the layout scope it draws into,
 * and kind picks the branch. Kind 0 needs a ColumnScope and lays out the title, weather line,
 * high/low row and a metric grid. Any other kind needs a LazyItemScope; it draws a full-width
 * rounded card and renders a new kind-0 instance with the same values inside it. Missing entries
 * show "--" or reach the shared formatters as null.
 */
package app.weather.ui

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.formatPrecip
import com.ixnenor.shared.formatWind
import com.ixnenor.shared.weatherNumber

/**
 * All values are fixed at construction. units and style only reach the formatting helpers, and
 * expanded is only forwarded to MetricGrid.
 */
class DailyForecastItem(
    val label: String,
    val day: DailyWeather,
    val index: Int,
    val units: DisplayPreferences,
    val expanded: Boolean,
    val style: Int,
    val kind: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(a: Any?) {
        // Only kind 0 draws content directly; every other value goes through the card branch,
        // which ends up back in kind 0.
        when (kind) {
            0 -> {
                val label = label
                val day = day
                val index = index
                val units = units
                val expanded = expanded
                val style = style
                // The cast throws ClassCastException unless the argument is a ColumnScope. The
                // card branch meets this by passing the Card's own content scope.
                with(a as ColumnScope) {
                    Column(
                        Modifier.padding(22.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(capitalize(label), style = MaterialTheme.typography.titleMedium)
                        // Both the icon and the description read weatherCode at the same index. If
                        // the index is past the end of the list, getOrNull hands null to both
                        // helpers instead of throwing.
                        Text(
                            "${weatherIcon(day.weatherCode.getOrNull(index), 1)}  ${getWeatherDescription(day.weatherCode.getOrNull(index))}",
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The scheme is read once, so the high, the separator and the low all
                            // derive from the same onPrimaryContainer colour.
                            val theme = MaterialTheme.colorScheme
                            // The high and the low get identical sizes and style, so they line up
                            // in the row. Only the colour alpha differs: 1 for the high, 0.7 for
                            // the separator and 0.85 for the low.
                            Text(
                                temperatureLabel(
                                    day.temperatureMax.getOrNull(index),
                                    units.tempUnit,
                                    style,
                                    38.sp,
                                    24.sp,
                                    26.sp,
                                    theme.onPrimaryContainer,
                                    K0.k_2.f
                                )
                            )
                            Text(
                                " / ",
                                color = theme.onPrimaryContainer.copy(alpha = 0.7f),
                                fontSize = 28.sp,
                                fontWeight = K0.k_2.f
                            )
                            Text(
                                temperatureLabel(
                                    day.temperatureMin.getOrNull(index),
                                    units.tempUnit,
                                    style,
                                    38.sp,
                                    24.sp,
                                    26.sp,
                                    theme.onPrimaryContainer.copy(alpha = 0.85f),
                                    K0.k_2.f
                                )
                            )
                        }
                        Text("En yüksek / en düşük", style = MaterialTheme.typography.labelLarge)
                        // Each Pair is a label with its already-formatted text. Rain probability
                        // gets "%" appended after formatting. Sunrise and sunset keep the text
                        // after the first 'T' cut to five characters, so a value ending in
                        // "T06:12" shows "06:12"; with no 'T', the first five characters of the
                        // whole string are shown. Sunshine is divided by 3600, so 36000 becomes
                        // 10.0 before formatting with the "sa" suffix. Snowfall is widened to
                        // Double and given "cm".
                        MetricGrid(
                            listOf(
                                Pair(
                                    "Toplam yağış",
                                    formatPrecip(
                                        day.precipitationSum.getOrNull(index),
                                        units.precipUnit
                                    )
                                ),
                                Pair(
                                    "Yağış olasılığı",
                                    day.rainProbability.getOrNull(index)?.let { n -> "${weatherNumber(n)}%" }
                                        ?: "--"),
                                Pair(
                                    "Gün doğumu",
                                    day.sunrise.getOrNull(index)?.substringAfter('T')?.take(5) ?: "--"),
                                Pair(
                                    "Gün batımı",
                                    day.sunset.getOrNull(index)?.substringAfter('T')?.take(5) ?: "--"),
                                Pair(
                                    "Rüzgâr / hamle",
                                    "${
                                        formatWind(
                                            day.windSpeedMax.getOrNull(index),
                                            units.windUnit
                                        )
                                    } / ${formatWind(day.windGustMax.getOrNull(index), units.windUnit)}"
                                ),
                                Pair(
                                    "En yüksek UV",
                                    day.uvIndexMax.getOrNull(index)?.let { value ->
                                        weatherNumber(
                                            value,
                                            1
                                        )
                                    } ?: "--"),
                                Pair(
                                    "Kar toplamı",
                                    day.snowfallSum.getOrNull(index)?.let { cm ->
                                        "${
                                            weatherNumber(
                                                cm.toDouble(),
                                                1
                                            )
                                        } cm"
                                    } ?: "--"),
                                Pair(
                                    "Güneşlenme",
                                    day.sunshineDuration.getOrNull(index)?.toDouble()
                                        ?.div(60 * 60)?.let { n -> "${weatherNumber(n, 1)} sa" }
                                        ?: "--")
                            ),
                            expanded
                        )
                    }
                }
            }

            else -> {
                val label = label
                val day = day
                val index = index
                val units = units
                val expanded = expanded
                val style = style
                // The cast throws ClassCastException for anything but a LazyItemScope, so callers
                // must pass the lazy item's scope when kind is non-zero.
                with(a as LazyItemScope) {
                    Card(
                        Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(24.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                    ) {
                        // The Card's content lambda runs in a ColumnScope, and passing that as the
                        // argument lets the kind-0 cast succeed. Every field except kind is
                        // copied, so both paths show the same content.
                        DailyForecastItem(label, day, index, units, expanded, style, 0).invoke(this)
                    }
                }
            }
        }
    }
}
