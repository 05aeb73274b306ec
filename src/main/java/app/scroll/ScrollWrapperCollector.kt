package app.scroll

import app.events.PointerInput
import app.geometry.Point
import kotlinx.coroutines.CoroutineScope

class ScrollWrapperCollector(
    val onView: PointerInput,
    val context: suspend PressState.(Point) -> Unit,
    val content: ((Point) -> Unit)?,
    val quoteRepository: ((Point) -> Unit)?,
    val onChipClicked: ((Point) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each invoke makes a fresh PressState, which the collector uses for every press-state
        // update.
        val pressState = PressState(onView)
        val collector = NestedFlingCollector(scope, context, content, quoteRepository, onChipClicked, pressState)
        runGestureLoop(onView, collector)
    }
}
