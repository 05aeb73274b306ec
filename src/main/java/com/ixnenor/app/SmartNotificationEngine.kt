/*
 * Checks the selected place's forecast for the coming hours against the user's alert settings and
 * posts at most one notification for each distinct alert text. The settings are read first, and
 * the check stops before any forecast is loaded when notifications are off or the current hour
 * falls in an enabled quiet window. The posted text is stored in shared preferences together with
 * the place key and the date, so a repeated run with the same result stays silent.
 */
package com.ixnenor.app

import android.content.Context
import app.notify.sync.NotificationHelper
import app.weather.ForecastLoader
import app.weather.WeatherRepository2
import app.weather.ui.DataStoreHolder
import com.ixnenor.shared.futureHourIndices
import com.ixnenor.shared.weatherNumber
import java.time.LocalTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * The start-up check of MainActivity: the selected place's stored forecast for the next 12 hours
 * against the user's alert thresholds. A crossed threshold posts one "alerts" notification; the
 * same alerts are not posted twice for a place and day.
 */
object SmartNotificationEngine {
    suspend fun runCheck(context: Context) {
        val settings = DataStoreHolder(context).data.first()
        if (!settings.notificationsEnabled) return
        val hour = LocalTime.now().hour
        // A start after the end wraps past midnight: start 22 and end 7 make hours 22, 23 and 0 to
        // 6 quiet; otherwise the window runs from start, inclusive, to end, exclusive, and equal
        // hours quiet nothing.
        val quiet = if (settings.dndStartHour > settings.dndEndHour) {
            hour >= settings.dndStartHour || hour < settings.dndEndHour
        } else {
            hour in settings.dndStartHour until settings.dndEndHour
        }
        // The quiet window counts only when do-not-disturb is enabled.
        if (settings.dndEnabled && quiet) return
        val repository = WeatherRepository2(context)
        val place = repository.selectedPlace() ?: return
        // ForecastLoader runs as the coroutineScope block; a null result ends the check.
        val forecast = coroutineScope(ForecastLoader(null, place, repository)) ?: return
        val hourly = forecast.data.hourly
        // Takes at most the first 12 upcoming hours; if fewer remain, only those are checked.
        val hours = futureHourIndices(hourly.time, forecast.data.timezone).take(12)
        // Missing indices and null values are skipped, so a window with no values gives null and
        // raises no alert.
        fun max(series: List<Double?>) = hours.mapNotNull { series.getOrNull(it) }.maxOrNull()
        fun min(series: List<Double?>) = hours.mapNotNull { series.getOrNull(it) }.minOrNull()
        val rainChance = hours.mapNotNull { hourly.rainProbability.getOrNull(it) }.maxOrNull()
        val rain = max(hourly.precipitation)
        val wind = max(hourly.windSpeed)
        val gust = max(hourly.windGust)
        val low = min(hourly.temperature)
        val high = max(hourly.temperature)
        val alerts = buildList {
            // Every threshold is inclusive: a wind maximum of 50 against a threshold of 50 raises
            // the alert, and frost compares the minimum with <=.
            if (settings.alertRainEnabled && rainChance != null && rainChance >= settings.alertRainThreshold) add("yağış olasılığı %$rainChance")
            if (settings.alertRainEnabled && rain != null && rain >= settings.alertPrecipThreshold) add("saatlik yağış ${weatherNumber(rain, 1)} mm")
            if (settings.alertWindEnabled && wind != null && wind >= settings.alertWindThreshold) add("rüzgâr ${weatherNumber(wind)} km/sa")
            if (settings.alertWindEnabled && gust != null && gust >= settings.alertGustThreshold) add("hamle ${weatherNumber(gust)} km/sa")
            if (settings.alertFrostEnabled && low != null && low <= settings.alertFrostThreshold) add("don riski (${weatherNumber(low, 1)}°)")
            if (settings.alertHeatEnabled && high != null && high >= settings.alertHeatThreshold) add("aşırı sıcak (${weatherNumber(high, 1)}°)")
            // Weather codes 95 through 99 in any checked hour count as a storm.
            if (settings.alertStormEnabled && hours.any { hourly.weatherCode.getOrNull(it) in 95..99 }) add("gök gürültülü fırtına")
        }
        // Every alert needs at least one checked hour, so past this point hours has a first
        // element for the stamp.
        if (alerts.isEmpty()) return
        val body = "${place.name}: önümüzdeki 12 saatte " + alerts.joinToString(", ") + "."
        val prefs = context.getSharedPreferences("ixnenor_sync", Context.MODE_PRIVATE)
        // The date part is the first 10 characters of the first hour's time, so the same text for
        // the same place posts again on a new day.
        val stamp = "${place.key}|${hourly.time.getOrNull(hours.first())?.take(10)}|$body"
        // Only the last stamp is kept, so two texts that alternate are each posted every time.
        if (prefs.getString("smart_last", null) == stamp) return
        // The id comes from the stamp's hash, so a new text usually gets its own notification
        // instead of replacing the previous one.
        NotificationHelper.showNotification(context, stamp.hashCode(), "alerts", "IxneNor · Meteorolojik Uyarı", body, place.key, "smart_alert")
        // Saved only after posting; apply writes to disk in the background.
        prefs.edit().putString("smart_last", stamp).apply()
    }
}
