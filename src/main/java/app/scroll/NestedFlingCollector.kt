/*
 * Recognizes a press, long press, tap or double tap from pointer events, and keeps PressState
 * updated in coroutines launched on coroutineScope. Each first press is consumed and starts a
 * reset of pressState. Later release or cancel updates are handed the reset job. If onLongPress is
 * set, a held press fires it and ends the gesture. Without onDoubleTap, a release reports a tap
 * right away. Otherwise a second press within the double-tap timeout becomes a double tap, or, if
 * held, a tap followed by a long press.
 */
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
    val coroutineScope: CoroutineScope,
    val onPress: suspend PressState.(Point) -> Unit,
    val onLongPress: ((Point) -> Unit)?,
    val onDoubleTap: ((Point) -> Unit)?,
    val onTap: ((Point) -> Unit)?,
    val pressState: PressState,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val down = scope.awaitDown()
        down.consume()
        // UNDISPATCHED starts the reset on the current thread at once, so it begins before any
        // press callback or release update is launched.
        val resetJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            pressState.reset()
        }
        // This is an identity check against the NoPressAction sentinel, so onPress is launched
        // only for a real callback.
        if (onPress !== NoPressAction) {
            coroutineScope.launchAfter(resetJob) { onPress(pressState, Point(down.position)) }
        }
        val up: PointerInputChange? = if (onLongPress != null) {
            when (val outcome = scope.awaitLongPress(EventPass.Main)) {
                // A held first press fires only the long press, at the down position. The events
                // up to release are consumed, and no tap or double tap is reported.
                PressHeld -> {
                    onLongPress.invoke(Point(down.position))
                    scope.consumeUntilRelease()
                    coroutineScope.launchAfter(resetJob) { pressState.release() }
                    return
                }
                is PressReleased -> outcome.change
                is PressCanceled -> null
            }
        } else {
            // A null result here is treated like PressCanceled: pressState is canceled and no tap
            // is reported.
            scope.awaitRelease(EventPass.Main)
        }

        val releaseJob = if (up == null) {
            coroutineScope.launchAfter(resetJob) { pressState.cancel() }
        } else {
            up.consume()
            coroutineScope.launchAfter(resetJob) { pressState.release() }
        }
        if (up == null) return
        // Without onDoubleTap there is no wait for a second press, so the tap is reported
        // right away.
        if (onDoubleTap == null) {
            onTap?.invoke(Point(up.position))
            return
        }

        // Give the user a short window for a second press.
        val secondDown = scope.awaitWithTimeout(scope.configuration().doubleTapTimeoutMillis()) {
            awaitDownAfter(up)
        }
        if (secondDown == null) {
            onTap?.invoke(Point(up.position))
            return
        }
        // This joins releaseJob before resetting, so the first press's release or cancel update
        // finishes before the second press's reset.
        val secondResetJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            pressState.reset()
        }
        if (onPress !== NoPressAction) {
            coroutineScope.launchAfter(secondResetJob) { onPress(pressState, Point(secondDown.position)) }
        }
        val secondUp: PointerInputChange? = if (onLongPress != null) {
            when (val outcome = scope.awaitLongPress(EventPass.Main)) {
                PressHeld -> {
                    // A held second press reports the first tap, at the first release position,
                    // then the long press at the second down.
                    onTap?.invoke(Point(up.position))
                    onLongPress.invoke(Point(secondDown.position))
                    scope.consumeUntilRelease()
                    coroutineScope.launchAfter(secondResetJob) { pressState.release() }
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
            coroutineScope.launchAfter(secondResetJob) { pressState.release() }
            // A completed second press reports only the double tap, at the second release
            // position, and onTap is not called.
            onDoubleTap.invoke(Point(secondUp.position))
            return
        }
        // The second press was canceled, so only the first tap is reported.
        coroutineScope.launchAfter(secondResetJob) { pressState.cancel() }
        onTap?.invoke(Point(up.position))
    }
}
