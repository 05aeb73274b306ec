/*
 * Holds one radar legend entry: a value, its label and its color.
 */
package app.weather.ui

import androidx.compose.ui.graphics.Color

data class RadarLegendStop(val value: String, val label: String, val color: Color)
