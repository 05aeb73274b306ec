/*
 * Renders a screen that compares several weather models for one place: summary cards, a line chart
 * with hour selection, a full-screen single-parameter chart dialog and a horizontally scrolling
 * hourly table. weatherChartsScreen owns the screen state in remembered and saveable holders,
 * hands them to loadModelAccuracy, loadModelState and compareModelsJob inside LaunchedEffects, and
 * turns the resulting ComparisonData into nested maps of parameter, model, time and value. One
 * selected-hour index is shared by the chart, the dialog and the table, and each of them writes it
 * back through an onSelectIndex callback. Small pure helpers turn raw values and model ids into
 * cell colors, labels and names. Answers fetched through the API are cached in a private
 * SharedPreferences file keyed by request URL.
 */
@file:JvmName("WeatherChartsKt")

package app.weather.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.ComparisonEnvelope
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApiFactory
import com.ixnenor.shared.comparisonValues
import com.ixnenor.shared.futureHourIndices
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import u.erased

/**
 * Stacks four strings in a rounded, translucent surface whose size and placement come only from
 * the caller's modifier; no text style is set here, so the strings take whatever style surrounds
 * the card.
 */
@Composable
fun summaryCard(title: String, value: String, subtitle: String, accent: String, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.25f))
    ) {
        // Slot order is title, value, subtitle, accent, so SummaryCard's emoji, title, model and
        // value land in that order, with the emoji in the title slot.
        Column {
            Text(title)
            Text(value)
            Text(subtitle)
            Text(accent)
        }
    }
}

/** [summaryCard] as the accuracy scorecard calls it. */
@Composable
fun SummaryCard(emoji: String, title: String, model: String, value: String, modifier: Modifier) =
    summaryCard(emoji, title, model, value, modifier)

/** [modelAccuracySection] as the decompiled list item calls it, with its composer. */
fun ModelAccuracySection(
    data: ModelAccuracyData?, isLoading: Boolean, selectedDays: Int, onDaysSelected: (Int) -> Unit, onRetry: () -> Unit,
    composer: Composer, changed: Int,
) {
    // Only the composer is used to run the body here; the changed flags are not read.
    composer.compose { modelAccuracySection(data, isLoading, selectedDays, onDaysSelected, onRetry) }
}

/**
 * Puts the accuracy content in a full-width elevated card on the plain surface color; how loading,
 * empty and retry states look is left to ModelAccuracyContent.
 */
@Composable
fun modelAccuracySection(data: ModelAccuracyData?, isLoading: Boolean, selectedDays: Int, onDaysSelected: (Int) -> Unit, onRetry: () -> Unit) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // ModelAccuracyContent takes onRetry before selectedDays, which is a different order from
        // this function's parameters, and it returns a content block that is called at once with
        // the card's ColumnScope.
        ModelAccuracyContent(data, isLoading, onRetry, selectedDays, onDaysSelected)(this)
    }
}

/**
 * Builds the short label for one precipitation cell by checking cases in priority order: hail
 * codes, then snowfall, rain, total precipitation and finally probability. Amounts under 1 keep
 * one decimal in the US locale, so the separator is always a dot, and larger amounts are rounded
 * to a whole number. For example, rain 0.43 gives "0.4" and rain 2.6 gives "3". When no case
 * applies it returns an empty string, which the table shows as "--".
 */
fun formatPrecipitation(precipitation: Double?, rain: Double?, snowfall: Double?, weatherCode: Int?, precipitationProbability: Int?): String {
    // Thunderstorm with hail
    if (weatherCode == 96 || weatherCode == 99) {
        // This early return means codes 96 and 99 never show an amount, even when snowfall or rain
        // values are present.
        return "\ud83e\uddca"
    }
    // Each amount must exceed 0.05, so trace values fall through to the next case; when snowfall
    // and rain are both present, snowfall wins.
    return when {
        snowfall != null && snowfall > 0.05 -> "\ud83c\udf28" +
            if (snowfall < 1.0) String.format(Locale.US, "%.1f", snowfall) else snowfall.roundToInt().toString()
        rain != null && rain > 0.05 ->
            if (rain < 1.0) String.format(Locale.US, "%.1f", rain) else rain.roundToInt().toString()
        precipitation != null && precipitation > 0.05 ->
            if (precipitation < 1.0) String.format(Locale.US, "%.1f", precipitation) else precipitation.roundToInt().toString()
        // The percent sign goes before the number, so 45 gives "%45"; a probability of exactly 30
        // does not qualify and the result is empty.
        precipitationProbability != null && precipitationProbability > 30 -> "%$precipitationProbability"
        else -> ""
    }
}

/**
 * Picks a cell tint whose hue comes from the weather code and whose opacity grows with the amount.
 * It returns transparent for null, NaN, infinite or tiny amounts. This depends only on total
 * precipitation, so a cell can show a probability label from formatPrecipitation on a transparent
 * background.
 */
fun precipitationColor(precipitation: Double?, weatherCode: Int?): Color {
    if (precipitation != null && precipitation.isFinite() && precipitation > 0.01) {
        // Opacity is 0.22 plus 0.06 per unit, clamped to 0.85. For example, 1.0 gives 0.28 (byte
        // 71), 5.0 gives 0.52 (byte 132), and anything from about 10.5 upward gives 0.85 (byte
        // 216).
        val alpha = (precipitation.toFloat() * 0.06f + 0.22f).coerceIn(0.22f, 0.85f)
        val alphaByte = (alpha * 255).toInt()
        // Branch order matters: 96 and 99 are caught first, so the 95..99 branch only ever
        // receives 95, 97 or 98. Any code not listed, including null, falls to the blue default.
        return when {
            weatherCode == 96 || weatherCode == 99 -> Color(245, 158, 11, alphaByte)
            weatherCode != null && (weatherCode in 71..77 || weatherCode == 85 || weatherCode == 86) -> Color(186, 230, 253, alphaByte)
            weatherCode != null && weatherCode in 95..99 -> Color(168, 85, 247, alphaByte)
            weatherCode != null && (weatherCode in 56..57 || weatherCode in 66..67) -> Color(56, 189, 248, alphaByte)
            else -> Color(37, 99, 235, alphaByte)
        }
    }
    return Color.Transparent
}

