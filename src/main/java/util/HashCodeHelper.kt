// A string concatenation that the minifier moved out of its callers.
package util

object HashCodeHelper {
    /**
     * Plain joining: concatKey("key:", "7") returns "key:7".
     */
    @JvmStatic
    fun concatKey(prefix: String, value: String): String = prefix + value
}
