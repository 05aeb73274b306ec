// kotlinx.coroutines' main dispatcher under the name the minified tile services give it.
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Cannot be instantiated; its field is the very Dispatchers.Main object, so work sent there runs
 * on the main thread.
 */
class MainDispatcher private constructor() {
    companion object {
        /** Dispatchers.Main. */
        @JvmField
        val INSTANCE: MainCoroutineDispatcher = Dispatchers.Main
    }
}
