package app.weather.ui

import com.ixnenor.shared.AirQualityEnvelope
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.Place
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.SystemStatusEnvelope
import com.ixnenor.shared.WeatherEnvelope

/**
 * A snapshot of the forecast screen. Air quality has its own airLoading, airOffline and airError
 * flags, separate from the weather ones, so each can fail on its own. The nullable envelopes stay
 * null until loaded.
 */
data class ForecastState(
    val place: Place,
    val air: AirQualityEnvelope?,
    val airLoading: Boolean,
    val airOffline: Boolean,
    val airError: String?,
    val weather: WeatherEnvelope?,
    val loading: Boolean,
    val offline: Boolean,
    val error: String?,
    /** Sunucu misafir erişimini kapatmış. */
    val guestAccessClosed: Boolean,
    val locations: List<Place>,
    val results: List<Place>,
    val searching: Boolean,
    val searchError: String?,
    /** Sunucu durum görüntüsü. */
    val systemStatus: SystemStatusEnvelope?,
    val lightningSummary: LightningSummary?,
    val supplements: SupplementsData?,
    /** Pull-to-refresh is running. */
    val isRefreshing: Boolean = false,
) {
    val forecast: WeatherEnvelope? get() = weather
    val isLoading: Boolean get() = loading
    /** The message the forecast screen shows: the load's error or its offline notice. */
    val statusMessage: String? get() = error
    val savedPlaces: List<Place> get() = locations
    val searchResults: List<Place> get() = results
    /** A search runs and has found nothing yet. */
    val noResults: Boolean get() = searching && results.isEmpty()
}

/** The state of the place manager, which is the forecast screen's. */
typealias WeatherUiState = ForecastState

