/*
 * Maps a DisplayPreferences to a copy with precipUnit "mm" and every other field kept; any other
 * input throws ClassCastException.
 */
package app.weather.settings

import app.weather.ui.DisplayPreferences

/** A unit choice of the settings: kind 29 sets the precipitation unit to millimetres. */
class SettingsLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as DisplayPreferences).copy(precipUnit = "mm")
}
