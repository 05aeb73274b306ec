/*
 * Builds the scout screen's pieces. These cover a reverse-geocoded place name, point summaries and
 * cards, the option dropdowns and panel, and the items ComparisonContent stacks into the scout
 * list. Most items read the scout's ScoutState through a State and act through the
 * LocationRepository passed in, so they redraw whenever the scout publishes a new state. The
 * aliases and extension getters expose ScoutState and its handlers under the names the options
 * panel uses, storing nothing of their own.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.callbacks.ScoutConfig
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.ScoutSummary
import com.ixnenor.shared.compassBearingArrow
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.windCardinal
import u.erased

/** The name of the place at a point, as the reverse geocoder finds it; null until it is known. */
@Composable
fun locationName(lat: Double, lon: Double): String? {
    val context = LocalContext.current
    // produceState starts from the cached label, which may be null, and restarts for each new lat
    // and lon. A failed or null geocode keeps the current value, so a known label is never
    // replaced by null.
    return produceState(PlaceLabels.cachedLabelFor(lat, lon), lat, lon) {
        value = runCatching { context.reverseGeocode(lat, lon) }.getOrNull() ?: value
    }.value
}

/** A point's summary, one chip a value: temperature, cloud, rain chance, sunshine, wind and gusts. */
@Composable
fun FlowRowScope.ScoreGuideGrid(summary: ScoutSummary) {
    // The chip order is fixed: each chip is an emoji followed by its value formatted through
    // FormComponents with the unit suffix shown.
    listOf(
        "\ud83c\udf21\ufe0f " + FormComponents.formatWithSuffix(summary.temperature, " °C"),
        "\u2601\ufe0f " + FormComponents.formatPercent(summary.cloudCover),
        "\ud83c\udf27\ufe0f " + FormComponents.formatPercent(summary.precipProbability),
        "\u2600\ufe0f " + FormComponents.formatWithSuffix(summary.sunshineHours, " sa"),
        "\ud83d\udca8 " + FormComponents.formatWithSuffix(summary.windMean, " km/sa"),
        "\ud83d\udca5 " + FormComponents.formatWithSuffix(summary.gustMax, " km/sa"),
    ).forEach { chip ->
        Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text(chip, Modifier.padding(horizontal = 8.dp, vertical = 3.dp), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** The label of the button that opens a point's report. */
val BestPointButtonLabel: @Composable RowScope.() -> Unit = ContentLambda1(16).erased()

/** Where a point lies from the centre: "Merkez" for the centre itself. */
fun scoutDistance(point: ScoutPoint): String =
    if (point.distanceKm == 0.0) "Merkez"
    else "${compassBearingArrow(point.bearing)} ${weatherNumber(point.distanceKm, 1)} km (${windCardinal(point.bearing)})"

/** One ranked point of the scout: its score, where it lies, its summary, its report and its choice. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScoutPointCard(point: ScoutPoint, onDetail: () -> Unit, onSelect: (ScoutPoint) -> Unit) {
    OutlinedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // weight(1f) gives the coordinates column the free width, keeping the score badge at
            // its natural size at the row's end.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(point.coordinates, fontWeight = FontWeight.Bold)
                    // A distance of exactly 0.0 reads "Merkez". Any other distance, even 0.01,
                    // gets the bearing arrow, the distance and the cardinal.
                    Text(scoutDistance(point), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                Surface(shape = RoundedCornerShape(8.dp), color = temperatureColor(point.score)) { ScoreContent(point, 1)() }
            }
            // A point without a summary shows no chip row at all.
            point.summary?.let { summary ->
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { ScoreGuideGrid(summary) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDetail, content = ContentLambda1(5).erased())
                // The choice passes this card's point to onSelect, while the detail button runs
                // onDetail as given.
                TextButton(onClick = { onSelect(point) }, content = ContentLambda1(6).erased())
            }
        }
    }
}

/** The scout's state under the names its options panel reads it by. */
typealias DiscoverUiState = ScoutState

/**
 * These getters only rename fields, and each read goes to the live ScoutState, so the two names
 * never disagree.
 */
val ScoutState.goal: String get() = mode
val ScoutState.radiusKm: Int get() = radius
val ScoutState.dayOffset: Int get() = day
val ScoutState.timeRange: String get() = slot
val ScoutState.isLoading: Boolean get() = busy
val ScoutState.isSearching: Boolean get() = checking

/** The options panel's handlers: the option choices (kinds 4 to 7) and the scenarios (3 to 6). */
typealias FilterSelectAction = MapEventHandler
typealias ScenarioAction = ForecastScheduleAction

/** The explore button's label, and the scenarios' (today's sun, a calm day, the weekend, morning sun). */
val discoverButtonContent: @Composable RowScope.() -> Unit = ContentLambda1(14).erased()
/**
 * The scenario labels use SettingsScreenContent kinds out of numeric order: first is 1, second 2,
 * third 0, fourth 3.
 */
val firstScenarioLabel: @Composable () -> Unit = { SettingsScreenContent(1)() }
val secondScenarioLabel: @Composable () -> Unit = { SettingsScreenContent(2)() }
val thirdScenarioLabel: @Composable () -> Unit = { SettingsScreenContent(0)() }
val fourthScenarioLabel: @Composable () -> Unit = { SettingsScreenContent(3)() }

/** One option of the scout: [label] and the chosen option's text, opening a menu of [options] (key to text). */
fun FilterDropdown(flags: Int, onSelect: (String) -> Any?, composer: Composer, label: String, value: String, options: List<Pair<String, String>>) {
    composer.compose {
        // The open flag is remembered per dropdown, so opening one option's menu leaves the others
        // closed.
        var expanded by remember { mutableStateOf(false) }
        Box {
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
                // The button shows the text paired with value; a value missing from options shows
                // the raw key, so value "x" with no "x" entry reads "label: x".
                Text("$label: ${options.firstOrNull { it.first == value }?.second ?: value}", maxLines = 1)
            }
            DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
                for ((key, text) in options) {
                    // The menu closes before onSelect runs, and onSelect's return value is
                    // ignored.
                    DropdownMenuItem(text = { Text(text) }, onClick = {
                        expanded = false
                        onSelect(key)
                    })
                }
            }
        }
    }
}

/** The scout's choices (what is sought, radius, day, time slot, the explore button) and its scenarios. */
@Composable
fun ScoutOptions(scout: ScoutConfig, message: State<*>, label: State<String?>) {
    // Collecting here recomposes the panel on every new scout state. Both ForecastItemContent
    // kinds read the same collected state, kind 1 drawn above kind 0.
    val state = scout.uiState.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        ForecastItemContent(scout, state, 1)(null, currentComposer, 0)
        ForecastItemContent(scout, state, 0)(null, currentComposer, 0)
    }
}

