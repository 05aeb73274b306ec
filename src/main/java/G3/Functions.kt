// Function types under the names the minified code gives them.
package G3

/**
 * These alias Kotlin function types with zero to four parameters, and the last type parameter is
 * always the result.
 */
typealias a_2<R> = () -> R
typealias c_2<P, R> = (P) -> R
typealias e_2<P1, P2, R> = (P1, P2) -> R
typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
typealias g_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
