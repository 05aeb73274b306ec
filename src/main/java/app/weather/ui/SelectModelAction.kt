/*
 * Callback that writes the chosen day count into the shared MutableIntState, so composables
 * reading that state recompose with it.
 */
package app.weather.ui

import androidx.compose.runtime.MutableIntState

/** The accuracy section's horizon choice: each kind (0, 5, 6) writes the chosen days to [state]. */
class SelectModelAction(private val kind: Int, private val state: MutableIntState) : (Int) -> Unit {
    override fun invoke(days: Int) {
        state.intValue = days
    }
}
