// Shapes under the names RadarPanelContent calls them by.
package app.weather.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object CornerShapes {
    /**
     * All four corners get the same radius.
     */
    fun rounded(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
