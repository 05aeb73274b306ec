package app.weather.ui

import androidx.compose.ui.graphics.Color

/**
 * Plain value holder; range and label are display text shown as given and never parsed here.
 */
data class ScaleLevel(val range: String, val label: String, val color: Color)