/**
 * Maps a temperature onto a seven-stop color ramp from -25 to 40 by blending the two stops that
 * surround the value. For example, 15.0 lies halfway between the 10 and 20 stops, so each channel
 * is the midpoint of those two colors. Values outside the ramp take the nearest end color, and
 * every result has alpha 0.58. Null or non-finite input gives transparent.
 */
fun temperatureColor(value: Double?): Color {
    if (value == null || !value.isFinite()) {
        return Color.Transparent
    }
    // The stops must stay sorted in ascending order, because the loop below scans adjacent pairs
    // and takes the first pair that contains the value.
    val stops = listOf(
        -25.0 to Color(0xFF500078),
        -10.0 to Color(0xFF0050C8),
        0.0 to Color(0xFF64B4E6),
        10.0 to Color(0xFFB4E6C8),
        20.0 to Color(0xFFFAEB82),
        30.0 to Color(0xFFFA9650),
        40.0 to Color(0xFFE63C3C)
    )
    // A value that sits exactly on a shared stop, such as 10.0, matches the lower pair with
    // fraction 1, which yields that stop's own color either way.
    for (i in 0 until stops.size - 1) {
        val (lower, lowerColor) = stops[i]
        val (upper, upperColor) = stops[i + 1]
        if (lower <= value && value <= upper) {
            // Linear blend between the two surrounding stops
            val fraction = ((value - lower) / (upper - lower)).toFloat().coerceIn(0f, 1f)
            // The blend is a straight per-channel interpolation of the sRGB float components, not
            // a perceptual mix, and the alpha is fixed rather than blended.
            return Color(
                red = lowerColor.red + (upperColor.red - lowerColor.red) * fraction,
                green = lowerColor.green + (upperColor.green - lowerColor.green) * fraction,
                blue = lowerColor.blue + (upperColor.blue - lowerColor.blue) * fraction,
                alpha = 0.58f
            )
        }
    }
    // Reached only for values below -25 or above 40; -30 takes the first stop's color and 45 takes
    // the last.
    return if (value < stops.first().first) {
        stops.first().second.copy(alpha = 0.58f)
    } else {
        stops.last().second.copy(alpha = 0.58f)
    }
}

/** A score from 0 to 100 on the same scale, as the scout's score badges use it. */
fun temperatureColor(score: Int?): Color = temperatureColor(score?.toDouble())

/**
 * Buckets speed into bands with exclusive upper bounds, getting more opaque as speed rises, from
 * alpha 45 up to 191 out of 255. A value of exactly 10.0 falls in the under-20 band and 25 in the
 * under-30 band. The table uses this for both sustained wind and gusts.
 */
fun windColor(speed: Double?): Color {
    return when {
        // Speeds under 2, null and non-finite values all leave the cell uncolored.
        speed == null || !speed.isFinite() || speed < 2.0 -> Color.Transparent
        speed < 10.0 -> Color(180, 200, 220, 45)
        speed < 20.0 -> Color(100, 180, 230, 76)
        speed < 30.0 -> Color(80, 200, 180, 114)
        speed < 45.0 -> Color(250, 210, 80, 140)
        speed < 60.0 -> Color(250, 140, 60, 165)
        speed < 80.0 -> Color(230, 60, 60, 178)
        else -> Color(180, 40, 180, 191)
    }
}

/**
 * Fixed series color per model id; all three ICON ids share one green, so those variants cannot be
 * told apart by color. Any id not listed, ecmwf_aifs025 included, gets the light-blue fallback,
 * even though that id has its own display name.
 */
fun modelColor(modelId: String): Color {
    return when (modelId) {
        "gfs_seamless" -> Color(0xFFA855F7)
        "ecmwf_ifs025" -> Color(0xFF3B82F6)
        "icon_seamless", "icon_global" -> Color(0xFF15803D)
        "icon_eu" -> Color(0xFF15803D)
        "jma_seamless" -> Color(0xFFEAB308)
        "gem_seamless" -> Color(0xFF0284C7)
        "cma_grapes_global" -> Color(0xFFEC4899)
        "meteofrance_arpege_europe" -> Color(0xFFF59E0B)
        "ukmo_seamless" -> Color(0xFFEF4444)
        "bom_access_global" -> Color(0xFF14B8A6)
        "tomorrow_io" -> Color(0xFF81C784)
        else -> Color(0xFF38BDF8)
    }
}

/**
 * Short display name per model id. Unknown ids have "_seamless" and "_global" removed and are then
 * uppercased, so "knmi_seamless" becomes "KNMI". The hourly table, the chart labels and the
 * data-gap note all use these names.
 */
fun modelDisplayName(modelId: String): String {
    return when (modelId) {
        "gfs_seamless" -> "GFS"
        "ecmwf_ifs025" -> "ECMWF"
        "icon_seamless", "icon_global" -> "ICON"
        "icon_eu" -> "ICON-EU"
        "ecmwf_aifs025" -> "ECMWF AI"
        "jma_seamless" -> "JMA"
        "gem_seamless" -> "GEM"
        "cma_grapes_global" -> "CMA"
        "meteofrance_arpege_europe" -> "ARPEGE"
        "ukmo_seamless" -> "UKMO"
        "bom_access_global" -> "BOM"
        "tomorrow_io" -> "Tomorrow"
        else -> modelId.replace("_seamless", "").replace("_global", "").uppercase()
    }
}

/**
 * Lays out two halves side by side: a fixed 92 dp label column, and a horizontally scrolling grid
 * with a day header, an hour header and, for each model, one block of up to four sub-rows for
 * temperature, precipitation, wind and gusts. The halves are built separately, so their heights
 * must match for the rows to line up. The 44 dp label header equals the 20 dp day row plus the 24
 * dp hour row, and both halves use rowHeight per model. Every hour cell reports its index through
 * onSelectIndex.
 */
