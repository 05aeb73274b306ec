/*
 * Stores a picked value into a state for a dialog to read. invoke writes only target, whatever
 * kind and other hold.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState

/** A callback on a picked value; [kind] picks the body. 0: the account's session to sign out, kept in [target] for its dialog. */
@Suppress("UNCHECKED_CAST")
class ScheduleToggleLambda(private val target: MutableState<*>, private val other: MutableState<*>?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (target as MutableState<Any?>).value = value
    }
}
