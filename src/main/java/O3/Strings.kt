// kotlin.text functions under the names the minified code gives them.
package O3

object i_2 {
    /**
     * take returns the whole text when n exceeds its length and throws IllegalArgumentException
     * when n is negative.
     */
    @JvmStatic fun s0(n: Int, text: String): String = text.take(n)
    @JvmStatic fun e0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun t0(text: String): String = text.trim()
    @JvmStatic fun u0(text: String, delimiter: Char): String = text.trimStart(delimiter)
    /**
     * When the delimiter is missing, r0 returns the whole text.
     */
    @JvmStatic fun r0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    /**
     * o0("a:b:c", ':', "-") gives "b:c", and without any ':' it gives "-".
     */
    @JvmStatic fun o0(text: String, delimiter: Char, missing: String): String = text.substringAfter(delimiter, missing)
}

object q_2 {
    /**
     * Replaces every occurrence, not only the first.
     */
    @JvmStatic fun P(text: String, old: String, new: String): String = text.replace(old, new)
    @JvmStatic fun O(text: String, old: Char, new: Char): String = text.replace(old, new)
    @JvmStatic fun J(text: String, suffix: String): Boolean = text.endsWith(suffix)
}
