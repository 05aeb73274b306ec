// Compose runtime types and constants under the names the minified code gives them.
package K

import androidx.compose.runtime.Composer

/**
 * These are plain aliases, so their values are the Compose runtime's own types and work wherever
 * those are expected.
 */
typealias o_2 = Composer
typealias U_2 = Composer.Companion
typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
typealias Y0_2 = androidx.compose.runtime.State<*>
typealias Z0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias n0_2 = androidx.compose.runtime.CompositionLocalMap
typealias g0_2 = androidx.compose.runtime.MutableIntState
typealias e0_2 = androidx.compose.runtime.MutableDoubleState
typealias f0_2 = androidx.compose.runtime.MutableFloatState
typealias h0_2 = androidx.compose.runtime.MutableLongState

/** `g0_2(n)`: a new int state. */
fun g0_2(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

/**
 * Holds the runtime's own Composer.Empty object, so comparing a remembered slot value against it
 * works under either name.
 */
object k_2 {
    /** Composer.Empty, the marker of a slot that holds nothing yet. */
    @JvmField
    val a: Any = Composer.Empty
}

/** DisposableEffectResult under the minified name; [a] is its dispose. */
interface E : androidx.compose.runtime.DisposableEffectResult {
    fun a()

    /**
     * dispose only calls a, so an implementation supplies a alone.
     */
    override fun dispose() = a()
}
