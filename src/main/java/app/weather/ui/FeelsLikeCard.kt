/*
 * Draws the current-temperature block inside a flow row: a large tappable temperature, then a
 * right-aligned column with a tappable feels-like line, an optional high/low line and an optional
 * gust badge. Every temperature goes through temperatureLabel with the same unit setting and unit
 * index, and only the three font sizes, colour and weight differ. Taps are passed outward: the
 * main temperature calls onDetails, while the feels-like row and the badge call onItemClick with
 * the keys "feels_like" and "wind_gust".
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.weather.R
import com.ixnenor.shared.CurrentWeather
import kotlin.math.roundToInt

@Composable
internal fun FlowRowScope.FeelsLikeCard(
    current: CurrentWeather,
    state: NotificationSettings,
    unitIndex: Int,
    onDetails: () -> Unit,
    onItemClick: (String) -> Unit,
    maxTemp: Double?,
    minTemp: Double?,
    gust: Double?,
    gustThreshold: Double,
) {
    // The clip comes before clickable so the tap ripple is bounded by the rounded 8 dp corners; a
    // lineHeight of 62 sp gives the 58 sp main size a little room.
    Text(
        temperatureLabel(
            current.temperature,
            state.tempUnit,
            unitIndex,
            58.sp,
            34.sp,
            38.sp,
            MaterialTheme.colorScheme.onSurface,
            K0.k_2.j,
        ),
        Modifier.clip(RoundedCornerShape(8.dp)).clickable { onDetails() },
        lineHeight = 62.sp,
    )
    // End alignment keeps the smaller lines flush right under each other, and the 4 dp bottom
    // padding lifts the last of them.
    Column(Modifier.padding(bottom = 4.dp), horizontalAlignment = Alignment.End) {
        Row(
            Modifier.clip(RoundedCornerShape(6.dp)).clickable { onItemClick("feels_like") },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The trailing space separates this label from the value Text that follows in the same
            // row.
            Text(
                "Hissedilen ",
                color = WeatherComposables.getSurfaceColor(),
                fontWeight = K0.k_2.i,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                temperatureLabel(
                    current.feelsLike,
                    state.tempUnit,
                    unitIndex,
                    15.sp,
                    11.sp,
                    12.sp,
                    WeatherComposables.getSurfaceColor(),
                    K0.k_2.i,
                ),
            )
        }
        // The high/low row appears only when both maxTemp and minTemp are non-null; if either is
        // missing, the whole row is skipped rather than half of it.
        maxTemp?.let { mx ->
            minTemp?.let { mn ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("↑ ", color = MaterialTheme.colorScheme.onSurface, fontWeight = K0.k_2.h, fontSize = 13.sp)
                    Text(
                        temperatureLabel(
                            mx,
                            state.tempUnit,
                            unitIndex,
                            14.sp,
                            10.sp,
                            11.sp,
                            MaterialTheme.colorScheme.onSurface,
                            K0.k_2.h,
                        ),
                    )
                    Text("  ↓ ", color = MaterialTheme.colorScheme.onSurface, fontWeight = K0.k_2.h, fontSize = 13.sp)
                    Text(
                        temperatureLabel(
                            mn,
                            state.tempUnit,
                            unitIndex,
                            14.sp,
                            10.sp,
                            11.sp,
                            MaterialTheme.colorScheme.onSurface,
                            K0.k_2.h,
                        ),
                    )
                }
            }
        }
        // Gust badge is shown only when the gust exceeds the threshold.
        gust?.takeIf { it > gustThreshold }?.let { g: Double ->
            Spacer(Modifier.height(3.dp))
            // Background and border use the same orange at 16% and 40% alpha; a gust exactly equal
            // to the threshold gets no badge, because the test is strictly greater.
            Surface(
                Modifier.clip(RoundedCornerShape(8.dp)).clickable { onItemClick("wind_gust") },
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFFF97316).copy(alpha = 0.16f),
                border = BorderStroke(1.dp, Color(0xFFF97316).copy(alpha = 0.4f)),
            ) {
                // The gust is rounded to the nearest integer before formatting, so 12.5 shows as
                // 13 and 12.4 as 12.
                Text(
                    stringResource(R.string.wind_gust_warning, g.roundToInt()),
                    Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 10.sp,
                    fontWeight = K0.k_2.h,
                )
            }
        }
    }
}
