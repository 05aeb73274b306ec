// androidx.core.util.Pair as the code that the minifier inlined reads it: [a] first, [b] second.
package g1

/**
 * Both fields are final and may hold null or a value of any type.
 */
class b_2(@JvmField val a: Any?, @JvmField val b: Any?)
