/*
 * Runs completion through the controller's mutex, using the controller's owner and the given
 * priority. It is wrapped in FlagScope so the in-progress flag is raised only while the action
 * runs.
 */
package app.scroll

import app.mutation.ActionPriority
import kotlinx.coroutines.CoroutineScope

class ScrollStarter(
    val locationTracker: DragController,
    val position: ActionPriority,
    val completion: suspend ScrollActionScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = locationTracker
        val mutex = controller.mutex
        val owner = controller.owner
        val action = FlagScope(controller, completion)
        mutex.runExclusive(owner, position, action)
    }
}
