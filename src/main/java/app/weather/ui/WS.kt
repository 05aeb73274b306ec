/*
 * Holds one fixed secondary text colour for the map's overlays.
 */
package app.weather.ui

import androidx.compose.ui.graphics.Color

/** Fixed colours of the map's overlays, readable on the dark map. */
object WS {
    val TextSecondary = Color(0xFF94A3B8)
}
