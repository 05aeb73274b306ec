/*
 * Shows a comparison screen as a full-size lazy column, inset by the inner padding it is given.
 * Invoking it builds a ComparisonListContent from the constructor values and holds it across
 * recompositions with remember. It then hands that object to the column as its content. The
 * MutableState and MutableIntState fields are passed straight through to that content. Reads and
 * writes made there therefore go to the same state objects this class was given.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import kotlinx.coroutines.CoroutineScope

class ComparisonScreenContent(
    val rowCount: Int,
    val selectedIndex: Int,
    val bodyContent: (Place) -> Unit,
    val titleStyle: MutableState<Boolean>,
    val labelStyle: MutableState<Boolean>,
    val valueStyle: MutableState<Boolean>,
    val iconStyle: MutableState<Boolean>,
    val subtitleStyle: MutableState<Boolean>,
    val headerStyle: MutableState<String?>,
    val captionStyle: MutableState<Boolean>,
    val chipStyle: MutableState<Boolean>,
    val chipColor: MutableState<Set<String>>,
    val borderStyle: MutableState<List<ModelInfo>>,
    val shadowStyle: MutableState<String?>,
    val tintStyle: MutableState<ModelAccuracyData?>,
    val fillStyle: MutableState<Boolean>,
    val listState: MutableIntState,
    val selectedState: MutableIntState,
    val scrollState: MutableIntState,
    val units: CoroutineScope,
    val comparison: ComparisonData?,
    val place: Place,
    val api: WeatherApi,
    val title: String?,
    val subtitle: String,
    val days: List<Place>,
    val cities: List<String>,
    val values: List<ComparisonModel>,
    val lookup: Map<String, Map<String, Map<String, Double?>>>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The inner padding is applied as a modifier, outside the list, while contentPadding below
        // sits inside the scrolling area.
        val modifier = Modifier.fillMaxSize().padding(innerPadding)
        val contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp)
        val verticalArrangement = Arrangement.spacedBy(10.dp)
        // The list content is rebuilt only when one of these keys changes. captionStyle,
        // chipStyle, chipColor, borderStyle, shadowStyle, tintStyle, fillStyle and scrollState are
        // not keys. Passing a different instance of only one of those keeps the earlier content
        // with the old instance.
        val body = remember(
            place, days, bodyContent, title, titleStyle, comparison, cities, listState, units, api,
            labelStyle, valueStyle, iconStyle, subtitleStyle, rowCount, selectedState, selectedIndex,
            subtitle, lookup, values, headerStyle,
        ) {
            // Arguments follow ComparisonListContent's parameter order, not this class's field
            // order. For example, captionStyle comes right after bodyContent and titleStyle comes
            // later. Any change to either signature must keep this mapping in step.
            ComparisonListContent(
                rowCount, selectedIndex, bodyContent, captionStyle, chipStyle, chipColor, borderStyle,
                shadowStyle, titleStyle, tintStyle, fillStyle, labelStyle, valueStyle, iconStyle,
                subtitleStyle, headerStyle, scrollState, listState, selectedState, units, comparison,
                place, api, title, subtitle, cities, values, days, lookup,
            )
        }

        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = body,
        )
    }
}
