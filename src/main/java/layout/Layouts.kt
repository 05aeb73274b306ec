// Arrangements, row and column measure policies and FlowRow under the made-up names the settings
// and about screens use; spaces in dp.
package layout

import u.erased

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Compose's arrangements; spacedBy hands its space to s.k_2.h unchanged.
 */
object Arrangements {
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val center: RealArrangement.HorizontalOrVertical = RealArrangement.Center

    @JvmStatic
    fun spacedBy(space: Number): RealArrangement.HorizontalOrVertical = s.k_2.h(space)
}

/**
 * Arrangement in this package means the object above; Compose's Arrangement is imported as
 * RealArrangement.
 */
typealias Arrangement = Arrangements

/**
 * Passes all four arguments unchanged to s.r_2.a; RowPolicies does the same with s.d0_2.a, with
 * the arrangement and alignment axes swapped.
 */
object ColumnPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        s.r_2.a(arrangement, alignment, composer, changed)
}

/**
 * ColumnLayout and RowLayout are only second names for the two policy objects.
 */
typealias ColumnLayout = ColumnPolicies

object RowPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        s.d0_2.a(arrangement, alignment, composer, changed)
}

typealias RowLayout = RowPolicies

typealias RowMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

/**
 * Takes a two-axis Alignment and no composer, unlike the row and column policies.
 */
object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = s.o_2.d(alignment, propagateMinConstraints)
}

/**
 * The composer comes before the modifier here.
 */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = s.d_2.d(composer, modifier)
}

/**
 * content is untyped and goes through erased() before reaching s.d_2.b; every other argument
 * passes unchanged, in order.
 */
object FlowLayouts {
    @JvmStatic
    fun flowRow(
        modifier: Modifier, horizontal: RealArrangement.Horizontal, vertical: RealArrangement.Vertical, alignment: Alignment.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, content: Any, composer: Composer, changed: Int, default: Int,
    ) = s.d_2.b(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content.erased(), composer, changed, default)
}
