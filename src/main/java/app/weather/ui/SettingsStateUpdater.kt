/*
 * Turns a Boolean from a settings switch into a new DisplayPreferences. invoke picks one field by
 * javaClass, copies the captured state with that field set, and hands the copy to onUpdate.
 * Nothing is changed in place.
 */
package app.weather.ui

/**
 * Each javaClass value maps one switch to one preference field, in the numbering of the settings
 * cards' switches; values 16 and above set notificationsEnabled.
 */
class SettingsStateUpdater(
    @JvmField val javaClass: Int,
    @JvmField val onUpdate: (DisplayPreferences) -> Unit,
    @JvmField val state: DisplayPreferences,
) : (Boolean) -> Unit {
    /**
     * Each call starts from the state captured at construction, not from any copy sent to onUpdate
     * earlier. An updater built before an earlier change therefore carries the old values of every
     * other field.
     */
    override fun invoke(enabled: Boolean) {
        // Negative values also fall to the else branch, so -1 sets notificationsEnabled just as 16
        // does.
        when (javaClass) {
            0 -> onUpdate(state.copy(alertRadarEnabled = enabled))
            1 -> onUpdate(state.copy(alertRadarQuotaSaver = enabled))
            2 -> onUpdate(state.copy(morningSummaryEnabled = enabled))
            3 -> onUpdate(state.copy(amoled = enabled))
            4 -> onUpdate(state.copy(highContrast = enabled))
            5 -> onUpdate(state.copy(reducedMotion = enabled))
            6 -> onUpdate(state.copy(easyReading = enabled))
            7 -> onUpdate(state.copy(showTempDecimals = enabled))
            8 -> onUpdate(state.copy(eveningSummaryEnabled = enabled))
            9 -> onUpdate(state.copy(dndEnabled = enabled))
            10 -> onUpdate(state.copy(offlinePreloadEnabled = enabled))
            11 -> onUpdate(state.copy(alertRainEnabled = enabled))
            12 -> onUpdate(state.copy(alertWindEnabled = enabled))
            13 -> onUpdate(state.copy(alertFrostEnabled = enabled))
            14 -> onUpdate(state.copy(alertStormEnabled = enabled))
            15 -> onUpdate(state.copy(alertHeatEnabled = enabled))
            else -> onUpdate(state.copy(notificationsEnabled = enabled))
        }
    }
}
