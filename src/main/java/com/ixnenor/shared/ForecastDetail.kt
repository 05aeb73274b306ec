package com.ixnenor.shared

import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.max

// ForecastDetail.kt — data and formatting logic for the forecast
// detail screens (daily detail + hourly detail).

// MARK: Hourly detail

/// Indices of every hour whose `YYYY-MM-DDTHH:MM` timestamp falls on
/// `day` (`YYYY-MM-DD`). Unparseable days give an empty list; unparseable
/// timestamps are skipped.
fun dayHourIndices(times: List<String>, day: String): List<Int> {
    // Only a valid date yields matches; each timestamp is compared by its calendar date, so any
    // hour of that day counts.
    val date = runCatching { LocalDate.parse(day) }.getOrNull() ?: return emptyList()
    return times.indices.filter { i ->
        runCatching { LocalDateTime.parse(times[i]).toLocalDate() == date }.getOrDefault(false)
    }
}

/// The hourly detail grid for one hour as label/value pairs
/// (null/missing → "--").
fun hourDetailMetrics(
    hourly: HourlyWeather,
    index: Int,
    tempUnit: String = "c",
    windUnit: String = "kmh",
    precipUnit: String = "mm",
    pressureUnit: String = "hpa",
): List<Pair<String, String>> {
    // getOrNull keeps an index past the end of a list from throwing; the metric then shows "--".
    val dir = hourly.windDirection.getOrNull(index)
    val arrow = dir.windArrow()
    val card = dir.windCardinal()
    // The arrow and cardinal are appended to both speed and gust only when an arrow exists;
    // otherwise both values stay bare.
    val suffix = if (arrow.isNotEmpty()) " $arrow $card" else ""
    return listOf(
        Pair("Hissedilen", hourly.feelsLike.getOrNull(index).formatTemperature(tempUnit, 1)),
        Pair("Yağış olasılığı", hourly.rainProbability.getOrNull(index)?.let { "%${it.weatherNumber()}" } ?: "--"),
        Pair("Toplam yağış", hourly.precipitation.getOrNull(index).formatPrecip(precipUnit)),
        Pair("Yağmur", hourly.rain.getOrNull(index).formatPrecip(precipUnit)),
        Pair("Kar", hourly.snowfall.getOrNull(index)?.let { "${it.weatherNumber(decimals = 1)} cm" } ?: "--"),
        Pair("Rüzgâr", hourly.windSpeed.getOrNull(index).formatWind(windUnit) + suffix),
        Pair("Hamle", hourly.windGust.getOrNull(index).formatWind(windUnit) + suffix),
        Pair("Rüzgâr yönü", dir.formatWindDirection()),
        Pair("Nem", hourly.humidity.getOrNull(index)?.let { "%${it.weatherNumber()}" } ?: "--"),
        Pair("Bulut örtüsü", hourly.cloudCover.getOrNull(index)?.let { "%${it.weatherNumber()}" } ?: "--"),
        Pair("Görüş", hourly.visibility.getOrNull(index)?.let { "${(it / 1000).weatherNumber(decimals = 1)} km" } ?: "--"),
        Pair("Deniz seviyesi basıncı", hourly.pressure.getOrNull(index).formatPressure(pressureUnit)),
        Pair("Çiy noktası", hourly.dewPoint.getOrNull(index).formatTemperature(tempUnit, 1)),
        Pair("UV indeksi", hourly.uv.getOrNull(index)?.let { it.weatherNumber(decimals = 1) } ?: "--"),
        Pair("CAPE", hourly.cape.getOrNull(index)?.let { "${it.weatherNumber()} J/kg" } ?: "--"),
    )
}

/// Normalized [0,1] positions of the selected (min,max) band within the
/// overall range of all finite min/max values (span at least 1). Null when
/// the band is missing, non-finite or inverted, or no finite values exist.
fun temperatureRange(
    lowSelected: Double?,
    highSelected: Double?,
    allMin: List<Double>,
    allMax: List<Double>,
): Pair<Float, Float>? {
    if (lowSelected == null || highSelected == null) return null
    // An inverted band (low above high) returns null rather than a reversed bar.
    if (!lowSelected.isFinite() || !highSelected.isFinite() || lowSelected > highSelected) return null
    // Both lists are pooled so the range covers the coldest low and the warmest high, e.g. lows
    // 5..10 and highs 15..25 give a span of 20.
    val values = (allMin + allMax).filter { it.isFinite() }
    if (values.isEmpty()) return null
    val fillMin = values.min()
    // A floor of 1 keeps the divisor non-zero when every value is equal; with all values 20.0, a
    // band of 20..20 maps to (0, 0).
    val span = max(1.0, values.max() - fillMin)
    return Pair(
        ((lowSelected - fillMin) / span).toFloat().coerceIn(0f, 1f),
        ((highSelected - fillMin) / span).toFloat().coerceIn(0f, 1f),
    )
}
