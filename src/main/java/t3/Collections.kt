// kotlin.collections functions under the names the minified code gives them.
package t3

object l_2 {
    @JvmStatic fun <T> k0(list: List<T>, index: Int): T? = list.getOrNull(index)
}
