/*
 * Passes each input to the wrapped callback converted by kind: kinds 0 and 1 round a Float (2.6f
 * gives 3), kind 2 sends "pollen", any other truncates (2.6f gives 2).
 */
package app.weather.ui

import kotlin.math.roundToInt

class FloatToIntCallback(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> callback((input as Float).roundToInt())
            1 -> callback((input as Float).roundToInt())
            2 -> {
                input as String
                callback("pollen")
            }
            3 -> callback((input as Float).toInt())
            else -> callback((input as Float).toInt())
        }
    }
}
