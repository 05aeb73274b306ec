package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi
import kotlinx.coroutines.CoroutineScope

class ComparisonScreenContent(
    val rowCount: Int,
    val selectedIndex: Int,
    val bodyContent: (Any?) -> Any?,
    val titleStyle: MutableState<Any?>,
    val labelStyle: MutableState<Any?>,
    val valueStyle: MutableState<Any?>,
    val iconStyle: MutableState<Any?>,
    val subtitleStyle: MutableState<Any?>,
    val headerStyle: MutableState<Any?>,
    val captionStyle: MutableState<Any?>,
    val chipStyle: MutableState<Any?>,
    val chipColor: MutableState<Any?>,
    val borderStyle: MutableState<Any?>,
    val shadowStyle: MutableState<Any?>,
    val tintStyle: MutableState<Any?>,
    val fillStyle: MutableState<Any?>,
    val listState: IntState,
    val selectedState: IntState,
    val scrollState: IntState,
    val units: CoroutineScope,
    val comparison: ComparisonData,
    val place: Place,
    val api: WeatherApi,
    val title: String,
    val subtitle: String,
    val days: List<*>,
    val cities: List<*>,
    val values: List<*>,
    val lookup: Map<*, *>,
) : (PaddingValues, Composer, Int) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // Applying innerPadding after fillMaxSize keeps the list clear of the surrounding scaffold
        // bars while still filling the remaining space.
        val modifier = Modifier.fillMaxSize().padding(innerPadding)
        val contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp)
        val verticalArrangement = Arrangement.spacedBy(10.dp)
        // The list content is rebuilt only when one of these keys changes; otherwise the same
        // lambda is handed to LazyColumn across recompositions.
        val body = remember(
            place, days, bodyContent, title, titleStyle, comparison, cities, listState, units, api,
            labelStyle, valueStyle, iconStyle, subtitleStyle, rowCount, selectedState, selectedIndex,
            subtitle, lookup, values, headerStyle,
        ) {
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
