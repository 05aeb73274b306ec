/*
 * Builds the comparison screen's lazy list from state owned by the caller. The states are read
 * when invoke runs and are written only by the callbacks handed to the items. Items are added in a
 * fixed order. The loading, error and model-choice items can appear before any comparison exists.
 * Once comparison is non-null, the hour summary, per-parameter charts, table, model status, spread
 * and accuracy items follow. ComposedEntryRow and spreadCardContent supply pieces that these items
 * draw.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import com.ixnenor.shared.weatherNumber
import kotlinx.coroutines.CoroutineScope
import u.erased

/**
 * The comparison screen's list: loading and error state, the model choice, then for a loaded
 * comparison the selected hour, one chart per parameter, the hourly table, the models' status and
 * spread, and the accuracy scorecard.
 */
class ComparisonListContent(
    val selectedIndex: Int,
    val decimals: Int,
    val onPlaceSelected: (Place) -> Unit,
    val compareEnabled: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val selectedModels: MutableState<Set<String>>,
    val availableModels: MutableState<List<ModelInfo>>,
    val error: MutableState<String?>,
    val menuExpanded: MutableState<Boolean>,
    val accuracy: MutableState<ModelAccuracyData?>,
    val accuracyLoading: MutableState<Boolean>,
    val showTemperature: MutableState<Boolean>,
    val showPrecipitation: MutableState<Boolean>,
    val showWind: MutableState<Boolean>,
    val showGusts: MutableState<Boolean>,
    val expandedParameter: MutableState<String?>,
    val forecastDays: MutableIntState,
    val accuracyDays: MutableIntState,
    val selectedHour: MutableIntState,
    val scope: CoroutineScope,
    val comparison: ComparisonData?,
    val place: Place,
    val api: WeatherApi,
    val dataGapNote: String?,
    val selectedTime: String,
    val times: List<String>,
    val parameters: List<ComparisonModel>,
    val places: List<Place>,
    val valuesByParameter: Map<String, Map<String, Map<String, Double?>>>,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(list: LazyListScope) {
        // The loading, error and model-choice items are independent, so a load in progress and an
        // earlier error message can show at the same time.
        if (loading.value) list.item(content = SettingsListItems(6).erased())
        error.value?.let { message ->
            list.item { Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
        }
        // The model filter row is left out entirely while no models are known, so it never renders
        // empty.
        if (availableModels.value.isNotEmpty()) {
            list.item {
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedButton(ModelFilterAction(availableModels, selectedModels, 0).erased(), content = SettingsListItems(4).erased())
                    for (model in availableModels.value) {
                        // Each chip's selected flag is computed from the set when the list is
                        // built, and it is handed to ModelSelectionUpdater together with the
                        // model.
                        val selected = model.id in selectedModels.value
                        FilterChip(selected, ModelSelectionUpdater(selected, model, selectedModels), { Text(modelDisplayName(model.id)) })
                    }
                }
            }
        }
        // Without a loaded comparison the list stops here, after the status and model items.
        val data = comparison ?: return
        // Picking a time only writes selectedHour. This instance keeps the selectedIndex and
        // selectedTime it was built with.
        val onSelectIndex: (Int) -> Unit = { selectedHour.intValue = it }
        list.item { hourSummaryCard(selectedTime, data, times, valuesByParameter, times, selectedIndex, onSelectIndex, decimals) }
        dataGapNote?.let { note ->
            list.item { Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        }
        list.b(
            parameters.size, { parameters[it].parameter }, { null },
            ComparisonScreenContent2(parameters, valuesByParameter, data, times, selectedIndex, selectedHour, expandedParameter, availableModels),
        )
        list.item(
            content = ComparisonContent4(
                data, times, selectedIndex, selectedHour, decimals, availableModels,
                showTemperature, showPrecipitation, showWind, showGusts,
            ),
        )
        // The status, spread and accuracy items are added for every loaded comparison. The
        // accuracy item is given its own states, day count, scope, place and api.
        list.item(content = modelStatusItem(data))
        list.item(content = modelSpreadItem(data))
        list.item(content = ModelAccuracyItemContent(0, accuracy, accuracyLoading, accuracyDays, scope, place, api).erased())
    }
}

/** One parameter's chart card, as the list's item content calls it with its composer. */
fun ComposedEntryRow(
    parameter: ComparisonModel, data: ComparisonData, days: List<*>, stats: Map<*, *>, times: List<*>, selectedIndex: Int,
    onSelectIndex: (Int) -> Unit, onExpand: () -> Unit, composer: Composer, changed: Int,
) {
    // Forwards every argument to CompareContent and invokes it with the composer. The changed
    // flags go both to the constructor and to the call.
    CompareContent(parameter, data, days, stats, times, selectedIndex, onSelectIndex, onExpand, changed).invoke(composer, changed)
}

/** The spread card's text: how far apart the models' current temperatures lie. */
fun spreadCardContent(spread: Double?, data: ComparisonData): @Composable ColumnScope.() -> Unit = {
    Text(
        "\ud83c\udf21\ufe0f ${data.models.size} model · ${weatherNumber(spread, 1)} °C",
        Modifier.padding(14.dp),
        fontWeight = FontWeight.Bold,
    )
}
