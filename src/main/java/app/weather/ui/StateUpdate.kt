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
        // Type 0 sets overlay opacity and 1 sets map opacity. Any other value falls through to
        // text scale.
        when (type) {
            0 -> block(state.copy(overlayOpacity = value))
            1 -> block(state.copy(mapOpacity = value))
            else -> block(state.copy(textScale = value))
        }
    }
}
