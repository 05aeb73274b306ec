// Text sizes under the names RadarPanelContent calls them by, packed as in the rest of the minified code.
package app.weather.ui.unit

/**
 * Both functions forward to C2.a_2, sp with an Int and spDecimal with a Double, and return its
 * Long unchanged.
 */
object Dimens {
    fun sp(value: Int): Long = C2.a_2.v(value)

    fun spDecimal(value: Double): Long = C2.a_2.u(value)
}
