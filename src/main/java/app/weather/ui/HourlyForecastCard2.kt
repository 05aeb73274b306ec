/*
 * Lays out the hourly forecast card as a column: a heading row with a range badge, chips that
 * choose the time range and the metric, and then either a no-data message or a chart, a readout
 * for the selected hour and a slider. The data to display (values, chartPoints, selectedIndex,
 * hourIndices, hourly) comes in fixed through the constructor. User choices go out only by writing
 * the three MutableIntState fields, and the card never changes its own constructor values. values
 * drives the badge, the empty check and the vertical scale. chartPoints drives the plotted line
 * and the readout.
 */
package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedFilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.HourlyWeather
import kotlin.math.max
import kotlin.math.roundToInt

/** Card content of the hourly forecast: title, range and type chips, chart, readout and slider. */
class HourlyForecastCard2(
    private val values: ArrayList<Double>,
    private val metricLabel: String,
    private val chartPoints: ArrayList<Double>,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val selectedIndex: Int,
    private val hourIndices: List<Int>,
    private val selectedIndexState: MutableIntState,
    private val unit: String,
    private val rangeHoursState: MutableIntState,
    private val typeIdxState: MutableIntState,
    private val hourly: HourlyWeather,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(accentColor),
                    )
                    Text(
                        "Tahmin Grafikleri",
                        modifier = Modifier.semantics { heading() },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // The badge appears only when there is data, and HourlyRangeBadge gets the raw
                // values rather than chartPoints.
                if (values.isNotEmpty()) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = accentColor.copy(alpha = 0.15f),
                    ) {
                        HourlyRangeBadge(values, unit, accentColor)
                    }
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A range chip is selected when rangeHoursState equals its hour count. Choosing
                // one also resets selectedIndexState to 0, so the selection starts at the first
                // hour of the new range instead of keeping a position from the previous one.
                listOf(
                    24 to "24 saat",
                    72 to "3 gün",
                    168 to "7 gün",
                ).forEach { (hours, label) ->
                    ElevatedFilterChip(
                        selected = rangeHoursState.intValue == hours,
                        onClick = {
                            rangeHoursState.intValue = hours
                            selectedIndexState.intValue = 0
                        },
                        label = { Text(label) },
                        shape = RoundedCornerShape(10.dp),
                    )
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Metric chips are identified by their list position, 0 to 3, which is stored in
                // typeIdxState. Position 0 is the one the headroom check below tests for.
                // Switching the metric leaves the selected index unchanged.
                listOf("🌡️ Sıcaklık", "🌧️ Yağış", "💨 Rüzgâr", "🌪️ Ani Rüzgâr").forEachIndexed { index, label ->
                    ElevatedFilterChip(
                        selected = typeIdxState.intValue == index,
                        onClick = { typeIdxState.intValue = index },
                        label = { Text(label) },
                        shape = RoundedCornerShape(10.dp),
                    )
                }
            }
            if (values.isEmpty()) {
                Text(
                    "Bu aralık için $metricLabel verisi yok.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                // The temperature chart (type 0) gets one extra unit of headroom below the minimum.
                val minValue = values.min() - (if (typeIdxState.intValue == 0) 1 else 0)
                // The span is the data range but never less than one unit, because (1 + minValue)
                // − minValue is 1. For example, temperatures 10..14 give minValue 9 and span 5,
                // while a flat non-temperature series at 3 gives minValue 3 and span 1 instead of
                // 0.
                val span = max(0.1, max(values.max(), 1 + minValue) - minValue)
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(170.dp)
                        .semantics { contentDescription = metricLabel },
                ) {
                    // The chart gets the same points as the readout, together with the computed
                    // baseline, the span and the selected position to mark.
                    drawHourlyChart(chartPoints, accentColor, selectedIndex, secondaryColor, minValue, span)
                }
                // hourIndices maps a chart position to an index into hourly.time. A missing entry
                // at either step gives a null time and an empty label, and any 'T' in the time
                // string is replaced by a space.
                val hourIndex = hourIndices.getOrNull(selectedIndex)
                val time = if (hourIndex != null) hourly.time.getOrNull(hourIndex) else null
                val timeLabel = (time ?: "").replace('T', ' ')
                // selectedValue is null when selectedIndex lies past the end of chartPoints, and
                // HourlyReadout receives it as it is.
                val selectedValue = chartPoints.getOrNull(selectedIndex)
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                ) {
                    HourlyReadout(timeLabel, metricLabel, selectedValue, unit, accentColor)
                }
                // The slider is shown only when there are at least two hours, and it covers
                // positions 0..lastIndex, for example 0..23 for 24 entries. Each drag value is
                // rounded to the nearest position (4.6 becomes 5) and written to
                // selectedIndexState, while the thumb is placed from the constructor's
                // selectedIndex. The polite live region asks screen readers to announce changes
                // without interrupting.
                if (hourIndices.size > 1) {
                    Slider(
                        value = selectedIndex.toFloat(),
                        onValueChange = { selectedIndexState.intValue = it.roundToInt() },
                        modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                        valueRange = 0f..hourIndices.lastIndex.toFloat(),
                    )
                }
            }
        }
    }
}
