// DataStore's own state classes are internal to it; kind 0 below is DataStore's code.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.settings.store

import app.weather.ui.ContrastLevel
import app.weather.ui.DisplayPreferences
import app.weather.ui.FormComponents
import app.weather.ui.SettingsFlow
import app.weather.ui.ThemeMode
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 unwraps store states; kind 1 maps stored preferences to DisplayPreferences.
class SettingsMapper private constructor(
    private val kind: Int,
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * Kind 0 is used by SettingsCollectLambda to wrap the collector that receives the unwrapped
     * values.
     */
    constructor(upstream: FlowCollector<Any?>) : this(0, upstream)

    /**
     * Selects kind 1, so every value emitted into this mapper must be a ParamSink.
     */
    constructor(upstream: FlowCollector<Any?>, source: SettingsFlow) : this(1, upstream)

    /**
     * Dispatches on the kind fixed at construction, and any kind other than 0 takes the
     * preferences branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An unchecked cast, so a value that is not a StoreState throws ClassCastException
                // before anything is emitted.
                val state = value as StoreState<*>
                // On the SettingsCollectLambda path, takeWhile stops before a closed state can
                // reach this point.
                when (state) {
                    is StoreData -> upstream.emit(state.value)
                    is StoreFailure -> throw state.error
                    is StoreUnset, is StoreClosed -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            else -> {
                // Throws ClassCastException if the incoming value is not a ParamSink.
                val prefs = value as ParamSink
                // A safe cast, so a missing key or a non-String value gives null, which then falls
                // back to SYSTEM.
                val themeStr = prefs[FormComponents.themeModeKey] as? String
                // valueOf throws on unknown names, and runCatching turns that into SYSTEM; for
                // example "sepia" gives SYSTEM.
                val rawTheme = runCatching { ThemeMode.valueOf(themeStr ?: "SYSTEM") }.getOrDefault(ThemeMode.SYSTEM)
                // A stored AMOLED theme becomes DARK, and the AMOLED choice is carried by the
                // separate amoled flag instead.
                val theme = if (rawTheme == ThemeMode.AMOLED) ThemeMode.DARK else rawTheme

                // An explicit amoled Boolean wins; if it is absent, amoled is true only when the
                // stored theme string is exactly "AMOLED". For example, theme "AMOLED" with no
                // amoled key gives theme DARK and amoled true.
                val amoled = prefs[FormComponents.amoledKey] as Boolean?
                    ?: (prefs[FormComponents.themeModeKey] == "AMOLED")

                // The text scale key is parsed as a ContrastLevel name, and unknown or missing
                // names give STANDARD.
                val contrastStr = prefs[FormComponents.textScaleKey] as? String
                val contrast = runCatching { ContrastLevel.valueOf(contrastStr ?: "STANDARD") }.getOrDefault(ContrastLevel.STANDARD)

                // From here on, the reads use plain casts to nullable types: a missing key takes
                // the default after ?:, but a stored value of another type throws
                // ClassCastException.
                val easyReading  = prefs[FormComponents.easyReadingKey]  as Boolean? ?: false
                val highContrast = prefs[FormComponents.highContrastKey] as Boolean? ?: false
                val reducedMotion = prefs[FormComponents.reducedMotionKey] as Boolean? ?: false
                val setupCompleted = prefs[FormComponents.setupCompletedKey] as Boolean? ?: false
                val primaryModel = prefs[FormComponents.primaryModelKey] as String? ?: "ixnenor-core"
                // Defaults to 10 when unset, and the value is not range-checked here.
                val refreshMinimum = prefs[FormComponents.refreshIntervalMinutesKey] as Int? ?: 10
                val tempUnit = prefs[FormComponents.tempUnitKey] as String? ?: "c"
                val tempDecimals = prefs[FormComponents.showTempDecimalsKey] as Boolean? ?: true
                val windUnit = prefs[FormComponents.windUnitKey] as String? ?: "kmh"
                val precipUnit = prefs[FormComponents.precipUnitKey] as String? ?: "mm"
                val pressureUnit = prefs[FormComponents.pressureUnitKey] as String? ?: "hpa"
                val notificationsEnabled = prefs[FormComponents.notificationsEnabledKey] as Boolean? ?: true
                val morningEnabled = prefs[FormComponents.morningSummaryEnabledKey] as Boolean? ?: true
                // Times stay as strings and are neither parsed nor validated here.
                val morningTime = prefs[FormComponents.morningTimeKey] as String? ?: "08:00"
                val eveningEnabled = prefs[FormComponents.eveningSummaryEnabledKey] as Boolean? ?: true
                val eveningTime = prefs[FormComponents.eveningTimeKey] as String? ?: "20:00"
                val dndEnabled = prefs[FormComponents.dndEnabledKey] as Boolean? ?: false
                // Quiet hours default to 22 through 7, and start is not compared with end, so a
                // range that wraps past midnight passes through as it is.
                val dndStart = prefs[FormComponents.dndStartHourKey] as Int? ?: 22
                val dndEnd = prefs[FormComponents.dndEndHourKey] as Int? ?: 7
                val rainAlert = prefs[FormComponents.alertRainEnabledKey] as Boolean? ?: true
                val rainThresh = prefs[FormComponents.alertRainThresholdKey] as Int? ?: 40
                // Double keys need a stored Double, so an Int stored under them fails the cast
                // rather than widening.
                val mmThresh = prefs[FormComponents.alertPrecipThresholdKey] as Double? ?: 5.0
                val windAlert = prefs[FormComponents.alertWindEnabledKey] as Boolean? ?: true
                val windThresh = prefs[FormComponents.alertWindThresholdKey] as Int? ?: 35
                val gustThresh = prefs[FormComponents.alertGustThresholdKey] as Int? ?: 50
                val frostAlert = prefs[FormComponents.alertFrostEnabledKey] as Boolean? ?: true
                val frostThresh = prefs[FormComponents.alertFrostThresholdKey] as Double? ?: 2.0
                val stormAlert = prefs[FormComponents.alertStormEnabledKey] as Boolean? ?: true
                val heatAlert = prefs[FormComponents.alertHeatEnabledKey] as Boolean? ?: false
                val heatThresh = prefs[FormComponents.alertHeatThresholdKey] as Double? ?: 35.0
                val radarAlert = prefs[FormComponents.alertRadarEnabledKey] as Boolean? ?: true
                val radarQuota = prefs[FormComponents.alertRadarQuotaSaverKey] as Boolean? ?: true
                val offlinePreload = prefs[FormComponents.offlinePreloadEnabledKey] as Boolean? ?: true
                // The mode string is passed through unchecked, with "auto" as the default.
                val preferredNowcastMode = prefs[FormComponents.preferredNowcastModeKey] as String? ?: "auto"

                // Exactly one DisplayPreferences is emitted per incoming preferences value, with
                // every field filled from either the store or a default.
                upstream.emit(
                    DisplayPreferences(
                        themeMode = theme,
                        amoled = amoled,
                        textScale = contrast,
                        easyReading = easyReading,
                        highContrast = highContrast,
                        reducedMotion = reducedMotion,
                        setupCompleted = setupCompleted,
                        primaryModel = primaryModel,
                        refreshIntervalMinutes = refreshMinimum,
                        tempUnit = tempUnit,
                        showTempDecimals = tempDecimals,
                        windUnit = windUnit,
                        precipUnit = precipUnit,
                        pressureUnit = pressureUnit,
                        notificationsEnabled = notificationsEnabled,
                        morningSummaryEnabled = morningEnabled,
                        morningTime = morningTime,
                        eveningSummaryEnabled = eveningEnabled,
                        eveningTime = eveningTime,
                        dndEnabled = dndEnabled,
                        dndStartHour = dndStart,
                        dndEndHour = dndEnd,
                        alertRainEnabled = rainAlert,
                        alertRainThreshold = rainThresh,
                        alertPrecipThreshold = mmThresh,
                        alertWindEnabled = windAlert,
                        alertWindThreshold = windThresh,
                        alertGustThreshold = gustThresh,
                        alertFrostEnabled = frostAlert,
                        alertFrostThreshold = frostThresh,
                        alertStormEnabled = stormAlert,
                        alertHeatEnabled = heatAlert,
                        alertHeatThreshold = heatThresh,
                        alertRadarEnabled = radarAlert,
                        alertRadarQuotaSaver = radarQuota,
                        offlinePreloadEnabled = offlinePreload,
                        preferredNowcastMode = preferredNowcastMode,
                    )
                )
            }
        }
    }
}
