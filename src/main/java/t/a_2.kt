// The argument check that foundation-layout's weight() inlines.
package t

object a_2 {
    /**
     * Declared to return Nothing, so a call ends its branch as require does.
     */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
