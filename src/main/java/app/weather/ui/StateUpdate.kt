package app.weather.ui

/**
 * Seçenek dokunuşu: [type]'a göre ilgili ondalıklı ayarı [value] yapar ve yeni durumu [block]'a iletir.
 */
class StateUpdate(
    private val value: Double,
    private val block: (DisplayPreferences) -> Unit,
    private val state: DisplayPreferences,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        // Type 0 sets the frost and 1 the heavy-rain threshold. Any other value falls through to the
        // heat threshold.
        when (type) {
            0 -> block(state.copy(alertFrostThreshold = value))
            1 -> block(state.copy(alertPrecipThreshold = value))
            else -> block(state.copy(alertHeatThreshold = value))
        }
    }
}
