/*
 * Holds one severe-weather alert's display fields; actionLabel may be null.
 */
package app.weather.ui

internal data class SevereWeatherAlert(
    val severity: app.weather.ui.Severity,
    val icon: String,
    val headline: String,
    val description: String,
    val advice: String,
    val actionLabel: String?,
)
