// Coroutine context arithmetic under the name the minified tile services give it.
package context

import kotlin.coroutines.CoroutineContext

/**
 * Elements of second replace same-keyed ones of first: when both hold a dispatcher, second's is
 * kept.
 */
object ContextUtils {
    /** [first] + [second]. */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
