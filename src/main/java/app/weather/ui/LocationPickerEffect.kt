/*
 * Acts as a suspend press callback that takes a gesture scope and an offset, with its mode fixed
 * by the public constructor used. The coordinates constructor selects mode 0, which maps the press
 * x position to an index in items and holds it in selectedPlace until release. The coroutine-scope
 * constructor selects mode 1, which emits press, release or cancel interactions and keeps the
 * current Press in selectedPlace. The private fields are untyped and cast back in invoke, so each
 * mode depends on its constructor's argument order.
 */
package app.weather.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler with two modes: mode 0 marks the item under the finger while pressed,
 * mode 1 reports the press to an interaction source.
 */
class LocationPickerEffect private constructor(
    private val mode: Int,
    private val source: Any,
    private val items: Any,
    private val selectedPlace: MutableState<Any?>,
) : suspend (PressGestureScope, Offset) -> Unit {

    /**
     * Stores scope as source and interactionSource as items; mode 1 casts them back in that order.
     */
    constructor(
        scope: CoroutineScope,
        selectedPlace: MutableState<Any?>,
        interactionSource: MutableInteractionSource,
    ) : this(1, scope, interactionSource, selectedPlace)

    /**
     * Stores coordinates as source and the list as items; mode 0 casts them back in that order.
     */
    constructor(
        coordinates: LayoutCoordinates,
        items: List<*>,
        selectedPlace: MutableState<Any?>,
    ) : this(0, coordinates, items, selectedPlace)

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        when (mode) {
            0 -> {
                val list = items as List<*>
                // The measured width is split into one equal slot per item
                val slotWidth = (source as LayoutCoordinates).size.width.toFloat() / list.size
                // For example, a width of 300 px with 3 items gives 100 px slots, so x = 250
                // selects index 2. coerceIn clamps a press at the right edge, x = 300 giving 3,
                // down to 2. An empty list leaves selectedPlace unchanged.
                if (list.isNotEmpty()) selectedPlace.value = (offset.x / slotWidth).toInt().coerceIn(0, list.size - 1)
                // Suspends until the finger lifts or the gesture is cancelled. In both cases the
                // selection is cleared afterwards.
                scope.tryAwaitRelease()
                selectedPlace.value = null
            }
            else -> {
                val coroutineScope = source as CoroutineScope
                val interactionSource = items as MutableInteractionSource
                // Launched instead of run inline, so tryAwaitRelease below starts at once. Any
                // Press left over from an earlier gesture is cancelled before the new one is
                // emitted.
                coroutineScope.launch {
                    (selectedPlace.value as? PressInteraction.Press)?.let {
                        interactionSource.emit(PressInteraction.Cancel(it))
                    }
                    val press = PressInteraction.Press(offset)
                    interactionSource.emit(press)
                    selectedPlace.value = press
                }
                // True on a normal lift and false when the gesture was cancelled. That result
                // picks Release or Cancel below.
                val released = scope.tryAwaitRelease()
                // Acts only if selectedPlace still holds a Press, then ends it and sets
                // selectedPlace to null.
                coroutineScope.launch {
                    (selectedPlace.value as? PressInteraction.Press)?.let {
                        interactionSource.emit(
                            if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it)
                        )
                        selectedPlace.value = null
                    }
                }
            }
        }
    }
}
