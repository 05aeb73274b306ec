package app.weather.ui

/** Where an arrow points. */
enum class IconPosition { UP, DOWN, LEFT, RIGHT }
