// kotlinx.coroutines under the names the minified tile services give it.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * createJob gives a fresh root job on every call; createScope adds a new Job when the context has
 * none, so cancelling that scope cancels everything launched in it.
 */
object Coroutines {
    /** Job(). */
    @JvmStatic
    fun createJob(): CompletableJob = Job()

    /** CoroutineScope(context). */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/**
 * Cannot be instantiated; it only carries the Default dispatcher under this name.
 */
class Dispatchers private constructor() {
    companion object {
        /** Dispatchers.Default, which the minified code reads when it loads the dispatchers. */
        @JvmField
        val INSTANCE: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    }
}
