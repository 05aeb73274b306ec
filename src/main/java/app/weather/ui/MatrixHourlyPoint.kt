/*
 * Groups ten nullable weather values for one hour; each may be missing.
 */
package app.weather.ui

data class MatrixHourlyPoint(
    val temp: Double?,
    val weatherCode: Int?,
    val isDay: Int?,
    val precip: Double?,
    val rain: Double?,
    val snow: Double?,
    val prob: Int?,
    val wind: Double?,
    val gust: Double?,
    val windDir: Double?
)
