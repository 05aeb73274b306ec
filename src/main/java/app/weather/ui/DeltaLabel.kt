/*
 * Provides small text composables for the comparison view: a horizontally scrolling row of daily
 * items, a temperature badge, and labels that format a temperature, sunshine or wind difference.
 * Each delta label pads its text and sets its own colour and bold 12sp font.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.weatherNumber
import kotlin.math.roundToInt

@Composable
fun LazyItemScope.DailyComparisonRow(
    day: DailyWeather,
    metric: String,
    model: State<*>,
    bestModel: WeatherEnvelope?,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Item content comes from dailyComparisonItems, which gets the day, metric, model State
        // and best-model envelope unchanged.
        dailyComparisonItems(day, metric, model, bestModel)
    }
}

@Composable
fun TemperatureBadge(temperature: Double?) {
    Box(contentAlignment = Alignment.Center) {
        // Rounds to the nearest whole degree with no unit, e.g. 21.6 shows "22"; null shows "--".
        Text(
            text = temperature?.roundToInt()?.toString() ?: "--",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun TemperatureDeltaLabel(delta: Double) {
    // Zero counts as positive and gets the "+" prefix, the first phrase and the first colour; e.g.
    // 2.3 gives "+", then weatherNumber(2.3, 1) and "°C", while -1.5 gets no added prefix, the
    // second phrase and the second colour.
    Text(
        text = (if (delta >= 0.0) "+" else "") + weatherNumber(delta, 1) + "\u00b0C " +
            (if (delta >= 0.0) "daha \u0131l\u0131k" else "daha serin"),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = Color(if (delta >= 0.0) 0xFF10B981 else 0xFFEF4444),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun SunshineDeltaLabel(delta: Double) {
    // The "+" prefix and the single colour are fixed and do not depend on the sign; the value has
    // one decimal place.
    Text(
        text = "+" + weatherNumber(delta, 1) + " sa daha \u00e7ok g\u00fcne\u015f",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = Color(0xFFF59E0B),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun WindDeltaLabel(delta: Double) {
    // Uses zero decimals, unlike the one-decimal temperature and sunshine labels, and adds no sign
    // prefix.
    Text(
        text = weatherNumber(delta, 0) + " km/sa daha sakin r\u00fczg\u00e2r",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = Color(0xFF06B6D4),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}
