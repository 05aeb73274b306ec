package app.scroll

import app.events.EventPass
import app.events.GestureScope
import app.events.PointerInputChange
import app.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Handles one gesture: a press, an optional long press, and an optional second tap. */
class NestedFlingCollector(
    val scrollViewModel: CoroutineScope,
    val onItemDismissed: suspend PressState.(Point) -> Unit,
    val content: ((Point) -> Unit)?,
    val onSelectionDone: ((Point) -> Unit)?,
    val onDeleteClicked: ((Point) -> Unit)?,
    val onProofCaptured: PressState,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val down = scope.awaitDown()
        // Consuming the down keeps other handlers from acting on it.
        down.consume()
        // UNDISPATCHED starts the reset at once. Later press-state jobs are chained on resetJob so
        // they run after it.
        val resetJob = scrollViewModel.launch(start = CoroutineStart.UNDISPATCHED) {
            onProofCaptured.reset()
        }
        if (onItemDismissed !== NoPressAction) {
            scrollViewModel.launchAfter(resetJob) { onItemDismissed(onProofCaptured, Point(down.position)) }
        }
        val up: PointerInputChange? = if (content != null) {
            when (val outcome = scope.awaitLongPress(EventPass.Main)) {
                // A held press reports the down position and consumes the rest of the gesture, so
                // no tap callback follows.
                PressHeld -> {
                    content.invoke(Point(down.position))
                    scope.consumeUntilRelease()
                    scrollViewModel.launchAfter(resetJob) { onProofCaptured.release() }
                    return
                }
                is PressReleased -> outcome.change
                is PressCanceled -> null
            }
        } else {
            scope.awaitRelease(EventPass.Main)
        }

        val releaseJob = if (up == null) {
            scrollViewModel.launchAfter(resetJob) { onProofCaptured.cancel() }
        } else {
            up.consume()
            scrollViewModel.launchAfter(resetJob) { onProofCaptured.release() }
        }
        // A canceled press ends the gesture with no callback.
        if (up == null) return
        // Without onSelectionDone there is no wait for a second press, so the tap is reported
        // right away.
        if (onSelectionDone == null) {
            onDeleteClicked?.invoke(Point(up.position))
            return
        }

        // Give the user a short window for a second press.
        val secondDown = scope.awaitWithTimeout(scope.configuration().doubleTapTimeoutMillis()) {
            awaitDownAfter(up)
        }
        if (secondDown == null) {
            onDeleteClicked?.invoke(Point(up.position))
            return
        }
        // Waiting on releaseJob lets the first release or cancel land before the second reset.
        val secondResetJob = scrollViewModel.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            onProofCaptured.reset()
        }
        if (onItemDismissed !== NoPressAction) {
            scrollViewModel.launchAfter(secondResetJob) { onItemDismissed(onProofCaptured, Point(secondDown.position)) }
        }
        val secondUp: PointerInputChange? = if (content != null) {
            when (val outcome = scope.awaitLongPress(EventPass.Main)) {
                PressHeld -> {
                    onDeleteClicked?.invoke(Point(up.position))
                    content.invoke(Point(secondDown.position))
                    scope.consumeUntilRelease()
                    scrollViewModel.launchAfter(secondResetJob) { onProofCaptured.release() }
                    return
                }
                is PressReleased -> outcome.change
                is PressCanceled -> null
            }
        } else {
            scope.awaitRelease(EventPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            scrollViewModel.launchAfter(secondResetJob) { onProofCaptured.release() }
            onSelectionDone.invoke(Point(secondUp.position))
            return
        }
        // If the second press is canceled, it still counts as a single tap at the first release
        // point.
        scrollViewModel.launchAfter(secondResetJob) { onProofCaptured.cancel() }
        onDeleteClicked?.invoke(Point(up.position))
    }
}
