/*
 * Collects the settings' DataStore keys and small UI helpers that the weather screens share.
 * Several helpers only forward to other composables (NamedIcon, temperatureLabel,
 * WeatherUi.NamedIcon), or wrap a composable body in drawWith with the caller's Composer and
 * changed flags. The chart helpers map a point's index to x and its value to y, with y growing
 * downward so that max sits at the top margin. On a 228-pixel-wide area chart with five values,
 * index 2 gives 14 + 200 × 2/4 = 114, and a single value sits at the centre. The formatters print
 * "--" for a null value.
 */
package app.weather.ui

import u.erased
import androidx.compose.foundation.lazy.LazyItemScope
import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixnenor.shared.weatherNumber

/** The keys of the display settings in the "app_display" store, one per DisplayPreferences field. */
object FormComponents {
    /**
     * Each key is found by its name string alone, so changing a string orphans the value already
     * saved under it. Two keys with the same string would share one entry. A key's Kotlin type
     * should stay what was written before, because a stored value is read back as the key's type.
     */
    @JvmField val themeModeKey: Preferences.Key<String> = stringPreferencesKey("theme_mode")
    @JvmField val amoledKey: Preferences.Key<Boolean> = booleanPreferencesKey("amoled")
    /**
     * Text scale is kept as a String, not as a number, so readers get text rather than a float.
     */
    @JvmField val textScaleKey: Preferences.Key<String> = stringPreferencesKey("text_scale")
    @JvmField val easyReadingKey: Preferences.Key<Boolean> = booleanPreferencesKey("easy_reading")
    @JvmField val highContrastKey: Preferences.Key<Boolean> = booleanPreferencesKey("high_contrast")
    @JvmField val reducedMotionKey: Preferences.Key<Boolean> = booleanPreferencesKey("reduced_motion")
    /**
     * A plain Boolean key: before anything is written, a read of it returns null rather than
     * false.
     */
    @JvmField val setupCompletedKey: Preferences.Key<Boolean> = booleanPreferencesKey("setup_completed")
    @JvmField val primaryModelKey: Preferences.Key<String> = stringPreferencesKey("primary_model")
    /**
     * The interval is whole minutes as an Int, so a fractional interval can't be stored here.
     */
    @JvmField val refreshIntervalMinutesKey: Preferences.Key<Int> = intPreferencesKey("refresh_interval_minutes")
    @JvmField val tempUnitKey: Preferences.Key<String> = stringPreferencesKey("temp_unit")
    @JvmField val showTempDecimalsKey: Preferences.Key<Boolean> = booleanPreferencesKey("show_temp_decimals")
    @JvmField val windUnitKey: Preferences.Key<String> = stringPreferencesKey("wind_unit")
    @JvmField val precipUnitKey: Preferences.Key<String> = stringPreferencesKey("precip_unit")
    @JvmField val pressureUnitKey: Preferences.Key<String> = stringPreferencesKey("pressure_unit")
    /**
     * Notifications, each summary and each alert have their own flag, so turning this one off
     * leaves the others' saved values untouched.
     */
    @JvmField val notificationsEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("notifications_enabled")
    @JvmField val morningSummaryEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("morning_summary_enabled")
    /**
     * Like eveningTimeKey, the time is kept as a String, whose format is set by the code that
     * writes it.
     */
    @JvmField val morningTimeKey: Preferences.Key<String> = stringPreferencesKey("morning_time")
    @JvmField val eveningSummaryEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("evening_summary_enabled")
    @JvmField val eveningTimeKey: Preferences.Key<String> = stringPreferencesKey("evening_time")
    @JvmField val dndEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("dnd_enabled")
    /**
     * Start and end are whole hours, kept as two separate Int keys.
     */
    @JvmField val dndStartHourKey: Preferences.Key<Int> = intPreferencesKey("dnd_start_hour")
    @JvmField val dndEndHourKey: Preferences.Key<Int> = intPreferencesKey("dnd_end_hour")
    @JvmField val alertRainEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_rain_enabled")
    /**
     * The rain threshold is an Int while the precipitation threshold below is a Double, so the two
     * are written with different key types.
     */
    @JvmField val alertRainThresholdKey: Preferences.Key<Int> = intPreferencesKey("alert_rain_threshold")
    @JvmField val alertPrecipThresholdKey: Preferences.Key<Double> = doublePreferencesKey("alert_precip_threshold")
    @JvmField val alertWindEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_wind_enabled")
    /**
     * The wind and gust thresholds are both Int keys, so only whole values are kept.
     */
    @JvmField val alertWindThresholdKey: Preferences.Key<Int> = intPreferencesKey("alert_wind_threshold")
    @JvmField val alertGustThresholdKey: Preferences.Key<Int> = intPreferencesKey("alert_gust_threshold")
    @JvmField val alertFrostEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_frost_enabled")
    /**
     * The frost and heat thresholds are Double keys, so fractional degrees survive a save.
     */
    @JvmField val alertFrostThresholdKey: Preferences.Key<Double> = doublePreferencesKey("alert_frost_threshold")
    @JvmField val alertStormEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_storm_enabled")
    @JvmField val alertHeatEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_heat_enabled")
    @JvmField val alertHeatThresholdKey: Preferences.Key<Double> = doublePreferencesKey("alert_heat_threshold")
    @JvmField val alertRadarEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_radar_enabled")
    @JvmField val alertRadarQuotaSaverKey: Preferences.Key<Boolean> = booleanPreferencesKey("alert_radar_quota_saver")
    @JvmField val offlinePreloadEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("offline_preload_enabled")
    @JvmField val preferredNowcastModeKey: Preferences.Key<String> = stringPreferencesKey("preferred_nowcast_mode")

