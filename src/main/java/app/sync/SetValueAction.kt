/*
 * On each call, a click action stores `value` into `target` and flips `defaultsState` from
 * "default" to "custom"; both `caseIndex` branches perform the same two steps.
 */
package app.sync

import androidx.compose.runtime.MutableState

private class SetValueAction(
    val value: String,
    val target: MutableState<String>,
    val defaultsState: MutableState<String>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                target.value = value
                // Only the exact string "default" is replaced, so once the state reads "custom" or
                // any other label, later calls leave it alone.
                if (defaultsState.value == "default") defaultsState.value = "custom"
            }
            else -> {
                target.value = value
                if (defaultsState.value == "default") defaultsState.value = "custom"
            }
        }
    }

}
