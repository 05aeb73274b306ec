/*
 * Adapts the forecast's composables to calls that carry a composer and change flags, each one
 * drawn through drawWith. Several functions reuse a plain composable's name, and those carry a
 * @JvmName so JVM callers see a distinct name. The two colour helpers return values from the
 * ColorScheme held by the composer's theme.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ixnenor.shared.CloudLocationNotifications
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.RainbowMinute
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.SupplementsData
import com.ixnenor.shared.WeatherEnvelope
import app.sync.AccountScreenLambdas
import u.erased

// The forecast's composables in the form WeatherContentLambda's bodies call them: with their
// composer and flags.

private fun Composer.scheme() = l(G.s0_2.a) as ColorScheme

/** [secondaryTextColor] of the composer's theme, packed. */
fun secondaryTextColor(composer: Composer): Long = composer.scheme().s

/** The accent of the composer's theme, packed. */
fun accentTextColor(composer: Composer): Long = composer.scheme().f

/**
 * JVM callers reach this overload as lightningSectionWith. The plain LightningSection inside draws
 * the section itself.
 */
@JvmName("lightningSectionWith")
fun LightningSection(envelope: WeatherEnvelope, lightning: LightningSummary, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    drawWith(composer, changed) { LightningSection(envelope, lightning, onClick, modifier) }

@JvmName("radarPanelWith")
fun RadarPanel(supplements: SupplementsData, onOpen: () -> Unit, onInfo: (Any?) -> Unit, composer: Composer, changed: Int) =
    drawWith(composer, changed) { RadarPanel(supplements, onOpen, onInfo) }

/** A place's notification state ([LocationCardActions]), as the forecast names it. */
fun MapCrashMessage(notifications: CloudLocationNotifications, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    drawWith(composer, changed) { LocationCardActions(notifications, onClick, modifier) }

/** The rain of [series] (nowcast minutes or radar hours) as bars, under [label]. */
fun drawRainForecast(series: List<*>, label: String, modifier: Modifier, composer: Composer, changed: Int) = drawWith(composer, changed) {
    Column(modifier) {
        // The element type picks the chart. If the first element is a RainbowMinute, the series is
        // drawn as the nowcast. Anything else, including an empty list, goes to ExtendedRainChart
        // with the series length as its count, an empty HourlyWeather and an empty Int list.
        if (series.firstOrNull() is RainbowMinute) NowcastRainChart(series, label) else ExtendedRainChart(series, series.size, HourlyWeather(), emptyList<Int>(), label)
    }
}

/** [content] with its two actions under it: [onPrimary] confirms, [onSecondary] dismisses. */
fun ActionsPanel(onPrimary: () -> Unit, onSecondary: () -> Unit, content: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
    drawWith(composer, changed) {
        Column {
            // content arrives as a two-argument function and is read as a no-argument composable,
            // then drawn above the buttons.
            content.erased<@androidx.compose.runtime.Composable () -> Unit>()()
            Row {
                // The confirm label is fixed text; the dismiss label comes from
                // AccountScreenLambdas kind 17.
                TextButton(onPrimary) { Text("Tamam") }
                TextButton(onSecondary, content = AccountScreenLambdas(17).erased())
            }
        }
    }

@JvmName("scoutPointCardWith")
fun ScoutPointCard(point: ScoutPoint, onDetail: () -> Unit, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
    drawWith(composer, changed) { ScoutPointCard(point, onDetail, onSelect) }
