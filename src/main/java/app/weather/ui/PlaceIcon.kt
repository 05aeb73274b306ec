/*
 * Exposes the place-icon presets and the place card's layouts under the names the editor and the
 * cards use; the alias and getters only forward to LocationIconPreset and placeIcons.
 */
package app.weather.ui

/** An icon a saved place can be tagged with, and its name. */
typealias PlaceIcon = LocationIconPreset

val PlaceIcon.emoji: String get() = icon

/** The icons the place editor offers. */
val locationIconPresets: List<LocationIconPreset> get() = placeIcons

/** How PlaceCard lays out a place: as the hourly list's header, a search result or a saved place. */
enum class PlaceCardMode { HOURLY_HEADER, RECENT_SEARCH, SAVED_PLACE }
