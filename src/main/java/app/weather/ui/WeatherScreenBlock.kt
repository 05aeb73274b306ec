/*
 * Draws one of many Compose content blocks from a single function-object class, chosen by the
 * integer kind. The composable invoke(scope) switches on kind and casts the three untyped slots to
 * whatever that branch needs. Callers must fill the slots in the order each branch reads them, and
 * a mismatch fails only at runtime with a ClassCastException. The secondary constructors fix that
 * order for kinds 9 and 7. The non-composable invoke(latitude, longitude, label) reads the kind-9
 * layout to turn a map point into a Place. Blocks nest: the fallback branch builds a kind-15
 * instance to draw cache statistics inside a card.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.ScoutSummary
import com.ixnenor.shared.SystemCache
import com.ixnenor.shared.SystemStatusData
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.WeatherFusionInfo
import com.ixnenor.shared.compassBearingArrow
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.windCardinal
import app.callbacks.ClickHandler
import java.util.Locale
import kotlin.math.abs
import u.bridged
import u.erased

/**
 * The three slots carry no type of their own. Their meaning depends entirely on kind, because
 * every branch below reinterprets first, second and third differently.
 */
class WeatherScreenBlock(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : @Composable (Any?) -> Unit {

    /**
     * Reorders its arguments into (viewModel, places, onPlaceSelected) and fixes kind 9, the
     * layout that invoke(latitude, longitude, label) casts back. The scope argument is accepted
     * but not stored.
     */
    constructor(places: List<Place>, scope: BoxWithConstraintsScope?, viewModel: MapViewModel, onPlaceSelected: ((Place) -> Unit)?) : this(viewModel, places, onPlaceSelected, 9)

    /**
     * Stores onFullscreen in second and openSourceDetail in third, which is the swapped order that
     * the kind-7 branch reads back.
     */
    constructor(data: ForecastState, openSourceDetail: (Boolean) -> Unit, onFullscreen: (String) -> Unit) : this(data, onFullscreen, openSourceDetail, 7)

    // Each kind is a separate content block sharing this one class.
    @Composable
    override fun invoke(scope: Any?) {
        // Casts to generic types such as List<Place> or function types are unchecked for their
        // type arguments, so a wrong element or parameter type surfaces later, at use, rather than
        // at the cast.
        when (kind) {
            0 -> {
                val selected = first as Place
                val locations = second as List<Place>
                val onPlaceSelected = third as (Place) -> Unit
                PlaceSelector(selected, locations, "Karşılaştırma konumu", onPlaceSelected)
            }
            1 -> {
                val selectStandardMode = first as () -> Unit
                val selectSatelliteMode = second as () -> Unit
                val dismiss = third as MutableState<Boolean>
                DropdownMenuItem({ Text("Standart") }, onClick = DismissAndInvoke(selectStandardMode, dismiss, 0))
                DropdownMenuItem({ Text("Uydu") }, onClick = DismissAndInvoke(selectSatelliteMode, dismiss, 1))
            }
            2 -> {
                val payload = first as WeatherEnvelope
                val settings = second as DisplayPreferences
                val showHourlyForecast = third as MutableState<Boolean>
                val daily = payload.data.daily
                renderDailyForecast(daily, settings, payload.data.timezone, StateSetterLambda(showHourlyForecast, 9))
            }
            3 -> {
                val payload = first as WeatherEnvelope
                val settings = second as DisplayPreferences
                val showExperimentalPanels = third as (Boolean) -> Unit
                showHourlyDetails(payload, settings.easyReading, showExperimentalPanels)
            }
            4 -> {
                val payload = first as WeatherEnvelope
                val data = second as ForecastState
                val openSourceDetail = third as (Boolean) -> Unit
                // Only the lightning summary is taken from ForecastState, and the last argument is
                // passed as null.
                LightningSection(payload, data.lightningSummary, LayerKeySelector(openSourceDetail, 21), null)
            }
            5 -> {
                val payload = first as WeatherEnvelope
                val settings = second as DisplayPreferences
                val requestAi = third as () -> Unit
                // Whether the life-guide part is enabled comes from the payload's feature flags,
                // not from the display preferences.
                WeatherSummary(payload, settings, requestAi, payload.meta.featureFlags.lifeGuideEnabled)
            }
            6 -> {
                val fusion = first as WeatherFusionInfo
                val data = second as ForecastState
                val onClick = third as () -> Unit
                // The badge takes the system status from ForecastState, while the fusion info
                // itself comes from the first slot.
                FusionScoreBadge(fusion, data.systemStatus, onClick)
            }
            7 -> {
                val data = first as ForecastState
                val openSourceDetail = third as (Boolean) -> Unit
                val onFullscreen = second as (String) -> Unit
                // Reads third before second to undo the swapped order written by the secondary
                // constructor.
                RadarPanel(data.supplements, LayerKeySelector(openSourceDetail, 24), onFullscreen)
            }
            8 -> {
                val tab = first as String
                val onTabChange = second as Int?
                val onClick = third as (Boolean) -> Unit
                // Requires scope to be a BoxWithConstraintsScope, and the measured maxWidth picks
                // the layout. At 400.dp (below 520.dp) the radar section and the full-width tabs
                // stack in a Column. At 600.dp they share one Row, where the radar section takes
                // the leftover width through weight and a 12.dp spacer separates it from the tabs.
                val maxWidth = (scope as BoxWithConstraintsScope).maxWidth
                if (maxWidth < 520.dp) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                        showRadarSection(tab, onTabChange)
                        showNavigationTabs(onClick, Modifier.fillMaxWidth(1.0f))
                    }
                } else {
                    Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        showRadarSection(tab, onTabChange, Modifier.weight(1.0f))
                        Spacer(Modifier.width(12.dp))
                        showNavigationTabs(onClick)
                    }
                }
            }
            10 -> {
                val data = first as ForecastState
                val viewModel = second as WeatherViewModel
                val query = third as MutableState<String>
                // Search is enabled only when the trimmed query has at least two characters and no
                // search is running. For example, " a " trims to "a" with length 1, so the button
                // stays disabled.
                val enabled = query.value.trim().length >= 2 && !data.searching
                // The click passes query.value as typed, not the trimmed text used for the enabled
                // check.
                Button({ viewModel.search(query.value) }, modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 52.dp), enabled = enabled, content = LocationButtonContent(data, 0))
            }
            11 -> {
                val onRequestLocationPermission = first as ClickHandler
                val hasLocationPermission = second as MutableState<Boolean>
                val useApproximateLocation = third as MutableState<Boolean>
                // The permission button is enabled only while permission has not yet been granted.
                val enabled = !hasLocationPermission.value
                // The lambda reads useApproximateLocation.value when clicked, so the choice made
                // at that moment is forwarded, not the value seen at composition.
                G.v2_2.j({ onRequestLocationPermission(useApproximateLocation.value) }, modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 48.dp), enabled = enabled, content = { LocationSettingsContent(hasLocationPermission as MutableState<Any?>, 7).invoke(this) })
                Text("Konumunuz yalnız isteğiniz üzerine alınır. Yaklaşık konum izni de kullanılabilir.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            12 -> {
                val best = first as ScoutPoint
                val viewModel = second as WeatherViewModel2
                val alternatives = third as ScoutSummary
                Column(modifier = Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text("🏆 EN İYİ KAÇIŞ NOKTASI", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp, fontWeight = K0.k_2.l)
                        // The score badge's background colour is derived from best.score by
                        // temperatureColor.
                        Surface(shape = RoundedCornerShape(8.dp), color = temperatureColor(best.score), content = { ScoreContent(best, 0)() })
                    }
                    // Prefers a non-blank name from locationName, and a null or blank result falls
                    // back to a generic number-one label. Both alternatives share the same suffix:
                    // exactly 0.0 km shows the centre text, and any other distance shows the
                    // bearing arrow, the distance formatted to one place and the cardinal
                    // direction.
                    val primaryCaption = locationName(best.lat, best.lon)?.takeIf { it.isNotBlank() }?.let { "⭐ #1 $it · ${if (best.distanceKm == 0.0) "Merkez" else "${compassBearingArrow(best.bearing)} ${weatherNumber(best.distanceKm, 1)} km (${windCardinal(best.bearing)})"}" } ?: "⭐ #1 Kaçış Noktası · ${if (best.distanceKm == 0.0) "Merkez" else "${compassBearingArrow(best.bearing)} ${weatherNumber(best.distanceKm, 1)} km (${windCardinal(best.bearing)})"}"
                    Text(primaryCaption, fontWeight = K0.k_2.j, style = MaterialTheme.typography.titleLarge)
                    // A null date is shown as the fixed "today" text instead.
                    Text("${best.coordinates} · ${best.date ?: "Bugün"} · ${best.expectedHours} saatlik değerlendirme", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    FlowRow(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { ScoreGuideGrid(alternatives) }
                    Button({ viewModel.selectPoint(best) }, modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 44.dp), content = BestPointButtonLabel)
                }
            }
            13 -> {
                val tempDelta = first as Double?
                val precipDelta = second as Double?
                val windDelta = third as Double?
                tempDelta?.let { Surface(shape = RoundedCornerShape(10.dp), color = Color(if (it >= 0.0) 0xFF10B981 else 0xFFEF4444).copy(alpha = 0.15f), content = DeltaLabel(it, 1)) }
                // Precipitation and wind badges appear only for strictly positive values, so 0.0
                // or a negative delta draws nothing.
                precipDelta?.takeIf { it > 0.0 }?.let { Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFFF59E0B).copy(alpha = 0.15f), content = DeltaLabel(it, 2)) }
                windDelta?.takeIf { it > 0.0 }?.let { Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFF06B6D4).copy(alpha = 0.15f), content = DeltaLabel(it, 3)) }
            }
            14 -> {
                val emoji = first as String
                val details = second as List<Pair<String, String>>
                val label = third as String
                // Takes the first pair whose key equals label. A missing key yields an empty
                // string, so the text ends right after the colon.
                val value = details.firstOrNull { it.first == label }?.second.orEmpty()
                // Requires scope to be a RowScope, where weight 1 lets the text take the row's
                // remaining width.
                Text("$emoji: $value", modifier = with(scope as RowScope) { Modifier.weight(1.0f) }, style = MaterialTheme.typography.labelLarge)
                InfoText("expand")
            }
            // Expects the slot layout that the fallback branch builds: a SystemCache followed by
            // two boolean states.
            15 -> renderCacheStatsCard(scope as ColumnScope)
            else -> {
                val systemStatus = first as SystemStatusData
                val details = second as MutableState<Boolean>
                val canExpandDetails = third as MutableState<Boolean>
                val cache = systemStatus.cache
                // The card body is a nested kind-15 block that receives the cache and both states
                // unchanged, so renderCacheStatsCard draws it.
                OutlinedCard(modifier = Modifier.fillMaxWidth(1.0f), shape = RoundedCornerShape(16.dp), content = { WeatherScreenBlock(cache, details, canExpandDetails, 15).invoke(this) })
            }
        }
    }

    // Reuses a known place within 0.005° of the point, otherwise builds an ad-hoc one from the coordinates.
    operator fun invoke(latitude: Double, longitude: Double, label: String) {
        val viewModel = first as MapViewModel
        val places = second as List<Place>
        val onPlaceSelected = third as ((Place) -> Unit)?
        val place = places.find { abs(it.lat - latitude) < 0.005 && abs(it.lon - longitude) < 0.005 } ?: Place(label.ifBlank { String.format(Locale.ROOT, "%.2f°, %.2f°", latitude, longitude) }, latitude, longitude, "auto", label.ifBlank { String.format(Locale.ROOT, "Koordinat: %.4f, %.4f", latitude, longitude) }, "📍")
        // runCatching swallows any exception from refreshLocation, so the callback still runs even
        // if the refresh throws.
        runCatching { viewModel.refreshLocation() }
        // A null callback means the place is resolved but delivered nowhere, and an exception
        // thrown by the callback is discarded.
        onPlaceSelected?.let { callback -> runCatching { callback(place) } }
    }

    @Composable
    private fun renderCacheStatsCard(scope: ColumnScope) {
        val cache = first as SystemCache
        val expanded = second as MutableState<Boolean>
        val exportDiagnostics = third as MutableState<Boolean>
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            // Four columns show the total, fresh, stale and expired counts. Outer columns align
            // start and end and the middle two centre, so SpaceBetween spreads them edge to edge.
            Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text("Toplam Girdi", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text("${cache.totalEntries} adet", fontSize = 16.sp, fontWeight = K0.k_2.j)
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Taze Veri", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text("${cache.fresh}", fontSize = 16.sp, color = Color(0xFF10B981), fontWeight = K0.k_2.j)
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Bayat (Stale)", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text("${cache.stale}", fontSize = 16.sp, color = Color(0xFFF59E0B), fontWeight = K0.k_2.j)
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    Text("Süresi Dolan", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text("${cache.expired}", fontSize = 16.sp, color = Color(0xFFEF4444), fontWeight = K0.k_2.j)
                }
            }
            // Clicking flips the third slot's state, and the button is disabled while the second
            // slot's state is true. The label block receives that second state.
            Button({ exportDiagnostics.value = !exportDiagnostics.value }, modifier = Modifier.fillMaxWidth(1.0f).height(42.dp), enabled = !expanded.value, shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(Color(0x22EF4444), Color(0xFFEF4444))
, border = BorderStroke(1.dp, Color(0xFFEF4444))
, content = { LocationSettingsContent(expanded as MutableState<Any?>, 9).invoke(this) })
        }
    }
}
