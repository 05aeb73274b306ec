// Colours under the names RadarPanelContent calls them by, packed as in the rest of the minified code.
package app.weather.ui.graphics

import androidx.compose.ui.graphics.Color

/**
 * fromArgb hands the value straight to d0.G_2.e and returns its result unchanged.
 */
object Colors {
    /** The packed colour of an ARGB value. */
    fun fromArgb(argb: Long): Long = d0.G_2.e(argb)
}

/**
 * Only the alpha changes; toLong keeps the bits of the unsigned Color value, so the returned Long
 * can be negative.
 */
object ColorAlpha {
    /** [color] with its alpha replaced, packed. */
    fun withAlpha(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()
}
