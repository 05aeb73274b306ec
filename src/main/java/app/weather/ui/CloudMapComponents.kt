/*
 * Gives the map, glossary and settings screens one object of helpers. It runs scripts in a WebView
 * page, wraps content in the app's colour scheme, shows a glossary term in a dialog and sends
 * scout points to the map page as JSON. Every script call ends in evaluateScript, which does
 * nothing while the view is null, so callers may call before a page exists. The preference keys
 * are the same Key objects that FormComponents holds, so reads and writes through either name
 * reach the same stored entries.
 */
package app.weather.ui

import org.json.JSONObject
import org.json.JSONArray
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.Place
import android.webkit.WebView
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import u.erased

/** Runs [script] in the page of [webView]; nothing when there is no view yet. */
fun evaluateScript(webView: WebView?, script: String) {
    // The result callback is null, so whatever the script returns is discarded. The ?. turns a
    // missing view into a no-op rather than an error.
    webView?.evaluateJavascript(script, null)
}

/**
 * Composables and helpers of the map, glossary and settings screens, under the facade name their
 * callers use. The display settings' keys are FormComponents' keys under this name.
 */
object CloudMapComponents {
    /** The name of a data source; tapping it runs [onClick]. */
    @JvmStatic
    @Composable
    fun legendForSource(source: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(source) }
    }

    /**
     * Exposed as a static on the object so that callers going through CloudMapComponents reach the
     * same top-level function.
     */
    @JvmStatic
    fun evaluateScript(webView: WebView?, script: String) = app.weather.ui.evaluateScript(webView, script)

    /**
     * The app's theme around [content] (a composable lambda): the activity's dark colours on pure
     * black for [amoled], on dark grey otherwise, or light colours; text and outlines at full
     * contrast for [highContrast].
     */
    @Composable
    @JvmStatic
    fun MaterialThemeWrapper(darkTheme: Boolean, amoled: Boolean, highContrast: Boolean, content: Any) {
        // This scheme only supplies the grey surfaces. In the dark, non-amoled case the current
        // theme's scheme is kept and just its background and surface colours are swapped for
        // these.
        val grey = darkColorScheme()
        // The branch order matters: a light theme ignores amoled, so amoled only acts when
        // darkTheme is true. For example, darkTheme=false with amoled=true gives the plain light
        // scheme.
        var colors = when {
            !darkTheme -> lightColorScheme()
            amoled -> MaterialTheme.colorScheme
            else -> MaterialTheme.colorScheme.copy(
                background = grey.background, surface = grey.surface, surfaceVariant = grey.surfaceVariant, onSurfaceVariant = grey.onSurfaceVariant,
                surfaceContainer = grey.surfaceContainer,
            )
        }
        // High contrast is applied last, on top of whichever scheme was picked, by setting the
        // secondary text and both outline colours to onSurface.
        if (highContrast) colors = colors.copy(onSurfaceVariant = colors.onSurface, outline = colors.onSurface, outlineVariant = colors.onSurface)
        MaterialTheme(colorScheme = colors, content = content.erased())
    }

    /** The glossary's term [termKey], open with its scale levels; its toggle and a tap outside close it. */
    @Composable
    @JvmStatic
    fun TermDetailSheet(termKey: String, onDismiss: () -> Unit) {
        // If the key is missing, or its entry is not a MeteorologicalTerm, the function returns
        // before any dialog is drawn, so nothing shows and onDismiss is never called.
        val term = WeatherScales.metricsById[termKey] as? MeteorologicalTerm ?: return
        // The term opens expanded. The flag lives only while this sheet stays composed.
        val expanded = remember { mutableStateOf(true) }
        // The accent is the colour of the first scale level; a term with no levels falls back to
        // the theme's primary colour.
        val color = term.scales.firstOrNull()?.color ?: MaterialTheme.colorScheme.primary
        Dialog(onDismissRequest = onDismiss) {
            Card(colors = CardDefaults.cardColors(containerColor = Color(0xFF1E293B))) {
                TermCard(term.scales, color, term.category.uppercase(), term, expanded, onDismiss)()
            }
        }
    }

    /**
     * Each key is the same object FormComponents holds, not a new key with an equal name, so both
     * facades address one preference.
     */
    @JvmField val themeModeKey: Preferences.Key<String> = FormComponents.themeModeKey
    @JvmField val amoledKey: Preferences.Key<Boolean> = FormComponents.amoledKey
    @JvmField val textScaleKey: Preferences.Key<String> = FormComponents.textScaleKey
    @JvmField val easyReadingKey: Preferences.Key<Boolean> = FormComponents.easyReadingKey
    @JvmField val highContrastKey: Preferences.Key<Boolean> = FormComponents.highContrastKey
    @JvmField val reducedMotionKey: Preferences.Key<Boolean> = FormComponents.reducedMotionKey
    @JvmField val setupCompletedKey: Preferences.Key<Boolean> = FormComponents.setupCompletedKey
    @JvmField val primaryModelKey: Preferences.Key<String> = FormComponents.primaryModelKey
    @JvmField val refreshIntervalMinutesKey: Preferences.Key<Int> = FormComponents.refreshIntervalMinutesKey
    @JvmField val tempUnitKey: Preferences.Key<String> = FormComponents.tempUnitKey
    @JvmField val showTempDecimalsKey: Preferences.Key<Boolean> = FormComponents.showTempDecimalsKey
    @JvmField val windUnitKey: Preferences.Key<String> = FormComponents.windUnitKey
    @JvmField val precipUnitKey: Preferences.Key<String> = FormComponents.precipUnitKey
    @JvmField val pressureUnitKey: Preferences.Key<String> = FormComponents.pressureUnitKey
    @JvmField val notificationsEnabledKey: Preferences.Key<Boolean> = FormComponents.notificationsEnabledKey
    @JvmField val morningSummaryEnabledKey: Preferences.Key<Boolean> = FormComponents.morningSummaryEnabledKey
    @JvmField val morningTimeKey: Preferences.Key<String> = FormComponents.morningTimeKey
    @JvmField val eveningSummaryEnabledKey: Preferences.Key<Boolean> = FormComponents.eveningSummaryEnabledKey
    @JvmField val eveningTimeKey: Preferences.Key<String> = FormComponents.eveningTimeKey
    @JvmField val dndEnabledKey: Preferences.Key<Boolean> = FormComponents.dndEnabledKey
    @JvmField val dndStartHourKey: Preferences.Key<Int> = FormComponents.dndStartHourKey
    @JvmField val dndEndHourKey: Preferences.Key<Int> = FormComponents.dndEndHourKey
    @JvmField val alertRainEnabledKey: Preferences.Key<Boolean> = FormComponents.alertRainEnabledKey
    @JvmField val alertRainThresholdKey: Preferences.Key<Int> = FormComponents.alertRainThresholdKey
    @JvmField val alertPrecipThresholdKey: Preferences.Key<Double> = FormComponents.alertPrecipThresholdKey
    @JvmField val alertWindEnabledKey: Preferences.Key<Boolean> = FormComponents.alertWindEnabledKey
    @JvmField val alertWindThresholdKey: Preferences.Key<Int> = FormComponents.alertWindThresholdKey
    @JvmField val alertGustThresholdKey: Preferences.Key<Int> = FormComponents.alertGustThresholdKey
    @JvmField val alertFrostEnabledKey: Preferences.Key<Boolean> = FormComponents.alertFrostEnabledKey
    @JvmField val alertFrostThresholdKey: Preferences.Key<Double> = FormComponents.alertFrostThresholdKey
    @JvmField val alertStormEnabledKey: Preferences.Key<Boolean> = FormComponents.alertStormEnabledKey
    @JvmField val alertHeatEnabledKey: Preferences.Key<Boolean> = FormComponents.alertHeatEnabledKey
    @JvmField val alertHeatThresholdKey: Preferences.Key<Double> = FormComponents.alertHeatThresholdKey
    @JvmField val alertRadarEnabledKey: Preferences.Key<Boolean> = FormComponents.alertRadarEnabledKey
    @JvmField val alertRadarQuotaSaverKey: Preferences.Key<Boolean> = FormComponents.alertRadarQuotaSaverKey
    @JvmField val offlinePreloadEnabledKey: Preferences.Key<Boolean> = FormComponents.offlinePreloadEnabledKey
    @JvmField val preferredNowcastModeKey: Preferences.Key<String> = FormComponents.preferredNowcastModeKey

    /** Hands the scout's [points] to its page: each one's id, place and score, the searched radius and the best one. */
    @JvmStatic
    fun pushPointsToMap(webView: WebView?, place: Place, points: List<*>, radiusKm: Int, bestId: String) {
        // Every element must be a ScoutPoint; any other element makes the cast throw before
        // anything is sent to the page.
        val list = JSONArray(points.map { p ->
            p as ScoutPoint
            // A point without a score is written as JSON null rather than left out, so every
            // object carries the same four fields.
            JSONObject().put("id", p.id).put("lat", p.lat).put("lon", p.lon).put("score", p.score ?: JSONObject.NULL)
        })
        // The point list and bestId both go through JSONObject.quote, so the page receives them as
        // string literals, and the list arrives as a JSON string it must parse. The radius is
        // inlined as a number. The window.setPoints && guard makes the call a no-op while the page
        // has not yet defined that function.
        evaluateScript(webView, "window.setPoints && window.setPoints(${JSONObject.quote(list.toString())}, $radiusKm, ${JSONObject.quote(bestId)});")
    }
}
