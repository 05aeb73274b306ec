// kotlinx.coroutines under the names the minified code gives it.
package R3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias w_2 = CoroutineScope
typealias a0_2 = Job

/**
 * v reads only mask bit 1. When it is clear, context is cast to CoroutineContext and throws
 * ClassCastException if it is anything else. When it is set, EmptyCoroutineContext is used, so
 * mask 3 gives the empty context.
 */
object y_2 {
    /** launch(block) in [scope]; the context (mask bit 1) and start (bit 2) arguments keep their defaults where set. */
    @JvmStatic
    fun v(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 == 0) context as CoroutineContext else EmptyCoroutineContext, block = block)
}
