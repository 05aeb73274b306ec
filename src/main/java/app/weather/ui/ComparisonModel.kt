/*
 * Describes one chart parameter as plain fields. A null minValue or maxValue means that bound is
 * not fixed. StandardForecastChartParameter is this same class under another name.
 */
package app.weather.ui

/**
 * One parameter of the model comparison charts: the forecast field it reads, its title, unit and
 * emoji, and the fixed axis bounds it has, if any.
 */
class ComparisonModel(
    @JvmField val parameter: String,
    @JvmField val label: String,
    @JvmField val unit: String,
    @JvmField val emoji: String,
    @JvmField val minValue: Double? = null,
    @JvmField val maxValue: Double? = null,
)

typealias StandardForecastChartParameter = ComparisonModel
