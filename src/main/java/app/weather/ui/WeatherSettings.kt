package app.weather.ui

/** The units the unit pickers edit: temperature "c"/"f", wind "kmh"/"mph"/"ms"/"knots", precipitation "mm"/"inch", pressure "hpa"/"mmhg". */
data class WeatherSettings(
    val temperatureUnit: String = "c",
    val windSpeedUnit: String = "kmh",
    val precipitationUnit: String = "mm",
    val pressureUnit: String = "hpa",
) {
    val windUnit: String get() = windSpeedUnit
}
