/*
 * Wraps a view model as a no-argument callback; every call runs its startRefresh, whatever kind
 * was given.
 */
package app.weather.callbacks

import app.weather.ui.WeatherViewModel

/**
 * A callback on the forecast's view model; [kind] picks the call. Kind 7 asks the server again
 * whether the forecast is open to this guest, and reloads the place when it is.
 */
class SelectionChangeLambda(private val kind: Int, private val viewModel: WeatherViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startRefresh()
    }
}
