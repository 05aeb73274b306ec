// The argument check that foundation-layout's weight() inlines, under a made-up name.
package checks

object Preconditions {
    /**
     * JvmStatic lets Java call it as a static method; because it always throws, callers can use it
     * as an expression.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
