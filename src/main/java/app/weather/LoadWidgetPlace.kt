/*
 * Decodes the place cached for one widget id under widget:<id>; a missing or undecodable payload
 * yields null.
 */
package app.weather

import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherCodec

internal suspend fun loadWidgetPlace(repository: WeatherRepository2, widgetId: Int): Place? =
    repository.cache.get("widget:$widgetId")
        ?.payload
        ?.let { runCatching { WeatherCodec.decodePlace(it) }.getOrNull() }
