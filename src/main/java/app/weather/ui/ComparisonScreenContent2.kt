/*
 * Builds the content for one index of a lazy list. It picks items[index], finds that item's
 * entries by parameter and reads valueState. It hands these, with the shared comparison data,
 * layers and pm25Max, to ComposedEntryRow along with two callbacks cached in the composer.
 */
package app.weather.ui

import com.ixnenor.shared.ComparisonData
import kotlin.jvm.internal.Lambda

// Lazy list item content: renders one comparison row for the item at the given index.
internal class ComparisonScreenContent2(
    @JvmField val items: List<ComparisonModel>,
    @JvmField val entriesByKey: Map<*, Map<*, *>>,
    @JvmField val comparisonData: ComparisonData,
    @JvmField val layers: List<*>,
    @JvmField val pm25Max: Int,
    @JvmField val onSelect: K.g0_2,
    @JvmField val onAction: K.Z_2<String?>,
    @JvmField val valueState: K.Z_2<out List<*>>
) : Lambda<Unit>(4), (u.c_2, Int, K.o_2, Int) -> Unit {
    override fun invoke(scope: u.c_2, index: Int, composer: K.o_2, changed: Int) {
        var dirty: Int
        // Bits already set in changed are kept. Otherwise scope contributes 4 or 2 and index
        // contributes 32 or 16, depending on the composer's answers.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(index)) 32 else 16)
        }
        // The second argument is true unless dirty masked with 0x93 equals 146. For example, 2
        // from scope and 16 from index, with bit 0x80 set in changed, give 146 and take the
        // composer.S() path.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[index]
            composer.Y(1174769348)
            // An item with no entry for its parameter gets an empty map instead of null.
            val entries = entriesByKey[item.parameter] ?: emptyMap<Any?, Any?>()
            val value = valueState.value
            val selectState = this.onSelect
            val selectChanged = composer.h(selectState)
            var selectCallback = composer.M()
            val empty = K.k_2.a
            // Each callback is rebuilt and stored only when its inputs changed or nothing has been
            // stored yet. The action callback also depends on item, because it writes
            // item.parameter.
            if (selectChanged || selectCallback === empty) {
                selectCallback = { selected: Int -> selectState.intValue = selected }
                composer.i0(selectCallback)
            }
            val actionState = this.onAction
            val actionChanged = composer.h(actionState) or composer.h(item)
            var actionCallback = composer.M()
            if (actionChanged || actionCallback === empty) {
                actionCallback = { actionState.value = item.parameter }
                composer.i0(actionCallback)
            }
            ComposedEntryRow(
                item,
                comparisonData,
                value,
                entries,
                layers,
                pm25Max,
                selectCallback as (Int) -> Unit,
                actionCallback as () -> Unit,
                composer,
                0
            )
            composer.q(false)
        } else {
            composer.S()
        }
    }
}
