/*
 * Wraps a single state write as a plain callback.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState

/**
 * A callback that puts the value it is given into [state]: the view to show, an overlay's flag or
 * the place whose notification settings open. Every [kind] does the same.
 */
@Suppress("UNCHECKED_CAST")
class TextChangeLambda(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The cast is unchecked: a value of the wrong type is still stored and fails only when
     * something reads it.
     */
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
