// listOf under the name the minified code gives it (see n0.c_2, the same merged class).
package app.input

object c_2 {
    /**
     * Copies the arguments into a new list, and no arguments give an empty list.
     */
    @JvmStatic
    fun <T> F(vararg elements: T): List<T> = elements.toList()
}
