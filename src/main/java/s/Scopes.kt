// foundation-layout types and Arrangement under the names the minified code gives them.
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

typealias f0_2 = androidx.compose.foundation.layout.RowScope
typealias t_2 = androidx.compose.foundation.layout.ColumnScope
typealias K_2 = androidx.compose.foundation.layout.FlowRowScope
/**
 * Two names for the layout MeasurePolicy type; either holds the Row, Column or Box policies
 * returned by d0_2, r_2 and o_2.
 */
typealias e0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias s_2 = androidx.compose.ui.layout.MeasurePolicy

object k_2 {
    /**
     * Start and Top are the arrangements Row and Column use when given none.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /**
     * SpaceBetween puts the first and last child at the edges and splits the leftover space evenly
     * between children.
     */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy, the space in dp. */
    @JvmStatic
    fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
}
