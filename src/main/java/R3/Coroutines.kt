// kotlinx.coroutines under the names the minified code gives it.
package R3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias w_2 = CoroutineScope
typealias a0_2 = Job

object y_2 {
    /** launch(block) in [scope]; the context and start arguments keep their defaults. */
    @JvmStatic
    fun v(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(block = block)
}
