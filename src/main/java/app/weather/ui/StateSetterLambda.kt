/*
 * Turns one of several UI state changes into a plain callback: the captured states and a kind code
 * are fixed when it is built, and each call writes into them according to that code.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState

/**
 * A callback that writes into the captured states; [kind] picks the change. Kind 2 sets [state] to
 * the value it is given (the tab bar's view); kinds 7 and 8 close the overlay that [state] shows
 * and open the one that [other] shows; kind 9 turns the flag [state] over (a forecast day's tap
 * shows or hides the hourly forecast).
 */
@Suppress("UNCHECKED_CAST")
class StateSetterLambda(
    private val state: MutableState<*>,
    private val other: MutableState<*>?,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(state: MutableState<*>, kind: Int) : this(state, null, kind)

    override fun invoke(value: Any?) {
        when (kind) {
            // These kinds ignore the value they are given. They need the three-argument
            // constructor, because with other left null the cast throws.
            7, 8 -> {
                (state as MutableState<Boolean>).value = false
                (other as MutableState<Boolean>).value = true
            }
            9 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> (state as MutableState<Any?>).value = value
        }
    }
}
