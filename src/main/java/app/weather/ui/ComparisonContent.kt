/*
 * Builds the scrollable scout comparison screen: a ComparisonContent instance is handed to a
 * LazyColumn as its content lambda and, each time it runs, emits items in a fixed order from the
 * current values of its State fields. Four header items always come first; error, allowed, status,
 * start, checking and busy items follow from label and uiState. The result section (best point,
 * delta chips, map, points toggle, point rows and footer) appears only while uiState holds a
 * result. The three composables below wrap the best-point card, the delta chips and the map for
 * those items.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ScoutEnvelope
import com.ixnenor.shared.ScoutSummary
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.callbacks.ScoutConfig
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import t3.l_2

/**
 * Holds every value and State the screen needs, so invoke needs only the LazyListScope; state is
 * the list of scout points, and errorMessage's value decides whether point rows are listed.
 */
class ComparisonContent(
    val content: () -> Unit,
    val place: Place,
    val uiState: State<ScoutState>,
    val items: List<*>,
    val onItemClick: Function1<*, *>,
    val callbacks: LocationRepository,
    val loadingState: State<*>,
    val message: State<*>,
    val label: State<String?>,
    val scoutConfig: ScoutConfig,
    val state: List<ScoutPoint>,
    val errorMessage: State<Boolean>,
    val callback: Function1<*, *>,
    val value: State<String?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { ScoutHeader(content) }
        LazyColumn.item { PlaceSummary(place, uiState) }
        LazyColumn.item { ScoutControls(place, items, onItemClick, callbacks, uiState, loadingState, message, label) }
        LazyColumn.item { ScoutOptions(scoutConfig, message, label) }
        // When label's value is non-null it is shown as error text, right after the options item.
        val error = label.value
        if (error != null) {
            LazyColumn.item { ErrorText(error) }
        }
        if (uiState.value.allowed) {
            LazyColumn.item { AllowedNotice() }
        }
        val status = uiState.value.message
        if (status != null) {
            LazyColumn.item { StatusMessage(status) }
        }
        // The start button appears only when checking and allowed are both false; for example
        // checking=false and allowed=true shows AllowedNotice but no button.
        if (!uiState.value.checking && !uiState.value.allowed) {
            LazyColumn.item { ScoutStartButton(callbacks) }
        }
        // While checking, progress and its actions are added as two separate items, in that order.
        if (uiState.value.checking) {
            LazyColumn.item { CheckingProgress(callbacks, uiState) }
            LazyColumn.item { CheckingActions(callbacks, uiState) }
        }
        if (uiState.value.busy) {
            LazyColumn.item { BusyIndicator() }
        }
        // Everything from here to the footer needs a result; with a null result the list goes
        // straight to the optional notice.
        val data = uiState.value.result
        if (data != null) {
            // The best point comes from the result; when that is null, l_2.j0(state) is used
            // instead, and if both are null no card and no deltas are shown.
            val key = data.data.best ?: l_2.j0(state) as ScoutPoint?
            if (key != null) {
                LazyColumn.item { BestPointCard(key, callbacks) }
            }
            // Reference point for the comparison: the one at zero distance.
            val point = state.firstOrNull { it.distanceKm == 0.0 } ?: l_2.p0(state) as ScoutPoint?
            if (key != null && point != null && point.id != key.id) {
                val summary = key.summary
                val summary2 = point.summary
                val temperature = summary?.temperature
                val temperature2 = summary2?.temperature
                // Each delta is null if either side lacks the value; e.g. 24.5 at the best point
                // and 21.0 at the reference give 3.5, while a missing reference temperature gives
                // null.
                val double = if (temperature != null && temperature2 != null) (temperature - temperature2) else null
                val sunshineHours = summary?.sunshineHours
                val sunshineHours2 = summary2?.sunshineHours
                val double2 = if (sunshineHours != null && sunshineHours2 != null) (sunshineHours - sunshineHours2) else null
                val windMean = summary?.windMean
                val windMean2 = summary2?.windMean
                // Positive when the best point is calmer than the reference point.
                val double3 = if (windMean != null && windMean2 != null) (windMean2 - windMean) else null
                // All three deltas are passed even when null; e.g. windMean 12 at the best point
                // and 18 at the reference gives 6.
                LazyColumn.item { DeltaSummary(place, double, double2, double3) }
            }
            // The map is added only when there are points to draw.
            if (!state.isEmpty()) {
                LazyColumn.item { ScoutMapSection(place, state, data, callbacks) }
            }
            LazyColumn.item { PointsToggle(errorMessage, callbacks, state, uiState) }
            // When errorMessage is true, either an empty-list notice or one row per point follows
            // the toggle.
            if (errorMessage.value) {
                if (state.isEmpty()) {
                    LazyColumn.item { EmptyPointsNotice() }
                } else {
                    // Row keys are point ids, which Compose requires to be unique in the list;
                    // each row receives its index plus the whole list.
                    LazyColumn.items(state.size, key = { state[it].id }) { ScoutPointRow(it, state, callbacks, callback as (ScoutPoint) -> Unit) }
                }
            }
            LazyColumn.item { ScoutFooter() }
        }
        // The notice does not depend on the result and, when non-null, is always the last item.
        val notice = value.value
        if (notice != null) {
            LazyColumn.item { NoticeText(notice) }
        }
    }
}

/** The best point: the forecast's best-point card (WeatherScreenBlock 12) with the way to its report. */
@Composable
fun BestPointCard(best: ScoutPoint, scout: LocationRepository) =
    ElevatedCard(Modifier.fillMaxWidth()) { WeatherScreenBlock(best, scout, best.summary ?: ScoutSummary(), 12)(this) }

/** How much warmer, sunnier and calmer the best point is than the centre (WeatherScreenBlock 13). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeltaSummary(place: Place, temperature: Double?, sunshine: Double?, calm: Double?) =
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { WeatherScreenBlock(temperature, sunshine, calm, 13)(this) }

/** The scout's map of the points (ScoutListContent's card). */
@Composable
fun LazyItemScope.ScoutMapSection(place: Place, points: List<ScoutPoint>, data: ScoutEnvelope, scout: LocationRepository) =
    ScoutListContent(place, points, data, scout, 0)(this, currentComposer, 0)
