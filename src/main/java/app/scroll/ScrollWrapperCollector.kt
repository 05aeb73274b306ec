/*
 * Builds a fresh PressState for onView on each call. It passes that state, the callbacks and the
 * calling coroutine scope to a NestedFlingCollector, which runGestureLoop then drives against
 * onView.
 */
package app.scroll

import app.events.PointerInput
import app.geometry.Point
import kotlinx.coroutines.CoroutineScope

class ScrollWrapperCollector(
    val onView: PointerInput,
    val onPress: suspend PressState.(Point) -> Unit,
    val onLongPress: ((Point) -> Unit)?,
    val onDoubleTap: ((Point) -> Unit)?,
    val onTap: ((Point) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pressState = PressState(onView)
        val collector = NestedFlingCollector(scope, onPress, onLongPress, onDoubleTap, onTap, pressState)
        runGestureLoop(onView, collector)
    }
}