// The scout list's items (ComparisonContent).

/** The way back out of the scout. */
@Composable
fun ScoutHeader(onBack: () -> Unit) = TextButton(onClick = onBack, content = ContentLambda1(11).erased())

/** The centre the scout explores around. */
@Composable
fun PlaceSummary(place: Place, uiState: State<ScoutState>) =
    Text("\ud83d\udccd ${place.name} · ${uiState.value.radius} km", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

/** The choice of centre: a saved place or the device's location, and how taking the location went. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ScoutControls(
    place: Place, places: List<*>, onPlaceSelected: Function1<*, *>, scout: LocationRepository, uiState: State<ScoutState>,
    locating: State<*>, message: State<*>, error: State<String?>,
) = Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    // The selector shows the scout's own place once it has one, falling back to the place the view
    // opened with. The unchecked casts are not verified here, so a wrong element type surfaces
    // only when an element is read.
    PlaceSelector(uiState.value.place ?: place, places as List<Place>, "Ke\u015fif merkezi", onPlaceSelected as (Place) -> Unit)
    // this@ScoutControls passes the item's LazyItemScope rather than the Column's scope.
    WeatherItemContent(scout, 0)(this@ScoutControls)
    (message.value as String?)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
}

@Composable
fun ErrorText(error: String) = Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)

/** The capability check's answer when the scout is open. */
@Composable
fun AllowedNotice() = Text("\u2705 Ke\u015fif a\u00e7\u0131k.", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)

@Composable
fun StatusMessage(status: String) = Text(status, style = MaterialTheme.typography.bodyMedium)

/** The explore button: checks the capability and, when open, asks for the points. */
@Composable
fun ScoutStartButton(scout: LocationRepository) =
    Button(onClick = scout::discover, modifier = Modifier.fillMaxWidth(), content = discoverButtonContent)

@Composable
fun CheckingProgress(scout: LocationRepository, uiState: State<ScoutState>) = Column { ContentLambda1(12)(this, currentComposer, 0) }

@Composable
fun LazyItemScope.CheckingActions(scout: LocationRepository, uiState: State<ScoutState>) = WeatherItemContent(scout, 1)(this)

@Composable
fun BusyIndicator() = ContentLambda1(15)(null, currentComposer, 0)

/** Opens or closes the list of every point, with their count. */
@Composable
fun PointsToggle(expanded: State<Boolean>, scout: LocationRepository, points: List<ScoutPoint>, uiState: State<ScoutState>) =
    TextButton(onClick = { (expanded as MutableState<Boolean>).value = !expanded.value }) {
        // The arrow flips with the flag, and the count is the size of the list passed in. The
        // click writes through a cast to MutableState, so expanded must be mutable even though its
        // parameter type is State.
        Text((if (expanded.value) "\u25b2 " else "\u25bc ") + "${points.size} nokta")
    }

@Composable
fun EmptyPointsNotice() = ContentLambda1(20)(null, currentComposer, 0)

/** How the points are scored. */
@Composable
fun ScoutFooter() = ContentLambda1(18)(null, currentComposer, 0)

/**
 * Notices use the muted onSurfaceVariant colour at small body size, so they read as secondary to
 * status lines.
 */
@Composable
fun NoticeText(notice: String) = Text(notice, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