    /** The chip of the daily summary card's header, which opens its details. */
    fun summaryChip(): @Composable () -> Unit = {
        Text("Detaylar", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = accentColor(), fontSize = 11.sp)
    }

    /** The icon called [name] (NamedIcon). */
    @Composable
    fun infoText(name: String, modifier: Modifier?, description: String?) = NamedIcon(name, modifier, description)

    /** [temperatureLabel] under the names the hour columns pass. */
    fun formatTemperature(
        temp: Double?, unit: String, scale: Int, largeFont: TextUnit, mediumFont: TextUnit, smallFont: TextUnit, color: Color,
        fontWeight: FontWeight,
    ) = temperatureLabel(temp, unit, scale, largeFont, mediumFont, smallFont, color, fontWeight)

    /** A map page's WebView settings: its script and storage. */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        // JavaScript is off by default in a WebView, and without this line the page's scripts
        // don't run. The SuppressLint annotation only silences lint's warning about enabling it.
        webView.settings.javaScriptEnabled = true
        // DOM storage is also off by default; turning it on lets the page's scripts use
        // localStorage and sessionStorage.
        webView.settings.domStorageEnabled = true
    }

    /** A small spinner of [color]. */
    @JvmStatic
    fun loadingIndicator(color: Color, modifier: Modifier?, composer: Composer, changed: Int) = drawWith(composer, changed) {
        // A null modifier falls back to an 18 dp size. A caller's modifier replaces that fallback
        // whole, so it must bring its own size. The stroke is always 2 dp.
        CircularProgressIndicator(modifier ?: Modifier.size(18.dp), color, strokeWidth = 2.dp)
    }

    /** A chevron pointing to [position], drawn by IconDrawer. */
    @JvmStatic
    fun chevron(position: IconPosition, color: Color, modifier: Modifier?, composer: Composer, changed: Int) = drawWith(composer, changed) {
        // size(24.dp) comes after the caller's modifier, so the canvas is 24 dp square unless an
        // earlier size in that modifier constrains it first. A null modifier gives just the 24 dp.
        // A new IconDrawer is built on each draw and invoked on the canvas's DrawScope.
        Canvas((modifier ?: Modifier).size(24.dp)) { IconDrawer(position, color, 0)(this) }
    }

    /** The icon called [name] (NamedIcon), described by [description]. */
    @JvmStatic
    fun namedIcon(name: String, modifier: Modifier?, description: String, composer: Composer, changed: Int, default: Int) =
        WeatherUi.NamedIcon(name, modifier, description, composer, changed, default)

    /** One data source: its icon, name, provider and what it gives. */
    @JvmStatic
    fun sourceRow(icon: String, title: String, provider: String, description: String, composer: Composer, changed: Int) =
        drawWith(composer, changed) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(icon)
                Column {
                    Text(title, style = MaterialTheme.typography.titleSmall)
                    Text(provider, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                    Text(description, style = MaterialTheme.typography.bodySmall)
                }
            }
        }

    /** The data sources' summary: the server fusion note. */
    @JvmField
    val dataSourcesSummary: Any = RadarPanelContent(8)

    /** x of point [index] of an area chart, between 14-pixel margins. */
    @JvmStatic
    fun areaChartX(scope: DrawScope, values: List<*>, index: Int): Float =
        14f + (scope.size.width - 28f) * (if (values.size > 1) index / (values.size - 1f) else 0.5f)

    /** y of [value] on an area chart from [min] (bottom) to [max] (top), between 18-pixel margins. */
    @JvmStatic
    fun areaChartY(scope: DrawScope, min: Double, max: Double, value: Double): Float =
        (scope.size.height - 18f - (scope.size.height - 36f) * ((value - min) / (max - min))).toFloat()

    /** x of point [index] of a dot chart, across the full width. */
    @JvmStatic
    fun dotChartX(scope: DrawScope, values: List<*>, index: Int): Float =
        scope.size.width * (if (values.size > 1) index / (values.size - 1f) else 0.5f)

    /** y of [value] on a dot chart, between 16-pixel margins. */
    @JvmStatic
    fun dotChartY(scope: DrawScope, min: Double, max: Double, value: Double): Float =
        (scope.size.height - 16f - (scope.size.height - 32f) * ((value - min) / (max - min))).toFloat()

    /** A whole number with [suffix], or "--" without a value. */
    @JvmStatic
    fun formatWithSuffix(value: Double?, suffix: String): String = if (value == null) "--" else weatherNumber(value) + suffix

    /** A share as "%40", or "--" without a value. */
    @JvmStatic
    fun formatPercent(value: Double?): String = if (value == null) "--" else "%" + weatherNumber(value)

    /** The header above a scout point's hours. */
    @JvmField
    val hoursHeaderItem: @Composable LazyItemScope.() -> Unit = ContentLambda1(10).erased()
}
