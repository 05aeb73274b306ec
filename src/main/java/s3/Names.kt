// kotlin.Unit, Pair and Result under the names the minified code gives them.
package s3

typealias l_2<A, B> = Pair<A, B>
typealias o_2<T> = Result<T>

/**
 * Holds the single Unit value for callers that need it as a field.
 */
object F_2 {
    @JvmField
    val a: Unit = Unit
}
