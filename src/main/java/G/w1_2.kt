/*
 * Maps a list index to a key by applying keyOf to the entry at that index; an out-of-range index
 * throws.
 */
package G

/** The key of a lazy list's item at an index: [keyOf] the list's entry there (kinds 24 and 25). */
class w1_2(private val keyOf: (Any?) -> Any, private val kind: Int, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(list[index])
}
