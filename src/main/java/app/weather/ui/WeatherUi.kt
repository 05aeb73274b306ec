/*
 * Gives callers that hold a Composer entry points into composables: a single-series area chart, a
 * named icon, the loading item and the scout map. Each one wraps its content in a composable
 * lambda or in composer.compose and runs it with the caller's composer. The scout map keeps the
 * created WebView and any load error in remembered state. It shows either the page or the error
 * with a retry, and pushes changed inputs to the existing page through LoadMapSuspend.
 */
package app.weather.ui

import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.Place
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.TextButton
import android.webkit.WebView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.weatherNumber
import u.erased

/** Composables that the decompiled list items call with their composer. */
object WeatherUi {
    /** One series as an area chart: [label] with the value at [selectedIndex] in [unit], the curve below. */
    @JvmStatic
    fun ValueChart(values: List<Double?>, selectedIndex: Int, label: String, unit: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val lineColor = MaterialTheme.colorScheme.primary
            val gridColor = MaterialTheme.colorScheme.outlineVariant
            val known = values.filterNotNull().filter { it.isFinite() }
            val min = known.minOrNull() ?: 0.0
            val max = maxOf(known.maxOrNull() ?: 1.0, min + 1.0)
            Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // getOrNull turns an out-of-range index into a missing value instead of throwing.
                Text("$label · ${weatherNumber(values.getOrNull(selectedIndex), 1)} $unit", fontWeight = FontWeight.SemiBold)
                Canvas(Modifier.fillMaxWidth().height(120.dp)) {
                    // The drawer gets a copy of the values and the computed bounds, and it runs
                    // with the canvas's DrawScope as its receiver.
                    ChartCanvasDrawer(ArrayList(values), lineColor, selectedIndex, gridColor, min, max)(this)
                }
            }
        }
        content.erased<(Composer, Int) -> Unit>()(composer, changed)
    }

    /** The icon called [name] (NamedIcon), drawn with the caller's composer. */
    @JvmStatic
    fun NamedIcon(name: String, modifier: Modifier?, description: String?, composer: Composer, changed: Int, default: Int) =
        composer.compose { app.weather.ui.NamedIcon(name, modifier, description) }

    /** The forecast list's loading item. */
    @JvmField
    val LoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** The scout's map page (scout_map.html) with [points] around [place]; a lost page can be loaded again. */
    @JvmStatic
    fun ScoutMap(place: Place, points: List<ScoutPoint>, radiusKm: Int, bestId: String?, onPointClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose {
            val webView = remember { mutableStateOf<WebView?>(null) }
            val error = remember { mutableStateOf<String?>(null) }
            val message = error.value
            if (message == null) {
                // The factory receives the WebView and error states along with the map inputs, and
                // a null bestId is passed as an empty string.
                AndroidView(MapWebViewFactory(webView, error, place, points, radiusKm, bestId ?: "", onPointClick), Modifier.fillMaxWidth().height(300.dp))
                // New points go to the page that is already there.
                LaunchedEffect(place, points, radiusKm, bestId, block = LoadMapSuspend(place, points, radiusKm, bestId ?: "", webView, null).erased())
            } else {
                Text(message, color = MaterialTheme.colorScheme.error)
                // Clearing the error brings the map branch back, so AndroidView builds a new page.
                TextButton(onClick = { error.value = null }, content = ContentLambda1(7).erased())
            }
        }
}
