// androidx.concurrent's suspend-to-future adapter under the name the minified tile services give it.
package concurrent

import androidx.concurrent.futures.SuspendToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope

/**
 * Only block is passed, by name, so launchFuture's other arguments keep their defaults; a throw in
 * block fails the future, and cancelling the future cancels block.
 */
object FutureUtils {
    /** SuspendToFutureAdapter.launchFuture(block): [block] starts on the main thread; the future holds its result. */
    @JvmStatic
    fun <T> toFuture(block: suspend CoroutineScope.() -> T): ListenableFuture<T> = SuspendToFutureAdapter.launchFuture(block = block)
}
