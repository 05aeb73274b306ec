// The layout internals that decompiled composables call (RadarPanelContent, MapLayerPickerContent),
// under their own names, on the shims that reach them (s.*, v0.j_2, W.a_2, K.b_2).
package app.weather.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Forwards all four arguments unchanged and in the same order; the result is whatever s.d0_2.a
 * returns.
 */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    s.d0_2.a(arrangement, alignment, composer, changed)

/**
 * The column counterpart of rowMeasurePolicy, forwarding the same way to s.r_2.a.
 */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    s.r_2.a(arrangement, alignment, composer, changed)

/**
 * No composer is passed here, unlike the row and column policies.
 */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    s.o_2.d(alignment, propagateMinConstraints)

/**
 * The declared Nothing type lets callers use it where a value is expected; it never returns
 * normally.
 */
fun throwIllegalArgumentException(message: String): Nothing = t.a_2.a(message)

/**
 * Returns the bare weight element, not chained onto any other modifier; callers combine it
 * themselves.
 */
@Suppress("FunctionName")
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeight.element(weight, fill)

/**
 * Takes the composer as its receiver and passes it first, then the modifier.
 */
fun Composer.materializeModifier(modifier: Modifier): Modifier = W.a_2.c(this, modifier)

/** ComposeUiNode's node constructor and setters. */
@Suppress("UNCHECKED_CAST")
object ComposeUiNode {
    // Each entry is a v0.j_2 member cast to a function type; at runtime the cast checks only the
    // arity, so wrong parameter or result types show up only when the function is called.
    val Constructor: () -> Any = v0.j_2.b as () -> Any
    val SetMeasurePolicy: Any.(Any?) -> Unit = v0.j_2.f as Any.(Any?) -> Unit
    val SetResolvedCompositionLocals: Any.(Any?) -> Unit = v0.j_2.e as Any.(Any?) -> Unit
    val SetCompositeKeyHash: Any.(Int) -> Unit = v0.j_2.g as Any.(Int) -> Unit
    val SetModifier: Any.(Any?) -> Unit = v0.j_2.d as Any.(Any?) -> Unit
}

/** Updater.set: applies [value] to the node when it is new or changed. */
@JvmInline
value class Updater<T>(private val composer: Composer) {
    /**
     * Passes the block first and the composer second, the reverse of this method's own argument
     * order.
     */
    fun set(value: Any?, block: Any.(Any?) -> Unit) = K.b_2.x(block, composer, value)
}
