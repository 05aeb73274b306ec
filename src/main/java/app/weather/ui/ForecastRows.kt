/*
 * Draws the small pieces the forecast cards are built from: text rows, a line chart on a
 * DrawScope, rain bar charts, and small function objects the hour row uses for clicks, semantics,
 * keys and content types. Most are stateless and format numbers through weatherNumber, showing
 * "--" for a missing value. The charts scale their values to the drawing area themselves, and both
 * rain charts keep a floor of 1 for the scale. The hour-row helpers share one convention: an hour
 * is an index into HourlyWeather's lists, and the selection is an IntState that must really be a
 * MutableIntState.
 */
package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.RadarHour
import com.ixnenor.shared.RainbowMinute
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.fetchedLabel
import com.ixnenor.shared.weatherNumber

// The small rows, chips and charts that the forecast cards are built from.

/** One soil layer: its name and depth, the layer's moisture and its temperature. */
@Composable
fun SoilTempRow(label: String, depth: String, moisture: Double?, temperature: Double?) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(label, color = valueColor(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Text(depth, color = mutedTextColor(), fontSize = 10.sp)
        }
        // Moisture with two decimals and temperature with one; a null of either shows "--".
        Text(moisture?.let { "${weatherNumber(it, 2)} m³/m³" } ?: "--", color = secondaryTextColor(), fontSize = 12.sp)
        Text(temperature?.let { "${weatherNumber(it, 1)}°C" } ?: "--", color = valueColor(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** One cell of the life guide: an emoji, its label and the status in its tint. */
@Composable
fun LabeledValueText(emoji: String, label: String, value: String, tint: Color, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text("$emoji $label", color = labelColor(), fontSize = 11.sp)
        Text(value, color = tint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The chip of the life guide's header. */
internal val card: @Composable () -> Unit = {
    Text("Bugün", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = Color(0xFF10B981), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
}

/** The day's summary values in one row: precipitation, its unit, wind and humidity. */
@Composable
fun SummaryMetricsRow(precipitation: String, unit: String, wind: String, humidity: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("💧 $precipitation $unit", color = secondaryTextColor(), fontSize = 12.sp)
        Text("💨 $wind", color = secondaryTextColor(), fontSize = 12.sp)
        Text("💦 $humidity", color = secondaryTextColor(), fontSize = 12.sp)
    }
}

/** The expanded day metrics: a title over four values, each in its own colour (packed Color values). */
class ExpandedMetricsContent(
    private val title: String,
    private val first: String, private val firstColor: Long,
    private val second: String, private val secondColor: Long,
    private val third: String, private val thirdColor: Long,
    private val fourth: String, private val fourthColor: Long,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = secondaryTextColor(), fontSize = 12.sp)
            for ((text, color) in listOf(first to firstColor, second to secondColor, third to thirdColor, fourth to fourthColor)) {
                // The Long holds a Color's packed value, as WeatherSummary makes it with
                // Color(...).value.toLong(); toULong restores the same bits, so the colour comes
                // back unchanged.
                Text(text, color = Color(color.toULong()), fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** The range of the chart's values, lowest to highest. */
@Composable
fun HourlyRangeBadge(values: List<Double>, unit: String, accent: Color) {
    Text(
        "${weatherNumber(values.min(), 1)} – ${weatherNumber(values.max(), 1)} $unit",
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
    )
}

/** The selected hour of the chart: its time and value. */
@Composable
fun HourlyReadout(time: String, metric: String, value: Double?, unit: String, accent: Color) {
    Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(time, color = secondaryTextColor(), fontSize = 12.sp)
        // A null value shows "--" before the unit.
        Text("$metric: ${value?.let { weatherNumber(it, 1) } ?: "--"} $unit", color = accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/** The chart's line over [points], from [minValue] over [span]; the selected point is ringed. */
fun DrawScope.drawHourlyChart(points: List<Double>, accent: Color, selectedIndex: Int, secondary: Color, minValue: Double, span: Double) {
    // x spreads the points evenly from 0 to the width, a single point at the middle: 5 points on
    // 400 px put index 2 at 200. y puts minValue at the bottom and minValue + span at the top: min
    // 10, span 20 and value 15 land at half the height.
    fun at(index: Int) = Offset(
        if (points.size > 1) size.width * index / (points.size - 1) else size.width / 2,
        (size.height * (1 - (points[index] - minValue) / span)).toFloat(),
    )
    // A faint baseline along the bottom edge.
    drawLine(secondary.copy(alpha = 0.3f), Offset(0f, size.height), Offset(size.width, size.height), 1f)
    val line = Path()
    // The first point starts the path and every later one extends it, giving one continuous line.
    points.indices.forEach { if (it == 0) line.moveTo(at(it).x, at(it).y) else line.lineTo(at(it).x, at(it).y) }
    drawPath(line, accent, style = Stroke(2.dp.toPx()))
    // The marker, a vertical guide and a dot, is drawn only for an index inside the points; -1 or
    // an index past the end draws the line alone.
    if (selectedIndex in points.indices) {
        drawLine(secondary.copy(alpha = 0.5f), Offset(at(selectedIndex).x, 0f), Offset(at(selectedIndex).x, size.height), 1f)
        drawCircle(accent, 5.dp.toPx(), at(selectedIndex))
    }
}

/** The minute nowcast as bars, one a minute. */
@Composable
fun NowcastRainChart(points: List<*>, label: String) {
    // Entries that are not RainbowMinute are dropped silently.
    val minutes = points.filterIsInstance<RainbowMinute>()
    // The highlighted bar is per chart and starts empty; the drawer receives the state itself.
    val highlighted = remember { mutableStateOf<Int?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Canvas(Modifier.fillMaxWidth().height(72.dp)) {
            // The scale is the highest rate but at least 1.0, so a light 0.3 peaks at 30% of the
            // height, not at full height.
            RainbowMinuteBarsDrawer(minutes, maxOf(minutes.maxOfOrNull { it.rate } ?: 0.0, 1.0), highlighted).invoke(this)
        }
        Text(label, color = mutedTextColor(), fontSize = 10.sp)
    }
}

/**
 * The extended rain projection, one bar an hour for [hours] hours: the radar or nowcast hours
 * where given, else the hourly forecast's precipitation at [hourIndices].
 */
@Composable
fun ExtendedRainChart(points: List<*>, hours: Int, hourly: HourlyWeather, hourIndices: List<*>, label: String) {
    // Radar or nowcast hours win when any are given; the forecast only fills in when there are
    // none.
    val radar = points.filterIsInstance<RadarHour>().take(hours)
    val bars: List<Pair<String, Double>> = if (radar.isNotEmpty()) {
        radar.map { it.timeLabel to it.rate }
    } else {
        hourIndices.filterIsInstance<Int>().take(hours).map {
            // The label is the HH:mm after 'T'; a missing precipitation counts as 0.
            hourly.time.getOrNull(it).orEmpty().substringAfter('T').take(5) to (hourly.precipitation.getOrNull(it) ?: 0.0)
        }
    }
    // Same floor of 1.0 as the nowcast chart.
    val scale = maxOf(1.0, bars.maxOfOrNull { it.second } ?: 0.0)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth().height(80.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
            for ((_, rate) in bars) {
                // Height is rate over scale, kept within 0.04–1.0 so a dry hour still shows a
                // stub: 0.5 on a scale of 2 fills a quarter. Only rates above 0 get the rain
                // colour.
                Box(
                    Modifier.weight(1f).fillMaxHeight((rate / scale).coerceIn(0.04, 1.0).toFloat())
                        .clip(RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp))
                        .background(if (rate > 0.0) Color(0xFF1E90FF) else Color(0x3364748B)),
                )
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The start and end labels are the first and last bars' times, empty when there are no
            // bars.
            Text(bars.firstOrNull()?.first.orEmpty(), color = mutedTextColor(), fontSize = 10.sp)
            Text(label, color = mutedTextColor(), fontSize = 10.sp)
            Text(bars.lastOrNull()?.first.orEmpty(), color = mutedTextColor(), fontSize = 10.sp)
        }
    }
}

/** The summary block at the foot of the daily summary card ([kind] 7): the day's description and its chance of precipitation. */
class SummaryCardContent(private val envelope: WeatherEnvelope, private val precipChance: Double?, private val description: String, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(description, color = valueColor(), fontSize = 13.sp, lineHeight = 18.sp)
            // The chance line appears only when a chance is given.
            precipChance?.let { Text("☔ Yağış olasılığı %${weatherNumber(it)}", color = secondaryTextColor(), fontSize = 12.sp) }
            // The source line names the model and the fetch time, formatted in the data's time
            // zone.
            Text("${envelope.meta.model} · ${fetchedLabel(envelope.meta.fetchedAt, envelope.data.timezone)}", color = mutedTextColor(), fontSize = 10.sp)
        }
    }
}

/** Selects [hour] in the hour row. */
class SelectHourClick(private val hour: Int, private val selectedHour: IntState) : () -> Unit {
    /**
     * The cast requires the passed state to be a MutableIntState; any other IntState throws
     * ClassCastException.
     */
    override fun invoke() {
        (selectedHour as MutableIntState).intValue = hour
    }
}

/** An hour card's semantics: selected when it is the current hour. */
class HourCardSemantics(private val hour: Int, private val currentHour: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exactly one card, the one matching currentHour, reports selected to accessibility.
        receiver.selected = hour == currentHour
    }
}

/** The key of an hour's item in the hour row: its time in [hourly] ([kind] 6). */
class HourKeyLambda(private val kind: Int, private val hourly: HourlyWeather) : (Any?) -> Any {
    /**
     * The hour's timestamp is the lazy key, so hour must be an Int inside hourly.time, and the
     * timestamps must be unique, as lazy lists reject duplicate keys.
     */
    override fun invoke(hour: Any?): Any = hourly.time[hour as Int]
}

/** The content type of the hour row's items, one for every hour ([kind] 2). */
class HourContentTypeLambda(private val hours: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * Every item gets the same content type, so the lazy row can reuse any hour card's composition
     * for another.
     */
    override fun invoke(index: Int): Any? = "hour"
}

/** A label inside a tinted surface: [kind] 0 on the error container, 2 on a surface variant, 20 red and 21 green. */
@Suppress("UNUSED_PARAMETER")
fun TextLambda(text: String, kind: Int, flags: Byte): @Composable () -> Unit = {
    val color = when (kind) {
        // Kinds with a colour of their own: 0 the error container's text colour, 20 and 21 fixed
        // colours; everything else, 2 included, the surface-variant text colour.
        0 -> MaterialTheme.colorScheme.onErrorContainer
        20 -> Color(0xFFEF4444)
        21 -> Color(0xFF22C55E)
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Text(text, Modifier.padding(horizontal = 12.dp, vertical = 10.dp), color = color, fontSize = 13.sp)
}

/**
 * The days of [day] side by side for [metric] ("temperature", "sunshine" or "wind"), each
 * with its difference from [bestModel]'s same day when given.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.dailyComparisonItems(day: DailyWeather, metric: String, model: State<*>, bestModel: WeatherEnvelope?) {
    // Reads one day's value for the metric: sunshine comes in seconds and is divided into hours
    // (36000 s gives 10), and anything other than "sunshine" or "wind" means the day's maximum
    // temperature.
    fun DailyWeather.value(index: Int) = when (metric) {
        "sunshine" -> sunshineDuration.getOrNull(index)?.div(3600)
        "wind" -> windSpeedMax.getOrNull(index)
        else -> temperatureMax.getOrNull(index)
    }
    // One column per date of day; the label is the last five characters of the date, the month and
    // day of an ISO date.
    items(day.time.size) { index ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(day.time[index].takeLast(5), color = mutedTextColor(), fontSize = 10.sp)
            TemperatureBadge(day.value(index))
            // bestModel's entry at the same index is compared; no model, or a missing value on
            // either side, shows no difference.
            val other = bestModel?.data?.daily?.value(index)
            val own = day.value(index)
            if (other != null && own != null) {
                // Temperature and sunshine show own minus other, wind other minus own: own wind 20
                // against 30 gives +10.
                when (metric) {
                    "sunshine" -> SunshineDeltaLabel(own - other)
                    "wind" -> WindDeltaLabel(other - own)
                    else -> TemperatureDeltaLabel(own - other)
                }
            }
        }
    }
}
