package app.weather.ui

/**
 * Only key, title, category, summary and details are required; scales default to empty and tip to
 * null.
 */
data class MeteorologicalTerm(
    val key: String,
    val title: String,
    val category: String,
    val summary: String,
    val details: String,
    val scales: List<SevereWeatherHistoryItem> = emptyList(),
    val tip: String? = null,
)
