package app.weather.ui

/** The app's colour theme; AMOLED is the dark theme on pure black. */
enum class ThemeMode { SYSTEM, LIGHT, DARK, AMOLED }
