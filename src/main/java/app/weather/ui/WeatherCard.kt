/*
 * Draws a precipitation card in Jetpack Compose: a header with a data-source badge and status
 * chip, a Rainbow/Radar switch, a 4/8/12/24 hour range selector, a summary row with an alert
 * badge, an optional text summary, one of three rain charts, and action buttons. The only state
 * kept here is selectedHours, and it sets the header title, the range label and which chart is
 * drawn. The caller owns the source choice: switch clicks write radarSourceState and call
 * onSourceChange, while the highlighting and the badge follow the isRadar argument. Info taps
 * reach onInfoClick as string keys.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.RainbowSupplement
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.WeatherInterpretation
import com.ixnenor.shared.weatherNumber

/**
 * isRadar and radarSourceState are separate inputs. The switch writes to the state, but every
 * radar/Rainbow decision in this body reads isRadar, so a tap shows a new highlight only once the
 * caller recomposes with a new isRadar.
 */
@Composable
fun WeatherCard(
    radarAvailable: Boolean,
    rainbowAvailable: Boolean,
    onInfoClick: (String) -> Unit,
    interpretation: WeatherInterpretation?,
    supplements: SupplementsData?,
    rainbow: RainbowSupplement?,
    hourlyWeather: HourlyWeather,
    extendedHourIndices: List<*>,
    chartLabel: String,
    nowcastPoints: List<*>,
    isRadar: Boolean,
    radarInterpretation: WeatherInterpretation?,
    nowcastStatus: String,
    statusColor: Color,
    statusLabel: String,
    radarSourceState: MutableState<Boolean>,
    onSourceChange: (Boolean) -> Unit,
    minutesToRain: Int,
    summaryTitle: String,
    summarySubtitle: String,
    maxPrecipitation: Double,
    indices: List<Int>,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?
) {
    // Starts at 4, the minute-level range, and any value above 4 switches the card to the extended
    // chart and the "Radar Projeksiyonu" title. Plain remember keeps the value only while the card
    // stays in composition, so it returns to 4 when the card is removed and re-added or the
    // activity is recreated.
    var selectedHours by remember { mutableStateOf(4) }
    Card {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Header: title on the left, source badge and status chip on the right
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fill = false lets the title row take no more than it needs. As a weighted child
                // it is measured after the badge row, so on narrow widths the title shrinks and
                // ellipsizes while the badges keep their size.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back to a fixed rain emoji when no interpretation is given.
                    Text(interpretation?.icon ?: "🌧️", fontSize = 16.sp)
                    // For example, selectedHours 12 gives "Radar Projeksiyonu · 12 sa", while 4
                    // shows the fixed "Yakın Yağış · 4 sa".
                    Text(
                        text = if (selectedHours > 4) "Radar Projeksiyonu · $selectedHours sa" else "Yakın Yağış · 4 sa",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The key tells onInfoClick which source explanation to open, and it flips
                    // with isRadar together with the badge text.
                    val infoKey = if (isRadar) "radar_interpretation" else "rainbow_nowcast"
                    val sourceLabel = if (isRadar) {
                        // The elvis operator falls through only on null, so a non-null name from
                        // rainbow wins even when it is blank, and a blank name leads to the
                        // fallback label.
                        val radarName = rainbow?.radarName ?: radarInterpretation?.radarName ?: ""
                        // Rules are checked in order. A name containing "Çatalca" in any letter
                        // case gives "Çatalca Radarı ℹ️", and a non-blank name of at most 15
                        // characters is shown as is. A blank or longer name, for example one of 20
                        // characters, gives the fixed radar label.
                        if (radarName.contains("Çatalca", ignoreCase = true)) "Çatalca Radarı ℹ️"
                        else if (radarName.isNotBlank() && radarName.length <= 15) "$radarName ℹ️"
                        else "MGM Radar ℹ️"
                    } else {
                        "Rainbow.ai ℹ️"
                    }
                    // Tapping the badge sends infoKey, so the info opened matches the source
                    // currently named on the badge.
                    Surface(
                        modifier = Modifier.clickable { onInfoClick(infoKey) },
                        shape = RoundedCornerShape(8.dp),
                        color = accentColor().copy(alpha = 0.12f)
                    ) {
                        Text(
                            sourceLabel,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            fontSize = 11.sp
                        )
                    }
                    // Either nowcast points or a non-empty status string is enough to show the
                    // chip, so a status can appear with an empty point list. Label and color come
                    // straight from the caller.
                    if (nowcastPoints.isNotEmpty() || nowcastStatus.isNotEmpty()) {
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = statusColor.copy(alpha = 0.15f)
                        ) {
                            Text(
                                statusLabel,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = statusColor,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }

            // Source switch between Rainbow and radar data
            if (radarAvailable || rainbowAvailable) {
                // Shown when at least one source is available, but both segments are always drawn,
                // so the segment of an unavailable source is still tappable.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                        .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.25f), RoundedCornerShape(20.dp))
                        .padding(2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clipping before clickable keeps the touch ripple inside the rounded segment.
                    Surface(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                // The state is written before the callback, so onSourceChange
                                // already sees the new value in radarSourceState, though the
                                // highlight still comes from isRadar.
                                radarSourceState.value = false
                                onSourceChange(false)
                            },
                        shape = RoundedCornerShape(16.dp),
                        color = if (!isRadar) accentColor() else Color.Transparent
                    ) {
                        Text(
                            "Rainbow",
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = if (!isRadar) Color.White else secondaryTextColor(),
                            fontSize = 12.sp
                        )
                    }
                    Surface(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .clickable {
                                // Same order as the Rainbow segment, here with true standing for
                                // radar.
                                radarSourceState.value = true
                                onSourceChange(true)
                            },
                        shape = RoundedCornerShape(16.dp),
                        color = if (isRadar) accentColor() else Color.Transparent
                    ) {
                        Text(
                            "Radar",
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = if (isRadar) Color.White else secondaryTextColor(),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // Forecast range selector
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
                    .padding(2.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each pair holds an hour count and its button label, and only the hour count is
                // stored. A new range needs just a new pair, and any count above 4 is routed to
                // the extended chart.
                for ((hours, label) in listOf(4 to "4 Sa (Dakika)", 8 to "8 Sa", 12 to "12 Sa", 24 to "24 Sa")) {
                    val selected = selectedHours == hours
                    // weight(1f) gives the four buttons equal widths. A tap stores the hour count,
                    // which recomposes the title, the range label and the chart.
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { selectedHours = hours },
                        shape = RoundedCornerShape(8.dp),
                        color = if (selected) accentColor() else Color.Transparent
                    ) {
                        Text(
                            label,
                            modifier = Modifier.padding(vertical = 6.dp),
                            fontSize = 12.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }

            // Always sends the fixed key "forecast_range" to onInfoClick, whichever range is
            // selected.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onInfoClick("forecast_range") },
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
            ) {
                // Shows the current range, for example "8 sa ℹ️" after the 8 hour button is
                // tapped.
                Text(
                    "$selectedHours sa ℹ️",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    fontSize = 12.sp
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the two summary lines the width left over after the alert
                // badge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(summaryTitle, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Text(summarySubtitle, color = secondaryTextColor(), fontSize = 12.5.sp)
                }
                // The badge appears when rain is some minutes away or the interpretation status is
                // one of the four listed values. A status outside the list with minutesToRain 0
                // shows no badge.
                if (minutesToRain > 0 || (interpretation != null &&
                            listOf("rain_incoming", "raining", "storm_nearby", "snow").contains(interpretation.status))
                ) {
                    // Severe or high urgency is tinted red, everything else uses the accent color
                    val alertColor = if (interpretation?.urgency != "severe" && interpretation?.urgency != "high") {
                        // A null interpretation or null urgency fails both comparisons and lands
                        // here, so a badge raised by minutesToRain alone gets the accent tint.
                        accentColor().copy(alpha = 0.15f)
                    } else {
                        Color(0xFFEF4444).copy(alpha = 0.15f)
                    }
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        color = alertColor
                    ) {
                        // Minutes take priority: minutesToRain 7 shows "7 dk" even when a status
                        // also matched. Otherwise the interpretation icon is shown, or empty text
                        // when there is none.
                        Text(
                            if (minutesToRain > 0) "$minutesToRain dk" else interpretation?.icon.orEmpty(),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // Blank summaries, including ones with only whitespace, are skipped so no empty box is
            // drawn.
            if (interpretation != null && !interpretation.summary.isBlank()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
                ) {
                    Text(
                        interpretation.summary,
                        modifier = Modifier.padding(12.dp),
                        fontSize = 13.sp
                    )
                }
            }

            // Charts are chosen in order. Any range above 4 uses the extended chart even when
            // nowcast points exist. Otherwise nowcast points are drawn if present, and failing
            // that, the hourly bar chart below.
            if (selectedHours > 4) {
                // Prefer radar extended data, then Rainbow extended hours
                val extendedPoints = remember(supplements, rainbow) {
                    // takeIf turns an empty radar list into null so that Rainbow extended hours
                    // are tried next, and with neither the extended chart gets an empty list. The
                    // value is recomputed only when supplements or rainbow change.
                    supplements?.radarExtended?.takeIf { it.isNotEmpty() }
                        ?: rainbow?.extendedHours?.takeIf { it.isNotEmpty() }
                        ?: emptyList()
                }
                // selectedHours is passed on, so the chart receives the chosen span of 8, 12 or
                // 24.
                ExtendedRainChart(extendedPoints, selectedHours, hourlyWeather, extendedHourIndices, chartLabel)
            } else if (nowcastPoints.isNotEmpty()) {
                NowcastRainChart(nowcastPoints, chartLabel)
            } else {
                // No nowcast data: simple bar chart from the hourly forecast
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Heights are measured against at least 3.0, so small totals do not fill the
                    // bar. With maxPrecipitation 2.0 the scale is 3.0 and 1.5 gives half height,
                    // while with maxPrecipitation 5.0 the scale becomes 5.0.
                    val scale = maxOf(3.0, maxPrecipitation)
                    // Each index is looked up in all three hourly lists. An index past the end of
                    // a list falls back to "", 0.0 or 0, so it is drawn as a stub bar with no
                    // labels.
                    for (index in indices) {
                        val time = hourlyWeather.time.getOrNull(index) ?: ""
                        // Keeps up to five characters after the first 'T', so "…T14:00" gives
                        // "14:00". With no 'T', the first five characters of the whole string are
                        // used.
                        val hourLabel = time.substringAfter('T').take(5)
                        val precipitation = hourlyWeather.precipitation.getOrNull(index) ?: 0.0
                        val probability = hourlyWeather.rainProbability.getOrNull(index) ?: 0
                        // Three bands keep bars apart. Measured precipitation fills 0.1 to 1.0 of
                        // the height: 0.1 over 3.0 gives 0.033, raised to 0.1, and 6.0 over 5.0
                        // gives 1.2, capped at 1.0. Probability-only hours map to at most 0.65:
                        // 40% gives 0.26, and 10% gives 0.065, raised to 0.12. Dry hours get a
                        // fixed stub.
                        val fraction = if (precipitation > 0.0) {
                            (precipitation / scale).coerceIn(0.1, 1.0).toFloat()
                        } else if (probability > 0) {
                            (probability / 100f * 0.65f).coerceIn(0.12f, 0.65f)
                        } else {
                            0.06f
                        }
                        // weight(1f) gives every hour an equal column. fillMaxHeight with
                        // Arrangement.Bottom stacks value, bar and time from the bottom, so all
                        // bars start on one baseline.
                        Column(
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The label follows the same precedence as the bar height: the amount
                            // formatted by weatherNumber with argument 1, then a percentage such
                            // as "40%", else nothing.
                            val valueLabel = if (precipitation > 0.0) {
                                weatherNumber(precipitation, 1)
                            } else if (probability > 0) {
                                "$probability%"
                            } else {
                                ""
                            }
                            // Amount labels use the accent color, and probability labels use the
                            // same fixed color as the top of the probability bar gradient below.
                            Text(
                                valueLabel,
                                color = if (precipitation > 0.0) accentColor() else Color(0xFF38BDF8),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(Modifier.height(4.dp))
                            val barBrush = if (precipitation > 0.0) {
                                Brush.verticalGradient(listOf(accentColor(), Color(0xFF1E88E5)))
                            } else if (probability > 0) {
                                Brush.verticalGradient(listOf(Color(0xFF38BDF8), Color(0xFF0284C7).copy(alpha = 0.7f)))
                            } else {
                                Brush.verticalGradient(listOf(Color(0x3364748B), Color(0x2264748B)))
                            }
                            // fillMaxHeight(fraction) sizes the bar as a share of the height the
                            // column offers it, so the fractions above set relative bar heights.
                            // Only the top corners are rounded, so each bar sits flat on the
                            // baseline.
                            Box(
                                Modifier
                                    .width(22.dp)
                                    .fillMaxHeight(fraction)
                                    .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
                                    .background(barBrush)
                            )
                            Spacer(Modifier.height(6.dp))
                            Text(hourLabel, color = secondaryTextColor(), fontSize = 11.sp)
                        }
                    }
                }
            }

            // Both buttons carry weight 1f, so they split the row evenly. Without
            // onSecondaryClick, the Radar button alone fills the whole row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // onPrimaryClick is wired directly, and the label reads "Radar" whatever the value
                // of isRadar.
                Surface(
                    modifier = Modifier.weight(1f).clickable(onClick = onPrimaryClick),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.25f))
                ) {
                    Text("Radar", modifier = Modifier.padding(10.dp), fontSize = 13.sp)
                }
                // The "Detay" button is drawn only when a handler is supplied.
                if (onSecondaryClick != null) {
                    Surface(
                        modifier = Modifier.weight(1f).clickable(onClick = onSecondaryClick),
                        shape = RoundedCornerShape(10.dp),
                        color = accentColor().copy(alpha = 0.1f),
                        border = BorderStroke(1.dp, accentColor().copy(alpha = 0.3f))
                    ) {
                        Text("Detay", modifier = Modifier.padding(10.dp), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
