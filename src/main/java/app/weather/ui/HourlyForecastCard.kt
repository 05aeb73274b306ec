/*
 * Renders one card of an hourly forecast comparison: a header with the date and hour count, a
 * read-only slider marking the chosen hour, a banner rating how far the models disagree, and one
 * row per model with temperature, rain chance, wind and gust. Every row reads hourlyData as metric
 * key, then model, then timeKey, so all rows show the same hour. The caller supplies modelValues
 * and modelSpread; the card uses only the size of modelValues and the spread, both for the banner
 * and for marking the warmest and coldest model.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.windArrow
import com.ixnenor.shared.windCardinal
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The ColumnScope receiver means the card can only be called inside a Column. It keeps no state of
 * its own and redraws from its arguments, and scrollState is wired only to the slider's
 * onValueChange.
 */
@Composable
internal fun ColumnScope.HourlyForecastCard(
    hours: List<String>,
    chartHeight: Int,
    scrollState: (Int) -> Unit,
    modelValues: List<Double>,
    modelSpread: Double,
    date: String,
    highlightTemp: Double?,
    comparisonData: ComparisonData,
    hourlyData: Map<String, Map<String, Map<String, Double?>>>,
    timeKey: String,
    maxTemp: Double?,
    minTemp: Double?,
    precision: Int,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("📅 $date", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text("${hours.size} saatlik ufuk", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // At least two hours are needed, because with one hour lastIndex is 0 and the slider range
        // would collapse to 0..0.
        if (hours.size > 1) {
            // With enabled set to false the user cannot drag it, so it only marks a position. For
            // example, 24 hours give a range of 0..23, and a chartHeight of 5 sits on the sixth
            // step.
            Slider(
                value = chartHeight.toFloat(),
                onValueChange = { scrollState(it.roundToInt()) },
                enabled = false,
                valueRange = 0f..hours.lastIndex.toFloat(),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The banner needs two or more model values, because a spread over a single value says
        // nothing.
        if (modelValues.size >= 2) {
            // The bands are checked in order. A spread of 1.2 lands in the first band and shows
            // ±0.6, and 2.4 lands in the second and shows ±1.2. These two bands print half the
            // spread. A spread of 4.0 falls through to the last band, which prints the full 4.0.
            // Locale.US keeps a dot as the decimal separator on every device locale.
            val (text, labelColor, bg) = when {
                modelSpread <= 1.5 -> Triple("🟢 Yüksek Uzlaşma (Sapma: ±${String.format(Locale.US, "%.1f", modelSpread / 2.0)}°C)", Color(0xFF10B981), Color(0xFF10B981).copy(alpha = 0.12f))
                modelSpread <= 3.0 -> Triple("🟡 Orta Düzey Yayılım (Sapma: ±${String.format(Locale.US, "%.1f", modelSpread / 2.0)}°C)", Color(0xFF38BDF8), Color(0xFF38BDF8).copy(alpha = 0.12f))
                else               -> Triple("⚠️ Belirgin Model Ayrışması (Fark: ${String.format(Locale.US, "%.1f", modelSpread)}°C)", Color(0xFFF59E0B), Color(0xFFF59E0B).copy(alpha = 0.12f))
            }
            // The background is the label colour at 12% alpha and the border is the same colour at
            // 30%, so each band tints the whole banner.
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), color = bg, border = BorderStroke(1.dp, labelColor.copy(alpha = 0.3f))) {
                Text(text, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.SemiBold, color = labelColor, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), textDecoration = if (highlightTemp != null) TextDecoration.None else null)
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Rows follow the order of comparisonData.models. A missing metric, model or hour at
            // any level of the lookup yields null rather than failing.
            comparisonData.models.forEach { model ->
                val item = hourlyData["temperature_2m"]?.get(model)?.get(timeKey)
                val rain = hourlyData["precipitation_probability"]?.get(model)?.get(timeKey)
                val wind = hourlyData["wind_speed_10m"]?.get(model)?.get(timeKey)
                val gust = hourlyData["wind_gusts_10m"]?.get(model)?.get(timeKey)
                val dir  = hourlyData["wind_direction_10m"]?.get(model)?.get(timeKey)
                val arrow = windArrow(dir); val text = windCardinal(dir)
                // The same direction suffix is appended to both the wind and the gust text. It is
                // left off entirely when windArrow returns an empty string.
                val suffix = if (arrow.isNotEmpty()) " $arrow $text" else ""
                // Flags a model only when there are at least two values and the spread is 2.0 or
                // more, so near-identical runs get no marker. The match is exact Double equality,
                // so maxTemp must be the very value read from hourlyData for this timeKey; a
                // rounded or converted copy never matches, and tied models are all flagged.
                val isMaxModel = modelValues.size >= 2 && modelSpread >= 2.0 && item != null && maxTemp != null && item == maxTemp
                val isMinModel = modelValues.size >= 2 && modelSpread >= 2.0 && item != null && minTemp != null && item == minTemp
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // The name column has a fixed 100dp width, so the value columns line up across
                    // all model rows.
                    Row(Modifier.width(100.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.size(8.dp).clip(CircleShape).background(modelColor(model)))
                        Text(modelDisplayName(model), fontWeight = FontWeight.Bold, fontSize = 12.sp)
                        // The maximum-temperature model gets the 🔥 mark and the minimum gets ❄️,
                        // with matching orange and blue text colours below. The else-if means that
                        // when one value equals both maxTemp and minTemp, only the maximum mark
                        // shows.
                        if (isMaxModel) Text("🔥", fontSize = 10.sp)
                        else if (isMinModel) Text("❄️", fontSize = 10.sp)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("🌡️ ", fontSize = 12.sp)
                            // A flagged model gets a bold, tinted value. Every other model uses
                            // the theme's onSurface colour at medium weight.
                            Text(
                                temperatureLabel(item, "c", precision, 12.sp, 9.sp, 10.sp, if (isMaxModel) Color(0xFFF97316) else if (isMinModel) Color(0xFF38BDF8) else MaterialTheme.colorScheme.onSurface, if (isMaxModel || isMinModel) FontWeight.Bold else FontWeight.Medium),
                            )
                        }
                        // A missing rain value shows as 0 rather than "--". A present value is
                        // rounded to the nearest whole number, so 37.6 shows as 38.
                        Text("🌧️ %${rain?.roundToInt() ?: 0}", fontSize = 12.sp)
                        // A missing wind or gust value shows as "--", and a present one is
                        // formatted with weatherNumber(0).
                        Text("💨 ${wind?.weatherNumber(0) ?: "--"}$suffix", fontSize = 12.sp)
                        Text("💥 ${gust?.weatherNumber(0) ?: "--"}$suffix", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
