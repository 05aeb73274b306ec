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
) {
    /**
     * The form WeatherScales' Java calls with a default mask: bit 5 leaves [scales] empty, bit 6
     * leaves [tip] null.
     */
    constructor(key: String, title: String, category: String, summary: String, details: String, scales: List<SevereWeatherHistoryItem>?, mask: Int) :
        this(key, title, category, summary, details, if (mask and 32 != 0) emptyList() else scales.orEmpty(), null)
}

/** A term's scale step, as the glossary names it. */
typealias SevereWeatherHistoryItem = ScaleLevel

/** A term as the glossary card shows it: [icon] and [headline] split from its title. */
typealias ForecastResponse = MeteorologicalTerm

val MeteorologicalTerm.icon: String get() = title.substringBefore(' ')
val MeteorologicalTerm.headline: String get() = title.substringAfter(' ')
val MeteorologicalTerm.description: String get() = summary
