/*
 * Builds a Wear OS tile of plain text lines for the app's current place. Running as a suspend
 * function in a coroutine scope, it reads the place, tries a fresh forecast and falls back to the
 * stored one. It then reads the display preferences and turns the forecast into precipitation or
 * weather lines. Finally it lays the lines out one text per row, with a thirty-minute freshness
 * interval.
 */
package tasks

import androidx.wear.protolayout.LayoutElementBuilders
import androidx.wear.protolayout.TimelineBuilders
import androidx.wear.tiles.RequestBuilders
import androidx.wear.tiles.TileBuilders
import androidx.wear.tiles.TileService
import app.weather.WeatherRepository2
import app.weather.ui.DataStoreHolder
import app.weather.ui.DisplayPreferences
import app.weather.ui.getWeatherDescription
import com.ixnenor.app.widgets.WidgetWorker
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.formatPrecip
import com.ixnenor.shared.formatTempShort
import com.ixnenor.shared.futureHourIndices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A tile request of [service]: [kind] 0 is the precipitation tile, 1 the weather tile. Both show
 * the app's current place from its forecast, fetched, or the stored one marked "Çevrimdışı" when
 * the fetch fails.
 */
class TileRequestTask(
    private val service: TileService,
    private val kind: Int,
    private val request: RequestBuilders.TileRequest,
) : suspend (CoroutineScope) -> TileBuilders.Tile {
    override suspend fun invoke(scope: CoroutineScope): TileBuilders.Tile {
        val repository = WeatherRepository2(service)
        val place = repository.currentPlace()
        // The first line is always the place's icon and name, or "Konum seçin" when no place is
        // set; without a place nothing else is added.
        val lines = mutableListOf(place?.let { "${it.displayIcon} ${it.name}" } ?: "Konum seçin")
        if (place != null) {
            // Any fetch failure becomes null so the tile can fall back, but cancellation is
            // rethrown so a cancelled request ends instead of showing stored data.
            val fetched = runCatching { repository.fetch(place, null) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            // The stored forecast is read on the IO dispatcher; it is null when nothing was
            // stored, which gives the "Veri yok" line.
            val envelope = fetched ?: withContext(Dispatchers.IO) { repository.cached(place) }
            // Unreadable preferences fall back to defaults instead of failing the tile.
            val prefs = runCatching { DataStoreHolder(service).data.first() }.getOrDefault(DisplayPreferences())
            // Missing data is tested first, so kind matters only when there is a forecast; any
            // kind but 0 gets the weather lines.
            lines += when {
                envelope == null -> listOf("Veri yok")
                kind == 0 -> precipitation(envelope, prefs)
                else -> weather(envelope, prefs)
            }
            // Added only when the lines came from the stored forecast, never after a fresh fetch.
            if (envelope != null && fetched == null) lines += "Çevrimdışı"
        }
        val column = LayoutElementBuilders.Column.Builder()
        lines.forEach { column.addContent(LayoutElementBuilders.Text.Builder().setText(it).build()) }
        return TileBuilders.Tile.Builder()
            .setResourcesVersion(RESOURCES_VERSION)
            .setFreshnessIntervalMillis(FRESHNESS_MILLIS)
            .setTileTimeline(TimelineBuilders.Timeline.fromLayoutElement(column.build()))
            .build()
    }

    /** The current weather with today's highest and lowest. */
    private fun weather(envelope: WeatherEnvelope, prefs: DisplayPreferences): List<String> {
        val current = envelope.data.current
        val daily = envelope.data.daily
        // Only the current temperature may show one decimal; the daily high and low always show
        // none.
        val decimals = if (prefs.showTempDecimals) 1 else 0
        return listOf(
            "${WidgetWorker.weatherEmoji(current.weatherCode, current.isDay)} ${formatTempShort(current.temperature, prefs.tempUnit, decimals)}",
            getWeatherDescription(current.weatherCode),
            "▲ ${formatTempShort(daily.temperatureMax.firstOrNull(), prefs.tempUnit, 0)}  ▼ ${formatTempShort(daily.temperatureMin.firstOrNull(), prefs.tempUnit, 0)}",
        )
    }

    /** Today's chance of precipitation, then each of the next hours' chance and amount. */
    private fun precipitation(envelope: WeatherEnvelope, prefs: DisplayPreferences): List<String> {
        val hourly = envelope.data.hourly
        val today = envelope.data.daily.rainProbability.firstOrNull()
        // Keeps at most four future hours. Each line is the time after the T ("…T14:00" gives
        // "14:00"), then the chance as "%40" or "--", then the formatted amount.
        val hours = futureHourIndices(hourly.time, envelope.data.timezone).take(HOURS).map { i ->
            val chance = hourly.rainProbability.getOrNull(i)?.let { "%$it" } ?: "--"
            "${hourly.time[i].substringAfter('T').take(5)}  $chance  ${formatPrecip(hourly.precipitation.getOrNull(i), prefs.precipUnit)}"
        }
        return listOf("🌧️ %${today ?: "--"}") + hours
    }

    companion object {
        /** The version of the tiles' resources, which name no images. */
        const val RESOURCES_VERSION = "1"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val FRESHNESS_MILLIS = 30 * 60 * 1000L
        private const val HOURS = 4
    }
}
