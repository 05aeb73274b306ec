// The collection sizing helpers that associateBy inlines, under the names the minified code gives them.
package t3

/**
 * Iterables that are not collections give default, since their size is unknown without iterating
 * them.
 */
object m_2 {
    /** The size of [items] when it is a collection, else [default]. */
    @JvmStatic
    fun Y(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/**
 * V(6) gives 6 / 0.75 + 1 = 9, and V(2) gives 3, so the map stays under its 0.75 load factor.
 */
object x_2 {
    /** A LinkedHashMap capacity that holds [expectedSize] entries without rehashing. */
    @JvmStatic
    fun V(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}
