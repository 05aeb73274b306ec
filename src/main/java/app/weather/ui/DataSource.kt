/*
 * The map's two modes; MapMode is another name for the same enum.
 */
package app.weather.ui

/** What the map shows: the radar or a forecast model's layer. */
enum class DataSource { RADAR, FORECAST }

typealias MapMode = DataSource
