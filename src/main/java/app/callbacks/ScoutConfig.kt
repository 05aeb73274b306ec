package app.callbacks

/** The scout whose options the list's options panel shows. */
typealias ScoutConfig = app.weather.ui.WeatherViewModel2
