// String concatenations that the minifier moved out of their callers.
package C

/**
 * Each function joins the string forms of its arguments in order, and a null argument is written
 * as the text null.
 */
object j_2 {
    @JvmStatic fun g(a: Any?, b: Any?): String = "$a$b"
    @JvmStatic fun i(a: Any?, b: Any?): String = "$a$b"
    @JvmStatic fun t(a: Any?, b: Any?): String = "$a$b"
    @JvmStatic fun h(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun j(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
