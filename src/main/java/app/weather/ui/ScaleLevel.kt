package app.weather.ui

import androidx.compose.ui.graphics.Color

/**
 * Plain value holder; range and label are display text shown as given and never parsed here. The
 * colour is built from its packed value, the form WeatherScales passes.
 */
data class ScaleLevel(val range: String, val label: String, val packedColor: Long) {
    val color: Color get() = Color(packedColor.toULong())
}
