/*
 * Saves a renamed, trimmed copy of a place and also replaces the selected place when its key
 * matches.
 */
package app.weather

import com.ixnenor.shared.Place

internal suspend fun renamePlace(
    repository: WeatherRepository2,
    place: Place,
    name: String,
    icon: String?
) {
    val nextPlace = place.copy(
        name = name.trim(),
        icon = (icon ?: place.icon)?.trim()?.takeIf { it.isNotBlank() } ?: "\uD83D\uDCCD"
    )
    repository.savePlace(nextPlace)
    if (repository.selectedPlace()?.key == place.key) {
        repository.updateSelectedPlace(nextPlace)
    }
}