@Composable
fun hourlyTable(
    data: ComparisonData,
    days: List<*>,
    times: List<String>,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit,
    showTemperature: Boolean,
    showPrecipitation: Boolean,
    showWind: Boolean,
    showGusts: Boolean,
    decimals: Int
) {
    // Only the right half scrolls, and the remembered state keeps its offset across
    // recompositions.
    val scrollState = rememberScrollState()
    // Consecutive hours grouped by calendar day for the header row
    val dayGroups = remember(times) {
        // Walks the times once and counts how many consecutive entries share a date, so each
        // header box can be sized to exactly the hour cells beneath it.
        val groups = ArrayList<DayAggregate>()
        val dayFmt = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.forLanguageTag("tr-TR"))
        var currentDay = ""
        var currentLabel = ""
        var hourCount = 0
        // Grouping compares the text before 'T'. For dates A, A, A, B the groups are (A, 3) and
        // (B, 1). If a date reappears after another date, it starts a second group.
        for (time in times) {
            val day = time.substringBefore('T')
            if (day != currentDay) {
                // Nothing is flushed before the first date, because hourCount is still 0 at that
                // point.
                if (hourCount > 0) {
                    groups.add(DayAggregate(currentDay, hourCount, currentLabel))
                }
                // take(19) keeps the text up to whole seconds for LocalDateTime.parse. If parsing
                // fails, the label falls back to the raw date text. The counter restarts at 1 and
                // the loop continues, so the first hour of a day is not counted twice.
                currentLabel = runCatching { LocalDateTime.parse(time.take(19)).format(dayFmt) }.getOrDefault(day)
                currentDay = day
                hourCount = 1
                continue
            }
            hourCount++
        }
        // Flushes the final day after the loop; an empty times list produces no groups.
        if (hourCount > 0) {
            groups.add(DayAggregate(currentDay, hourCount, currentLabel))
        }
        groups
    }
    // Indexes each model's hourly series by its time string, because cells are later looked up by
    // exact string match against times. A model without hourly data gets an empty map, so every
    // one of its cells shows "--". If a time appears twice, the later index overwrites the earlier
    // one.
    val valuesByModel = remember(data, times) {
        data.models.associateWith { model ->
            val hourly = data.results[model]?.data?.hourly
            if (hourly == null) {
                emptyMap<String, HourlyModelValues>()
            } else {
                val cells = LinkedHashMap<String, HourlyModelValues>()
                for (i in 0 until hourly.time.size) {
                    // getOrNull tolerates value series shorter than the time list, and a missing
                    // day flag defaults to 1, which picks the daytime icon.
                    cells[hourly.time[i]] = HourlyModelValues(
                        hourly.temperature.getOrNull(i),
                        hourly.weatherCode.getOrNull(i),
                        hourly.isDay.getOrNull(i) ?: 1,
                        hourly.precipitation.getOrNull(i),
                        hourly.rain.getOrNull(i),
                        hourly.snowfall.getOrNull(i),
                        hourly.rainProbability.getOrNull(i),
                        hourly.windSpeed.getOrNull(i),
                        hourly.windGust.getOrNull(i),
                        hourly.windDirection.getOrNull(i)
                    )
                }
                cells
            }
        }
    }
    // Cells widen from 38 to 44 dp when temperatures show decimals, to leave room for the extra
    // digits.
    val cellWidth = if (decimals > 0) 44.dp else 38.dp
    val subRowHeight = 40.dp
    val visibleRowCount = listOf(showTemperature, showPrecipitation, showWind, showGusts).count { it }
    // Model block height is 40 dp per visible sub-row: all four shown gives 160 dp, and none shown
    // still reserves 40 dp so the block keeps a height.
    val rowHeight = subRowHeight * visibleRowCount.coerceAtLeast(1)
    val headerHeight = 44.dp
    val labelWidth = 92.dp
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        hourlyTableHint()
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column {
                // The label column sits outside the scroll area, so model names stay in place
                // while the hours scroll past.
                Row(Modifier.fillMaxWidth()) {
                    // Fixed model label column
                    Column(Modifier.width(labelWidth).background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f))) {
                        // This header box's 44 dp must stay equal to the 20 + 24 dp of the two
                        // header rows on the right, or every model row will be offset.
                        Box(
                            Modifier.width(labelWidth).height(headerHeight).padding(horizontal = 6.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                "Model",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                        for (model in data.models) {
                            val color = modelColor(model)
                            val name = modelDisplayName(model)
                            // Short source caption shown beside some models; ids not listed get an
                            // empty caption, which is then hidden.
                            val resolution = when (model) {
                                "icon_seamless" -> "DWD 13km"
                                "meteofrance_arpege_europe" -> "M\u00e9t\u00e9o-Fr"
                                "ukmo_seamless" -> "MetOffice"
                                "icon_global" -> "DWD 13km"
                                "gem_seamless" -> "CMC 15km"
                                "ecmwf_ifs025" -> "IFS 0.25\u00b0"
                                "icon_eu" -> "DWD 7km"
                                "gfs_seamless" -> "NOAA 28km"
                                else -> ""
                            }
                            // Uses the same rowHeight as the grid block for this model, and adds a
                            // 4 dp strip in the model's series color.
                            Row(Modifier.width(labelWidth).height(rowHeight)) {
                                Box(Modifier.width(4.dp).fillMaxHeight().background(color))
                                // The model name goes in the first visible sub-row only. For
                                // example, with temperature hidden and precipitation shown, the
                                // precipitation row carries the name.
                                Column(Modifier.weight(1f).fillMaxHeight()) {
                                    if (showTemperature) {
                                        Row(
                                            Modifier.fillMaxWidth().height(subRowHeight).padding(horizontal = 4.dp),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text("\ud83c\udf21\ufe0f", fontSize = 11.sp)
                                            Column(Modifier.weight(1f)) {
                                                Text(name, fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                                                // The caption appears under the name only when
                                                // temperature is the sole visible row; otherwise the
                                                // precipitation row may carry it.
                                                if (!showPrecipitation && !showWind && !showGusts && resolution.isNotEmpty()) {
                                                    Text(resolution, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 8.sp, maxLines = 1)
                                                }
                                            }
                                        }
                                    }
                                    if (showPrecipitation) {
                                        Row(
                                            Modifier.fillMaxWidth().height(subRowHeight).padding(horizontal = 4.dp),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text("\ud83d\udca7", fontSize = 11.sp)
                                            Column(Modifier.weight(1f)) {
                                                // When temperature is shown, this row holds the
                                                // caption, or a fixed word for ids without one. When
                                                // temperature is hidden, it holds just the name, and
                                                // no caption appears.
                                                if (!showTemperature) {
                                                    Text(name, fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                                                } else if (resolution.isNotEmpty()) {
                                                    Text(resolution, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 9.sp, maxLines = 1)
                                                } else {
                                                    Text("Ya\u011f\u0131\u015f", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp, maxLines = 1)
                                                }
                                            }
                                        }
                                    }
                                    if (showWind) {
                                        Row(
                                            Modifier.fillMaxWidth().height(subRowHeight).padding(horizontal = 4.dp),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text("\ud83d\udca8", fontSize = 11.sp)
                                            Column(Modifier.weight(1f)) {
                                                // Wind takes the name only when both rows above it
                                                // are hidden; otherwise it shows a fixed word.
                                                if (!showTemperature && !showPrecipitation) {
                                                    Text(name, fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                                                } else {
                                                    Text("R\u00fczg\u00e2r", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp, maxLines = 1)
                                                }
                                            }
                                        }
                                    }
                                    if (showGusts) {
                                        Row(
                                            Modifier.fillMaxWidth().height(subRowHeight).padding(horizontal = 4.dp),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text("\ud83d\udca5", fontSize = 11.sp)
                                            Column(Modifier.weight(1f)) {
                                                // When gusts are the only row left, they carry both
                                                // the name and the caption.
                                                if (!showTemperature && !showPrecipitation && !showWind) {
                                                    Text(name, fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                                                    if (resolution.isNotEmpty()) {
                                                        Text(resolution, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 8.sp, maxLines = 1)
                                                    }
                                                } else {
                                                    Text("Hamle", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp, maxLines = 1)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
                        }
                    }
                    // Horizontally scrolling hour cells
                    Column(Modifier.weight(1f).horizontalScroll(scrollState)) {
                        // Each day box is cellWidth times its hour count wide, so a full 24-hour
                        // day at 38 dp spans 912 dp and stays aligned with the hour cells.
                        Row(Modifier.height(20.dp)) {
                            for (group in dayGroups) {
                                Box(
                                    Modifier.width(cellWidth * group.hours).fillMaxHeight()
                                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))
                                        .padding(horizontal = 6.dp),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    Text(
                                        group.label,
                                        color = MaterialTheme.colorScheme.primary,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                        Row(Modifier.height(24.dp)) {
                            // The hour label is the parsed hour padded to two digits; if parsing
                            // fails, it falls back to the two characters after 'T'.
                            times.forEachIndexed { index, time ->
                                val hourLabel = runCatching {
                                    LocalDateTime.parse(time.take(19)).hour.toString().padStart(2, '0')
                                }.getOrDefault(time.substringAfter('T').take(2))
                                val isMidnight = hourLabel == "00"
                                val isSelected = index == selectedIndex
                                // Selection takes priority over the midnight tint, and a label of
                                // "00" marks the start of a day.
                                val background = when {
                                    isSelected -> MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
                                    isMidnight -> MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
                                    else -> Color.Transparent
                                }
                                Box(
                                    Modifier.width(cellWidth).fillMaxHeight().background(background).clickable { onSelectIndex(index) },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        hourLabel,
                                        color = if (isMidnight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 10.sp,
                                        fontWeight = if (!isMidnight && !isSelected) FontWeight.Normal else FontWeight.SemiBold
                                    )
                                }
                            }
                        }
                        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                        for (model in data.models) {
                            // A model missing from the map falls back to an empty map, so its
                            // cells render as "--" rather than failing.
                            val cells = valuesByModel[model] ?: emptyMap()
                            Column(Modifier.height(rowHeight)) {
                                if (showTemperature) {
                                    Row(Modifier.height(subRowHeight)) {
                                        // Each cell is looked up by the exact time string from
                                        // times; a model whose timestamps are formatted
                                        // differently finds no match.
                                        times.forEachIndexed { index, time ->
                                            val cell = cells[time]
                                            val temperature = cell?.temperature
                                            val weatherCode = cell?.weatherCode
                                            val isDay = cell?.isDay ?: 1
                                            Box(
                                                Modifier.width(cellWidth).fillMaxHeight()
                                                    .background(temperatureColor(temperature))
                                                    .clickable { onSelectIndex(index) },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                if (temperature != null && temperature.isFinite()) {
                                                    Column(
                                                        verticalArrangement = Arrangement.Center,
                                                        horizontalAlignment = Alignment.CenterHorizontally
                                                    ) {
                                                        Text(weatherCodeIcon(weatherCode, isDay), fontSize = 11.sp, lineHeight = 11.sp)
                                                        // Dark text for 4..27 inclusive and white otherwise,
                                                        // so the light middle of the color ramp gets
                                                        // contrast; 3.9 gets white and 4.0 gets dark.
                                                        val textColor = if (4.0 <= temperature && temperature <= 27.0) Color(0xFF0F172A) else Color.White
                                                        Text(temperatureLabel(temperature, "c", decimals, 10.sp, 7.5.sp, 8.sp, textColor, FontWeight.SemiBold))
                                                    }
                                                } else {
                                                    Text("--", color = MaterialTheme.colorScheme.outline, fontSize = 10.sp)
                                                }
                                            }
                                        }
                                    }
                                }
                                if (showPrecipitation) {
                                    Row(Modifier.height(subRowHeight)) {
                                        times.forEachIndexed { index, time ->
                                            val cell = cells[time]
                                            val precipitation = cell?.precipitation
                                            val rain = cell?.rain
                                            val snowfall = cell?.snowfall
                                            val weatherCode = cell?.weatherCode
                                            // The label uses rain, snowfall, total and
                                            // probability, while the background tint uses only
                                            // total precipitation and the weather code.
                                            val label = formatPrecipitation(precipitation, rain, snowfall, weatherCode, cell?.precipitationProbability)
                                            Box(
                                                Modifier.width(cellWidth).fillMaxHeight()
                                                    .background(precipitationColor(precipitation, weatherCode))
                                                    .clickable { onSelectIndex(index) },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                if (label.isNotEmpty()) {
                                                    Text(
                                                        label,
                                                        color = Color(0xFFE0F2FE),
                                                        fontSize = 9.sp,
                                                        fontWeight = FontWeight.SemiBold,
                                                        lineHeight = 9.sp,
                                                        maxLines = 1
                                                    )
                                                } else {
                                                    Text("--", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.25f), fontSize = 9.sp)
                                                }
                                            }
                                        }
                                    }
                                }
                                if (showWind) {
                                    Row(Modifier.height(subRowHeight)) {
                                        times.forEachIndexed { index, time ->
                                            val cell = cells[time]
                                            val speed = cell?.windSpeed
                                            val direction = cell?.windDirection
                                            Box(
                                                Modifier.width(cellWidth).fillMaxHeight()
                                                    .background(windColor(speed))
                                                    .clickable { onSelectIndex(index) },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                if (speed != null && speed.isFinite()) {
                                                    Column(
                                                        Modifier.fillMaxSize().padding(vertical = 1.dp),
                                                        verticalArrangement = Arrangement.Center,
                                                        horizontalAlignment = Alignment.CenterHorizontally
                                                    ) {
                                                        // The arrow is drawn only when a direction exists;
                                                        // the rounded speed is still shown without it.
                                                        if (direction != null) {
                                                            // Arrow points where the wind blows to
                                                            Text(
                                                                "\u2191",
                                                                Modifier.rotate((direction.toFloat() + 180f) % 360f),
                                                                fontSize = 9.sp,
                                                                fontWeight = FontWeight.SemiBold,
                                                                lineHeight = 9.sp
                                                            )
                                                        }
                                                        // Speed is rounded to a whole number: 12.5 shows
                                                        // "13".
                                                        Text(speed.roundToInt().toString(), fontSize = 9.sp, fontWeight = FontWeight.SemiBold, lineHeight = 9.sp)
                                                    }
                                                } else {
                                                    Text("--", color = MaterialTheme.colorScheme.outline, fontSize = 10.sp)
                                                }
                                            }
                                        }
                                    }
                                }
                                if (showGusts) {
                                    Row(Modifier.height(subRowHeight)) {
                                        times.forEachIndexed { index, time ->
                                            val cell = cells[time]
                                            val gust = cell?.windGust
                                            val direction = cell?.windDirection
                                            Box(
                                                Modifier.width(cellWidth).fillMaxHeight()
                                                    .background(windColor(gust))
                                                    .clickable { onSelectIndex(index) },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                if (gust != null && gust.isFinite()) {
                                                    Column(
                                                        Modifier.fillMaxSize().padding(vertical = 1.dp),
                                                        verticalArrangement = Arrangement.Center,
                                                        horizontalAlignment = Alignment.CenterHorizontally
                                                    ) {
                                                        // Same layout as the wind row, but the number and
                                                        // the tint come from the gust value while the arrow
                                                        // reuses the wind direction. For example, a
                                                        // direction of 90 rotates the upward arrow by 270
                                                        // degrees clockwise, so it points left.
                                                        if (direction != null) {
                                                            Text(
                                                                "\u2191",
                                                                Modifier.rotate((direction.toFloat() + 180f) % 360f),
                                                                fontSize = 9.sp,
                                                                fontWeight = FontWeight.SemiBold,
                                                                lineHeight = 9.sp
                                                            )
                                                        }
                                                        Text(gust.roundToInt().toString(), fontSize = 9.sp, fontWeight = FontWeight.SemiBold, lineHeight = 9.sp)
                                                    }
                                                } else {
                                                    Text("--", color = MaterialTheme.colorScheme.outline, fontSize = 10.sp)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Works out the value axis range for one parameter card from per-day stats, then hands everything
 * to ComparisonCard. The lower bound is the parameter's fixed minimum, or else the lowest finite
 * value, minus 2 for temperature only. The upper bound is the fixed maximum or the highest value,
 * but never less than the lower bound plus 1. For example, temperatures from 3 to 12 give an axis
 * of 1..12.
 */
@Composable
fun parameterSection(
    parameter: StandardForecastChartParameter,
    data: ComparisonData,
    days: List<String>,
    stats: Map<String, Map<String, Double?>>,
    chartedDays: List<String>,
    firstDayIndex: Int,
    onSelectIndex: (Int) -> Unit,
    onShareChart: () -> Unit
) {
    // An out-of-range index yields an empty firstDay rather than throwing an error.
    val firstDay = chartedDays.getOrNull(firstDayIndex) ?: ""
    val usableValues = remember(stats, chartedDays) {
        // Values from all models and charted days are pooled; missing and non-finite values are
        // dropped before taking the minimum and maximum.
        data.models.map { model -> chartedDays.mapNotNull { d -> stats[model]?.get(d)?.takeIf { v -> v.isFinite() } } }.flatten()
    }
    val minValue = remember(usableValues, parameter) {
        // With no usable values, the lower bound is 0, or -2 for temperature.
        parameter.minValue ?: ((usableValues.minOrNull() ?: 0.0) - if (parameter.parameter == "temperature_2m") 2.0 else 0.0)
    }
    val maxValue = remember(usableValues, parameter, minValue) {
        // The plus-1 floor keeps the range from collapsing: all-zero wind values give 0..1, and an
        // empty data set gives 0..10.
        maxOf(parameter.maxValue ?: (usableValues.maxOrNull() ?: 10.0), minValue + 1.0)
    }
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        ComparisonCard(data, stats, chartedDays, minValue, maxValue, firstDayIndex, onSelectIndex, onShareChart, parameter, firstDay)(this)
    }
}

/**
 * Shows one parameter full-screen in a dialog. It uses the same axis range rule as
 * parameterSection, but recomputes it on every composition instead of remembering it. It passes
 * the current orientation, the activity and the context down to ComparisonContent2, and dismissal
 * goes through onDismiss.
 */
@Composable
fun parameterChart(
    placeName: String,
    parameter: StandardForecastChartParameter,
    data: ComparisonData,
    stats: Map<String, Map<String, Double?>>,
    days: List<String>,
    firstDayIndex: Int,
    onSelectIndex: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val activity = context as? Activity
    // True while the device is currently in landscape; ComparisonContent2 receives it together
    // with the activity.
    val currentBoolean = (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
    // Keyed on Unit, so it runs once while the dialog stays in composition. It captures the
    // activity's requested orientation on entry so that disposal can restore it. A context that is
    // not an Activity passes null.
    DisposableEffect(Unit) { chartOrientationEffect(activity) }
    val firstDay = days.getOrNull(firstDayIndex) ?: ""
    val usableValues = data.models.map { model -> days.mapNotNull { d -> stats[model]?.get(d)?.takeIf { v -> v.isFinite() } } }.flatten()
    val minValue = parameter.minValue ?: ((usableValues.minOrNull() ?: 0.0) - if (parameter.parameter == "temperature_2m") 2.0 else 0.0)
    val maxValue = maxOf(parameter.maxValue ?: (usableValues.maxOrNull() ?: 10.0), minValue + 1.0)
    // Turning off the platform width and decor fitting lets the dialog span the full width and
    // draw behind the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // ComparisonContent2 returns a content block, which is called immediately inside the
        // dialog.
        ComparisonContent2(
            data, stats, days, minValue, maxValue, firstDayIndex, onSelectIndex,
            placeName, parameter, currentBoolean, activity, context, firstDay, onDismiss, 0
        )()
    }
}

/**
 * Canvas chart in which tapping or dragging horizontally selects the hour under the pointer; the
 * drawing itself is done by ComparisonChartDrawer.
 */
@Composable
fun comparisonChart(
    modifier: Modifier,
    data: ComparisonData,
    stats: Map<String, Map<String, Double?>>,
    times: List<String>,
    minValue: Double,
    maxValue: Double,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit
) {
    // Theme colors are read here, outside the Canvas, because the draw block is not composable and
    // cannot read MaterialTheme.
    val gridColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f)
    val highlightColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.28f)
    val lineColor = MaterialTheme.colorScheme.primary
    // Both pointer handlers are keyed on times, so gesture detection restarts when the hour list
    // changes.
    Canvas(
        modifier = modifier
            .pointerInput(times) { selectOnTap(times, onSelectIndex) }
            .pointerInput(times) { selectOnDrag(times, onSelectIndex) }
    ) {
        ComparisonChartDrawer(times, data, selectedIndex, lineColor, gridColor, highlightColor, stats, minValue, maxValue)(this)
    }
}

/**
 * Holds all state for the comparison screen and derives the visible hour list from the comparison
 * data. Three effects run against the shared api: model accuracy is keyed on place and window, the
 * model list runs once, and the comparison is keyed on place, selected models and day count.
 * Everything is handed to ComparisonScreenContent inside a Scaffold, with parameterChart overlaid
 * when a parameter is expanded.
 */
@Composable
fun weatherChartsScreen(place: Place, places: List<Place>, onPlaceSelected: (Place) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val settingsRepository = DataStoreHolder(context)
    // Until the stored settings emit, the default DisplayPreferences is used, so decimals start
    // from its defaults.
    val settings = settingsRepository.data.collectAsState(initial = DisplayPreferences()).value
    val decimals = if (settings.showTempDecimals) 1 else 0
    // Built once for this composition; its cache reads and writes go through the app's private
    // SharedPreferences.
    val api = remember {
        WeatherApiFactory.create(cacheReader = preferencesCacheReader(context), cacheWriter = preferencesCacheWriter(context))
    }
    val availableModels = remember { mutableStateOf(emptyList<ModelInfo>()) }
    val selectedModels = remember { mutableStateOf(emptySet<String>()) }
    // Keyed on the place, so switching place clears the previous comparison; the other remembered
    // states keep their values across places.
    val comparison = remember(place.key) { mutableStateOf<ComparisonEnvelope?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isRefreshing = remember { mutableStateOf(false) }
    // Four days gives 96 visible hours.
    val forecastDays = remember { mutableIntStateOf(4) }
    // rememberSaveable values such as the toggles, accuracy window, selected hour and expanded
    // chart survive activity recreation, including the rotation that the full-screen chart can
    // trigger. Plain remember values like the comparison data and loading flags do not survive it.
    val menuExpanded = rememberSaveable { mutableStateOf(false) }
    val accuracyDays = rememberSaveable { mutableIntStateOf(7) }
    val accuracyData = remember { mutableStateOf<ModelAccuracyData?>(null) }
    val accuracyLoading = remember { mutableStateOf(false) }
    val showTemperature = rememberSaveable { mutableStateOf(true) }
    val showPrecipitation = rememberSaveable { mutableStateOf(true) }
    val showWind = rememberSaveable { mutableStateOf(true) }
    val showGusts = rememberSaveable { mutableStateOf(true) }
    // Each toggle hides its matching chart, and the precipitation toggle controls the probability
    // chart. Any parameter key not listed stays visible.
    val visibleParameters = remember(showTemperature.value, showPrecipitation.value, showWind.value, showGusts.value) {
        standardForecastChartParameters.filter { parameter ->
            when (parameter.parameter) {
                "wind_speed_10m" -> showWind.value
                "wind_gusts_10m" -> showGusts.value
                "precipitation_probability" -> showPrecipitation.value
                "temperature_2m" -> showTemperature.value
                else -> true
            }
        }
    }
    // A saveable index into visibleTimes, written by the chart, the table and the dialog, and
    // clamped before use.
    val selectedHour = rememberSaveable { mutableIntStateOf(0) }
    val expandedParameterKey = rememberSaveable { mutableStateOf<String?>(null) }
    // Null when nothing is expanded or when the saved key matches no standard parameter; either
    // way, no dialog is shown.
    val expandedParameter = remember(expandedParameterKey.value) {
        standardForecastChartParameters.firstOrNull { it.parameter == expandedParameterKey.value }
    }
    val coroutineScope = rememberCoroutineScope()
    // Changing the place or the accuracy window cancels any running load and starts a new one.
    LaunchedEffect(place.key, accuracyDays.intValue) {
        loadModelAccuracy(api, place, accuracyLoading, accuracyDays, accuracyData)
    }
    // Runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        loadModelState(api, availableModels, selectedModels, errorMessage, isLoading, isRefreshing)
    }
    // Any change to the place, the selected model set or the day count cancels the running
    // comparison job and starts another.
    LaunchedEffect(place.key, selectedModels.value, forecastDays.intValue) {
        compareModelsJob(api, place, isRefreshing, selectedModels, isLoading, errorMessage, forecastDays, comparison)
    }
    val comparisonData = comparison.value?.data
    // Prefer the timezone reported by any model, fall back to the place's own
    val timezone = comparisonData?.results?.values?.firstNotNullOfOrNull { it.data?.timezone } ?: place.timezone
    // The shape is parameter, then model, then time, then value, covering every chart parameter
    // plus wind direction. With no data, each parameter maps to an empty map.
    val valuesByParameter = remember(comparisonData) {
        (standardForecastChartParameters.map { it.parameter } + listOf("wind_direction_10m")).associateWith { key ->
            comparisonData?.results?.mapValues { (_, result) -> comparisonValues(result, key) } ?: emptyMap()
        }
    }
    // Only temperature timestamps form the time axis, as the sorted union across models; ISO
    // strings in one format sort chronologically as text.
    val allTimes = remember(valuesByParameter) {
        (valuesByParameter["temperature_2m"] ?: emptyMap()).values.flatMap { it.keys }.distinct().sorted()
    }
    // Days times 24: forecastDays of 4 gives 96.
    val hoursToShow = forecastDays.intValue * 24
    // futureHourIndices returns positions in allTimes for the given timezone, and visibleTimes
    // keeps at most hoursToShow of them.
    val futureIndices = remember(allTimes, timezone) { futureHourIndices(allTimes, timezone) }
    val visibleTimes = remember(futureIndices, allTimes, hoursToShow) {
        futureIndices.map { allTimes[it] }.take(hoursToShow)
    }
    // Names the models whose temperature series ends before the others
    val dataGapNote = remember(comparisonData, visibleTimes) {
        if (comparisonData != null && visibleTimes.isNotEmpty()) {
            // For each model, counts the visible hours that have a finite temperature.
            val pointCounts = comparisonData.models.map { model ->
                val temperatures = valuesByParameter["temperature_2m"]?.get(model) ?: emptyMap()
                model to visibleTimes.count { time -> temperatures[time]?.isFinite() == true }
            }
            val fullCount = pointCounts.maxOfOrNull { it.second } ?: 0
            // Keeps only models with some data but fewer points than the best model: counts of 96,
            // 96, 60 and 0 name just the 60-point model. A model with no data at all is left out,
            // and equal counts give no note.
            val shortModels = pointCounts.filter { it.second in 1 until fullCount }
            if (shortModels.isNotEmpty()) {
                // Short names are joined with a middle dot and followed by a fixed sentence.
                shortModels.joinToString(" \u00b7 ") { modelDisplayName(it.first) } + " sonras\u0131 veri bitince \u00e7izgi kesilir."
            } else {
                null
            }
        } else {
            null
        }
    }
    // Clamps per composition without rewriting the saved value: a saved 120 with 96 hours gives
    // 95, and an empty list gives 0 with an empty selectedTime.
    val selectedIndex = selectedHour.intValue.coerceIn(0, maxOf(0, visibleTimes.lastIndex))
    val selectedTime = visibleTimes.getOrNull(selectedIndex) ?: ""
    // Zero content insets mean the only padding the content receives is what the Scaffold reports
    // for the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { comparisonTopBar(onBack, menuExpanded) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        ComparisonScreenContent(
            selectedIndex, decimals, onPlaceSelected, menuExpanded,
            showTemperature, showPrecipitation, showWind, showGusts, expandedParameterKey,
            isRefreshing, isLoading, selectedModels, availableModels, errorMessage,
            accuracyData, accuracyLoading, accuracyDays, selectedHour, forecastDays,
            coroutineScope, comparisonData, place, api, dataGapNote, selectedTime,
            places, visibleTimes, visibleParameters, valuesByParameter
        )(padding)
    }
    // Shown only when a known parameter is expanded and data exists. Selecting in the dialog
    // writes selectedHour, so the main screen follows, and dismissing clears the expanded key.
    if (expandedParameter != null && comparisonData != null) {
        parameterChart(
            place.name,
            expandedParameter,
            comparisonData,
            valuesByParameter[expandedParameter.parameter] ?: emptyMap(),
            visibleTimes,
            selectedIndex,
            { selectedHour.intValue = it },
            { expandedParameterKey.value = null }
        )
    }
}

@Composable
fun hourlyTableHint() {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), content = SettingsListItems(3).erased())
}

/**
 * Summarises one hour across models. stats is keyed parameter, then model, then time, and only
 * finite values are kept. For example, temperatures of 10, 12.5 and 11 give a minimum of 10, a
 * maximum of 12.5, a spread of 2.5 and a mean of about 11.17.
 */
@Composable
fun hourSummaryCard(
    time: String,
    data: ComparisonData,
    days: List<String>,
    stats: Map<String, Map<String, Map<String, Double?>>>,
    times: List<String>,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit,
    decimals: Int
) {
    // The title is a Turkish-locale long date with the hour; if parsing fails, it shows the raw
    // time with 'T' replaced by a space.
    val title = remember(time) {
        runCatching {
            LocalDateTime.parse(time).format(DateTimeFormatter.ofPattern("EEEE, d MMMM HH:00", Locale.forLanguageTag("tr-TR")))
        }.getOrDefault(time.replace('T', ' '))
    }
    // Models with no value at this time are skipped, so the list can be shorter than the model
    // list or empty.
    val temperatures = remember(data.models, stats, time) {
        data.models.mapNotNull { model -> stats["temperature_2m"]?.get(model)?.get(time) }.filter { it.isFinite() }
    }
    val precipitationProbabilities = remember(data.models, stats, time) {
        data.models.mapNotNull { model -> stats["precipitation_probability"]?.get(model)?.get(time) }.filter { it.isFinite() }
    }
    val minTemperature = temperatures.minOrNull()
    val maxTemperature = temperatures.maxOrNull()
    // With no temperatures, the spread is 0 and the minimum and maximum stay null.
    val spread = if (minTemperature != null && maxTemperature != null) maxTemperature - minTemperature else 0.0
    // The average is null when there are no values, so the card can tell "no data" apart from a
    // real 0.
    val average = if (temperatures.isNotEmpty()) temperatures.average() else null
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f))
    ) {
        HourlyForecastCard(
            times, selectedIndex, onSelectIndex, temperatures, spread, title, average,
            data, stats, time, maxTemperature, minTemperature, decimals
        )
    }
}

/**
 * List order sets chart order. The parameter keys must match the strings used in the visibility
 * filter, in the temperature padding rule of the range calculation, and in the comparisonValues
 * lookups. A fixed minValue or maxValue pins that end of the axis, and an unset end is taken from
 * the data.
 */
val standardForecastChartParameters = listOf(
    StandardForecastChartParameter("temperature_2m", "S\u0131cakl\u0131k", "\u00b0C", "\ud83c\udf21\ufe0f"),
    StandardForecastChartParameter("precipitation_probability", "Ya\u011f\u0131\u015f Olas\u0131l\u0131\u011f\u0131", "%", "\ud83c\udf27\ufe0f", minValue = 0.0, maxValue = 100.0),
    StandardForecastChartParameter("wind_speed_10m", "R\u00fczg\u00e2r H\u0131z\u0131", "km/sa", "\ud83d\udca8", minValue = 0.0),
    StandardForecastChartParameter("wind_gusts_10m", "Ani R\u00fczg\u00e2r / Hamle", "km/sa", "\ud83d\udca5", minValue = 0.0)
)

/** The screen's bar: its title and the way back to the forecast. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun comparisonTopBar(onBack: () -> Unit, menuExpanded: MutableState<Boolean>) {
    // Single-line title, plus a navigation button that calls onBack.
    TopAppBar(
        title = { Text("Çoklu Meteorolojik Model Karşılaştırması", maxLines = 1, style = MaterialTheme.typography.titleMedium) },
        navigationIcon = { TextButton(onClick = onBack, content = SettingsListItems(7).erased()) },
    )
}

/** The shell's charts view calls the screen by this name. */
@Composable
fun PlaceSwitcher(place: Place, places: List<Place>, onPlaceSelected: (Place) -> Unit, onBack: () -> Unit) =
    weatherChartsScreen(place, places, onPlaceSelected, onBack)

/** WeatherComposable's case 1 calls the screen by this name. */
@Composable
fun weatherScreen(place: Place, places: List<Place>, onSelect: (Any?) -> Unit, onBack: () -> Unit) =
    weatherChartsScreen(place, places, onSelect, onBack)

/** One day of the hourly table's header row: its date, the hours it spans and its label. */
class DayAggregate(val day: String, val hours: Int, val label: String)

/** One model's values at one hour of the hourly table. */
class HourlyModelValues(
    val temperature: Double?,
    val weatherCode: Int?,
    val isDay: Int,
    val precipitation: Double?,
    val rain: Double?,
    val snowfall: Double?,
    val precipitationProbability: Int?,
    val windSpeed: Double?,
    val windGust: Double?,
    val windDirection: Double?,
)

/** The hour under [x] on a chart whose hours are spread evenly over its width. */
private fun PointerInputScope.hourAt(x: Float, times: List<String>): Int =
    if (times.size <= 1) 0 else (x / size.width * times.lastIndex).roundToInt().coerceIn(0, times.lastIndex)

/** A tap on the chart selects the hour under it. */
internal suspend fun PointerInputScope.selectOnTap(times: List<String>, onSelectIndex: (Int) -> Unit) =
    detectTapGestures { onSelectIndex(hourAt(it.x, times)) }

/** Dragging across the chart selects the hour under the finger. */
internal suspend fun PointerInputScope.selectOnDrag(times: List<String>, onSelectIndex: (Int) -> Unit) =
    detectHorizontalDragGestures { change, _ ->
        change.consume()
        // Consuming the change keeps the scrolling parent from also handling the drag. hourAt
        // spreads the hours evenly across the width: on a 1000 px chart with 97 times, x = 500
        // maps to index 48.
        onSelectIndex(hourAt(change.position.x, times))
    }

/** The full-screen chart may turn the screen; leaving it gives the activity back its orientation. */
internal fun chartOrientationEffect(activity: Activity?): DisposableEffectResult =
    OrientationLock(activity, activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

/** Turns the screen between landscape and portrait. */
internal fun toggleComparisonMode(landscape: Boolean, activity: Activity?) {
    // Flips to the opposite orientation from the one passed in, so true requests portrait; with a
    // null activity nothing happens.
    activity?.requestedOrientation =
        if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/** The screen's answers kept in the app's preferences, by request URL, for when the server can't be reached. */
private fun Context.apiCache() = getSharedPreferences("ixnenor_api_cache", Context.MODE_PRIVATE)

/**
 * Returns null when no body has been stored for that URL.
 */
fun preferencesCacheReader(context: Context): (String) -> String? = { url -> context.apiCache().getString(url, null) }

/**
 * Each URL string is one key, so a new body replaces the old one; apply() updates memory at once
 * and writes to disk in the background.
 */
fun preferencesCacheWriter(context: Context): (String, String) -> Unit =
    { url, body -> context.apiCache().edit().putString(url, body).apply() }
