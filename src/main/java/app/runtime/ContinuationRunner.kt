/*
 * Invoking it from a coroutine hands the stored adapter and request to SessionRunner.establish;
 * the scope argument is not used.
 */
package app.runtime

import kotlinx.coroutines.CoroutineScope
import sessions.SessionRunner

class ContinuationRunner(
    @JvmField val source: TextInputAdapter,
    @JvmField val destination: TextInputRequest,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // establish never returns normally
        SessionRunner.establish(source, destination)
    }
}
