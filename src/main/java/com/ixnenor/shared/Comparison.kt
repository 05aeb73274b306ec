/*
 * Builds a timestamp-to-value map from one model result's hourly data for a single chosen weather
 * field.
 */
package com.ixnenor.shared

/**
 * Unrecognised field names fall back to temperature, and integer probabilities become doubles.
 */
fun comparisonValues(result: ModelResult, field: String): Map<String, Double?> {
    // With no data or no hourly block, the result is an empty map.
    val hourly = result.data?.hourly ?: return emptyMap()
    val series = when (field) {
        "wind_speed_10m" -> hourly.windSpeed
        "wind_gusts_10m" -> hourly.windGust
        "precipitation" -> hourly.precipitation
        "precipitation_probability" -> hourly.rainProbability.map { it?.toDouble() }
        "wind_direction_10m" -> hourly.windDirection
        else -> hourly.temperature
    }
    // Only timestamps that appear exactly once get a value; duplicated timestamps map to null.
    val counts = hourly.time.groupingBy { it }.eachCount()
    return hourly.time.indices.associate { i ->
        val t = hourly.time[i]
        // getOrNull gives null when the chosen series is shorter than the time list.
        t to (if (counts[t] != 1) null else series.getOrNull(i))
    }
}
