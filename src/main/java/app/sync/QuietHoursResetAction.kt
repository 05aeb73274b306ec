/*
 * Applies one of three quiet-hours presets when invoked: 0 sets all three holders to false, 1 sets
 * 23:00 to 07:00, and any other index sets 22:00 to 08:00.
 */
package app.sync

import androidx.compose.runtime.MutableState

class QuietHoursResetAction(
    private val startTime: MutableState<Any>,
    private val endTime: MutableState<Any>,
    private val scheduleMode: MutableState<Any>,
    private val presetIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (presetIndex) {
            0 -> {
                startTime.value = false
                endTime.value = false
                scheduleMode.value = false
            }
            1 -> {
                startTime.value = "23:00"
                endTime.value = "07:00"
                // Mode becomes "custom" only from "default"; any other value, such as false, is
                // left alone.
                if (scheduleMode.value == "default") {
                    scheduleMode.value = "custom"
                }
            }
            else -> {
                startTime.value = "22:00"
                endTime.value = "08:00"
                if (scheduleMode.value == "default") {
                    scheduleMode.value = "custom"
                }
            }
        }
    }
}
