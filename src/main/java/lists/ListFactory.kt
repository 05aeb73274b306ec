// listOf under the made-up name the minified code gives it.
package lists

/**
 * Copies the arguments into a new list; of() with no arguments gives an empty list.
 */
object ListFactory {
    @JvmStatic
    fun <T> of(vararg elements: T): List<T> = elements.toList()
}
