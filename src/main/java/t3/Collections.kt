// kotlin.collections functions under the names the minified code gives them.
package t3

/**
 * Each function forwards to the kotlin.collections function of the same role; a null prefix or
 * postfix in n0 adds nothing.
 */
object l_2 {
    /**
     * An index outside the list, negative included, gives null.
     */
    @JvmStatic fun <T> k0(list: List<T>, index: Int): T? = list.getOrNull(index)
    /**
     * j0 and p0 give null on an empty list instead of throwing.
     */
    @JvmStatic fun <T> j0(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> p0(list: List<T>): T? = list.lastOrNull()

    /** joinToString; only the separator and the transform are given, the rest keep their defaults. */
    @JvmStatic
    fun n0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, Any?>?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "") { transform?.invoke(it).toString() }
}

/**
 * One shared read-only instance, so callers hand it out without copying.
 */
object s_2 {
    /** The empty list. */
    @JvmField
    val d: List<Nothing> = emptyList()
}

object t_2 {
    /** The empty map. */
    @JvmField
    val d: Map<Nothing, Nothing> = emptyMap()
}
