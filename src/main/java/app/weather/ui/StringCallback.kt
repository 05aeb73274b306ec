/*
 * Wraps a one-argument callback and its value into a no-argument action; type 0 skips a null
 * callback, and every other type throws NullPointerException on null.
 */
package app.weather.ui

class StringCallback(
    val callback: ((String) -> Unit)?,
    val value: String,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> callback?.invoke(value)
            1 -> callback!!.invoke(value)
            2 -> callback!!.invoke(value)
            else -> callback!!.invoke(value)
        }
    }
}
