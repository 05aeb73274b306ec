package app.weather.ui

/** An icon a saved place can be tagged with, and its name. */
data class PlaceIcon(val emoji: String, val label: String)

/** How PlaceCard lays out a place: as the hourly list's header, a search result or a saved place. */
enum class PlaceCardMode { HOURLY_HEADER, RECENT_SEARCH, SAVED_PLACE }
