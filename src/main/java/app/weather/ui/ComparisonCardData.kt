package app.weather.ui

/** An explanation card's text: its title and what it says. */
data class ComparisonCardData(val title: String, val description: String)
