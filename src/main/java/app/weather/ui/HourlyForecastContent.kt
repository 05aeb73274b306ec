/*
 * Renders either a comparison forecast section or one hourly forecast column, as a function object
 * that Compose can invoke. Each of the two constructors stores its arguments in the same loosely
 * typed fields and records which form it built in kind. invoke branches on kind and casts each
 * field back to the type that constructor stored. Every cast therefore depends on the
 * field-to-argument pairing in the matching constructor, so changing one side without the other
 * fails at runtime.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.formatWind

class HourlyForecastContent : @Composable () -> Unit {

    /**
     * Set to 0 by the comparison constructor and 1 by the hourly constructor; invoke treats any
     * value other than 0 as the hourly form.
     */
    private val kind: Int
    private val dateTime: String
    private val index: Int
    /**
     * data, extra, values, text and gust hold different types depending on the constructor, so
     * their names only describe the comparison form.
     */
    private val data: Any
    private val extra: Any
    private val values: Any?
    private val text: Any?
    private val gust: Any?
    private val offset: Int

    /**
     * Builds the comparison form; here gust holds an (Int) -> Unit callback rather than a number,
     * and the unused parameter is never stored.
     */
    constructor(
        dateTime: String,
        data: ComparisonData,
        extra: List<Any>,
        values: Map<Any, Any>,
        text: List<Any>,
        index: Int,
        gust: (Int) -> Unit,
        offset: Int,
        unused: Int,
    ) {
        kind = 0
        this.dateTime = dateTime
        this.data = data
        this.extra = extra
        this.values = values
        this.text = text
        this.index = index
        this.gust = gust
        this.offset = offset
    }

    /**
     * Builds the hourly form: values is the wind speed, text is a label string, gust is the gust
     * speed and index selects the hour in each HourlyWeather list.
     */
    constructor(
        dateTime: String,
        data: HourlyWeather,
        index: Int,
        extra: NotificationSettings,
        offset: Int,
        values: Double?,
        text: String,
        gust: Double?,
    ) {
        kind = 1
        this.dateTime = dateTime
        this.data = data
        this.extra = extra
        this.offset = offset
        this.values = values
        this.text = text
        this.gust = gust
        this.index = index
    }

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Passes the stored values straight through, with index sent as times and the gust
                // callback sent as extra2.
                WeatherComposables.HourlyForecastSection(
                    dateTime = dateTime,
                    data = data as ComparisonData,
                    extra = extra as List<Any?>,
                    values = values as Map<Any?, Any?>,
                    text = text as List<String>,
                    times = index,
                    extra2 = gust as (Int) -> Unit,
                    offset = offset,
                )
            }

            else -> {
                // These casts undo the assignments in the hourly constructor; text becomes
                // gustSpeed, a label used as a prefix or suffix on the wind texts.
                val hourlyData = data as HourlyWeather
                val settings = extra as NotificationSettings
                val windSpeed = values as Double?
                val gustSpeed = text as String
                val gust = this.gust as Double?

                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Keeps the first five characters after the first 'T', so a time part of
                    // 14:00:00 shows as 14:00; without a 'T' the whole string is cut to five
                    // characters.
                    Text(
                        text = dateTime.substringAfter('T', dateTime).take(5),
                        color = textColor(),
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // getOrNull returns null instead of throwing when index is past the end of a
                    // list.
                    val emoji = weatherCodeIcon(
                        hourlyData.weatherCode.getOrNull(index),
                        hourlyData.isDay.getOrNull(index),
                    )

                    Text(
                        text = emoji,
                        fontSize = 28.sp,
                    )

                    val temp = hourlyData.temperature.getOrNull(index)
                    val unit = settings.temperatureUnit

                    // Despite its name, this holds the wind speed unit, and both wind texts below
                    // use it.
                    val tempUnit = settings.windSpeedUnit
                    val tempColor = MaterialTheme.colorScheme.onSurface

                    // The constructor's offset is passed as the temperature's scale.
                    Text(
                        FormComponents.formatTemperature(
                            temp = temp,
                            unit = unit,
                            scale = offset,
                            largeFont = 20.sp,
                            mediumFont = 14.sp,
                            smallFont = 15.sp,
                            color = tempColor,
                            fontWeight = K0.k_2.j,
                        ),
                    )

                    // A rain probability of 40 shows as "Yağış %40", and a missing value shows as
                    // dashes.
                    val rainValue = hourlyData.rainProbability.getOrNull(index)
                    val rainText = if (rainValue == null) {
                        "Yağış --"
                    } else {
                        "Yağış %$rainValue"
                    }

                    Text(
                        text = rainText,
                        color = rainColor(),
                        style = MaterialTheme.typography.bodySmall,
                    )

                    // The wind row appears only when a wind speed was supplied; a non-empty label
                    // is placed before the formatted speed.
                    if (windSpeed != null) {
                        val windText = if (gustSpeed.length > 0) {
                            "$gustSpeed ${formatWind(windSpeed, tempUnit)}"
                        } else {
                            formatWind(windSpeed, tempUnit)
                        }

                        Text(
                            text = windText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }

                    // Gusts are shown only without a wind speed or when they exceed it by more than 5
                    if (gust != null && (windSpeed == null || gust > windSpeed + 5.0)) {
                        // With wind 10 and gust 16, 16 > 15 so the gust row shows; a gust of
                        // exactly 15 is hidden. A non-empty label is added after the speed here.
                        val gustText = "💥 " +
                            formatWind(gust, tempUnit) +
                            if (gustSpeed.length > 0) " " + gustSpeed else ""

                        // One of two colors is chosen depending on whether the theme background's
                        // luminance is above 0.5.
                        val gustBg = if (
                            MaterialTheme.colorScheme.background.luminance() > 0.5f
                        ) {
                            4287709708L
                        } else {
                            4294818420L
                        }

                        Text(
                            text = gustText,
                            color = Color(gustBg),
                            fontSize = 10.sp,
                            fontWeight = K0.k_2.j,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
