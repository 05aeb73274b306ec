/*
 * Holds one of several composable bodies as a no-argument composable function object. The case
 * index picks which body runs. Three public constructors place the caller's arguments into four
 * untyped slots. Two of them put the caller's third and fourth arguments in swapped slots. Each
 * case casts the slots back to the types it needs and calls a screen-level composable. Case 2
 * builds a comparison row inline, showing each model's value at one time.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sync.InfoRow
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.LightningSummary
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.weatherNumber

/**
 * The private primary constructor stores the case index and four untyped slots that the invoke
 * cases cast back.
 */
class WeatherComposable private constructor(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
) : @Composable () -> Unit {

    /**
     * The callback goes into fourthArg and flags is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, callback: (() -> Unit)?, flags: Int, index: Int)
            : this(index, first, second, third, callback)

    /**
     * The caller's third argument lands in fourthArg and the fourth in thirdArg. For case 0, that
     * means the Modifier must be passed as the fourth argument so that it ends up in thirdArg.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, index: Int)
            : this(index, first, second, fourth, third)

    /**
     * Same slot mapping as the five-argument constructor; flags is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, index: Int)
            : this(index, first, second, fourth, third)

    @Composable
    override fun invoke() {
        // Indexes 0 to 8 have their own case and any other value renders an InfoRow. A slot of the
        // wrong type throws ClassCastException during composition.
        when (caseIndex) {
            0 -> {
                val envelope = firstArg as WeatherEnvelope
                val lightning = secondArg as LightningSummary
                val modifier = thirdArg as Modifier
                val onClick = fourthArg as () -> Unit
                // The slots hold modifier before onClick, but LightningSection takes onClick
                // before modifier.
                LightningSection(envelope, lightning, onClick, modifier)
            }

            1 -> {
                val place = firstArg as Place
                val places = secondArg as List<Place>
                val onSelect = thirdArg as (Any?) -> Unit
                val onBack = fourthArg as () -> Unit
                weatherScreen(place, places, onSelect, onBack)
            }

            2 -> {
                val time = firstArg as String
                val comparison = secondArg as ComparisonData
                val model = thirdArg as ComparisonModel
                val valuesByModel = fourthArg as Map<String, Map<String, Double>>

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each 'T' is replaced by a space only for display. The unchanged time string
                    // is still used below as the lookup key into the per-model maps.
                    Text(
                        text = "\uD83D\uDCC5 " + time.replace('T', ' '),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // The model entries scroll sideways, so a long model list stays on one line.
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // One entry per model, in the order of comparison.models.
                        for (modelId in comparison.models) {
                            // This is null when the model has no map or no value for this time.
                            val value = valuesByModel[modelId]?.get(time)
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // colour marker of the model
                                Box(Modifier.size(8.dp).clip(CircleShape).background(modelColor(modelId)))
                                val label = modelDisplayName(modelId)
                                // A missing value shows "--" in place of both number and unit,
                                // giving for example "label: --".
                                val formatted =
                                    if (value == null) null else value.weatherNumber(1) + " " + model.unit
                                Text(
                                    text = label + ": " + (formatted ?: "--"),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }
            }

            3 -> {
                val label = firstArg as String
                val value = secondArg as String
                val modifier = thirdArg as Modifier
                val onClick = fourthArg as () -> Unit
                MetricItem(label, value, modifier, onClick)

            }

            4 -> {
                val viewMode = firstArg as MutableState<ViewMode>
                val showUnitSelector = secondArg as MutableState<Boolean>
                val showSearch = thirdArg as MutableState<Boolean>
                val showAdvancedSearch = fourthArg as MutableState<Boolean>
                // The tab bar is drawn only while the unit selector, search and advanced search
                // are all closed.
                if (!showUnitSelector.value && !showAdvancedSearch.value && !showSearch.value) {
                    // Keyed on viewMode, so the setter lambda is rebuilt only when a different
                    // state object is passed.
                    val onSelect = remember(viewMode) { StateSetterLambda(viewMode, 2) }
                    TabBar(viewMode.value, onSelect)
                }
            }

            5 -> {
                val day = firstArg as DailyWeather
                val settings = secondArg as WeatherSettings
                val onClick = thirdArg as (Any?) -> Unit
                val label = fourthArg as String
                // The slots hold onClick before label, but renderDailyForecast takes label before
                // onClick.
                renderDailyForecast(day, settings, label, onClick)
            }

            6 -> {
                val title = firstArg as String
                val detail = secondArg as String
                // thirdArg is read as the second value and fourthArg as the first. With the five-
                // or six-argument constructors, which swap those slots, firstValue is the caller's
                // third argument and secondValue the fourth.
                val secondValue = thirdArg as Double?
                val firstValue = fourthArg as Double?
                renderHumidityTemperature(title, detail, firstValue, secondValue)
            }

            7 -> {
                val place = firstArg as Place
                val places = secondArg as List<Place>
                val onSelect = thirdArg as (Any?) -> Unit
                val selectedKey = fourthArg as String
                // The slots hold onSelect before selectedKey, but PlaceSelector takes selectedKey
                // before onSelect.
                PlaceSelector(place, places, selectedKey, onSelect)
            }

            8 -> {
                val points = firstArg as List<ScoutPoint>
                val onSelect = secondArg as (Any?) -> Unit
                val selection = thirdArg as MutableState<String?>
                val selectedModel = fourthArg as String
                // Height is capped at 400dp; longer content scrolls within the column.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 400.dp),
                    content = remember(points, onSelect, selectedModel) {
                        WebMapContent(points, onSelect, selection, selectedModel)
                    }
                )
            }

            else -> {
                val title = firstArg as String
                val value = secondArg as String
                val detail = thirdArg as String
                val onClick = fourthArg as () -> Unit
                // This is the fallback for every index outside 0 to 8.
                InfoRow(title, value, detail, onClick)
            }
        }
    }
}
