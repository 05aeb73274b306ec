package app.weather.ui

import androidx.compose.runtime.MutableIntState
import kotlin.math.roundToInt

/** Writes a value into an int state: kind 1 parses a string, the last kind rounds a float, the rest take an int. */
class IntStateSetter(private val kind: Int, private val field: MutableIntState) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each cast throws ClassCastException if the value's runtime type does not match the kind.
        // Kind 1 also throws NumberFormatException on a non-numeric string.
        when (kind) {
            0 -> field.intValue = value as Int
            1 -> field.intValue = (value as String).toInt()
            2 -> field.intValue = value as Int
            3 -> field.intValue = value as Int
            4 -> field.intValue = value as Int
            5 -> field.intValue = value as Int
            6 -> field.intValue = value as Int
            7 -> field.intValue = value as Int
            else -> field.intValue = (value as Float).roundToInt()
        }
    }
}
