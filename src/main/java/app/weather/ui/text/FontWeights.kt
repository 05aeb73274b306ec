// Font weights under the names RadarPanelContent calls them by.
package app.weather.ui.text

import androidx.compose.ui.text.font.FontWeight

/**
 * Fixed weights: strong is bold (700), title is semibold (600) and body is normal (400).
 */
object FontWeights {
    val strong: FontWeight = FontWeight.Bold
    val title: FontWeight = FontWeight.SemiBold
    val body: FontWeight = FontWeight.Normal
}
