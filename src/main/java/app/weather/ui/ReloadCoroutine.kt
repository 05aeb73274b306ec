/*
 * Suspends while the view model refreshes its locations; returns nothing.
 */
package app.weather.ui

suspend fun reloadCoroutine(viewModel: WeatherViewModel) {
    viewModel.refreshLocations()
}
