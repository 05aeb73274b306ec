package app.weather.ui

/** The screens of the app's shell; [label] names each in the tab bar. */
enum class ViewMode(val label: String) {
    FORECAST("Tahmin"),
    MAP("Radar"),
    Dashboard("Konumlar"),

}
