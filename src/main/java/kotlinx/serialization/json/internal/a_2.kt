// Code that the minifier moved out of its callers into one class: setting a layout node's
// composite key hash, and string concatenations. (Not part of kotlinx.serialization.)
package kotlinx.serialization.json.internal

import androidx.compose.runtime.Composer

/**
 * Every helper keeps its argument order except g, whose prefix is its second parameter: g("b",
 * "a") gives "ab".
 */
object a_2 {
    /** The tail of Updater.set for the composite key hash: remember it and apply it to the node. */
    @JvmStatic
    fun m(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        // Stores hash as the composer's remembered value, then queues setter to run on the current
        // node with value.
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** [prefix] followed by [value]. */
    @JvmStatic fun g(value: Any?, prefix: Any?): String = "$prefix$value"
    /**
     * Nulls print as "null": h(1, "-", null) gives "1-null".
     */
    @JvmStatic fun h(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    /**
     * j returns the builder, not a String; s appends to that same builder and returns it.
     */
    @JvmStatic fun j(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun s(builder: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
