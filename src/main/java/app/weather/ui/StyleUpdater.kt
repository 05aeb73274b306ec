package app.weather.ui

/**
 * Each instance captures one value and one preferences snapshot; type picks the field, and any
 * type outside 0..4 writes alertGustThreshold.
 */
class StyleUpdater(
    val value: Int,
    val update: (DisplayPreferences) -> Unit,
    val style: DisplayPreferences,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> update(style.copy(dndStartHour = value))
            1 -> update(style.copy(refreshIntervalMinutes = value))
            2 -> update(style.copy(dndEndHour = value))
            3 -> update(style.copy(alertWindThreshold = value))
            4 -> update(style.copy(alertRainThreshold = value))
            else -> update(style.copy(alertGustThreshold = value))
        }
    }
}
