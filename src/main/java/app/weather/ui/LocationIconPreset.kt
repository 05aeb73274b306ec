/*
 * Pairs an icon string with its label for a location preset.
 */
package app.weather.ui

data class LocationIconPreset(
    val icon: String,
    val label: String,
)
