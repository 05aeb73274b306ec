// Text sizes under the made-up names the about screen uses; a TextUnit travels as its packed value.
package unit

typealias Dimens = app.weather.ui.unit.Dimens

object TextUnits {
    /**
     * Both functions pass the size to C2.a_2 and return its Long unchanged.
     */
    @JvmStatic
    fun intSp(value: Int): Long = C2.a_2.v(value)

    @JvmStatic
    fun doubleSp(value: Double): Long = C2.a_2.u(value)
}
