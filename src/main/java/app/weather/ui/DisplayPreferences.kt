/*
 * Holds every user setting in one immutable data class with defaults, covering appearance, model
 * and refresh choice, units, notification times, quiet hours, alert thresholds and offline and
 * nowcast options. Two type aliases give the same class other names, so values of either alias are
 * interchangeable. Extension properties and an extra copy overload expose the four unit and
 * decimals fields under other names; they only read or rewrite the same fields, so both namings
 * always agree.
 */
package app.weather.ui

/**
 * The defaults are the state before setup, with setupCompleted false. The times are kept as
 * "HH:mm" strings and the quiet hours as whole hours; with start 22 and end 7 the default window
 * runs past midnight.
 */
data class DisplayPreferences(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val amoled: Boolean = false,
    val textScale: TextScale = TextScale.STANDARD,
    val easyReading: Boolean = false,
    val highContrast: Boolean = false,
    val reducedMotion: Boolean = false,
    val setupCompleted: Boolean = false,
    val primaryModel: String = "ixnenor-core",
    val refreshIntervalMinutes: Int = 10,
    val tempUnit: String = "c",
    val showTempDecimals: Boolean = true,
    val windUnit: String = "kmh",
    val precipUnit: String = "mm",
    val pressureUnit: String = "hpa",
    val notificationsEnabled: Boolean = true,
    val morningSummaryEnabled: Boolean = true,
    val morningTime: String = "08:00",
    val eveningSummaryEnabled: Boolean = true,
    val eveningTime: String = "20:00",
    val dndEnabled: Boolean = false,
    val dndStartHour: Int = 22,
    val dndEndHour: Int = 7,
    val alertRainEnabled: Boolean = true,
    val alertRainThreshold: Int = 40,
    val alertPrecipThreshold: Double = 5.0,
    val alertWindEnabled: Boolean = true,
    val alertWindThreshold: Int = 35,
    val alertGustThreshold: Int = 50,
    val alertFrostEnabled: Boolean = true,
    val alertFrostThreshold: Double = 2.0,
    val alertStormEnabled: Boolean = true,
    val alertHeatEnabled: Boolean = false,
    val alertHeatThreshold: Double = 35.0,
    val alertRadarEnabled: Boolean = true,
    val alertRadarQuotaSaver: Boolean = true,
    val offlinePreloadEnabled: Boolean = true,
    val preferredNowcastMode: String = "auto"
)

/** The display settings, as the forecast cards name them. */
typealias NotificationSettings = DisplayPreferences

/** The display settings, as the unit pickers name them. */
typealias WeatherSettings = DisplayPreferences

// The unit and decimals fields under the names the forecast cards and the unit pickers use.
val DisplayPreferences.temperatureUnit: String get() = tempUnit
val DisplayPreferences.windSpeedUnit: String get() = windUnit
val DisplayPreferences.precipitationUnit: String get() = precipUnit
val DisplayPreferences.decimalsEnabled: Boolean get() = showTempDecimals

/**
 * Calls that name temperatureUnit, windSpeedUnit, precipitationUnit or decimalsEnabled resolve
 * here, because the generated copy has no such parameters. Each one defaults to the current field,
 * so copy(decimalsEnabled = false) sets only showTempDecimals to false, keeps the three units and
 * leaves every other field as it was.
 */
fun DisplayPreferences.copy(
    temperatureUnit: String = tempUnit,
    windSpeedUnit: String = windUnit,
    precipitationUnit: String = precipUnit,
    decimalsEnabled: Boolean = showTempDecimals,
) = copy(tempUnit = temperatureUnit, windUnit = windSpeedUnit, precipUnit = precipitationUnit, showTempDecimals = decimalsEnabled)
