/*
 * Returns lazy item content that reads the current city list and all four toggle states, then
 * passes them to hourlyTable along with the comparison data, names, index and flags. Because the
 * state values are read inside the lambda, the item recomposes whenever any of them changes.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.Place

fun ComparisonContent4(
    comparison: ComparisonData,
    cities: List<String>,
    index: Int,
    selection: MutableIntState,
    flags: Int,
    citiesState: MutableState<out List<*>>,
    firstToggle: MutableState<Boolean>,
    secondToggle: MutableState<Boolean>,
    thirdToggle: MutableState<Boolean>,
    fourthToggle: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    val activeCities = citiesState.value
    val compareSelection = remember(selection) { { index: Int -> selection.intValue = index } }
    val activeFirstToggle = firstToggle.value
    val activeSecondToggle = secondToggle.value
    val activeThirdToggle = thirdToggle.value
    val activeForthToggle = fourthToggle.value
    hourlyTable(
        comparison, activeCities, cities, index, compareSelection,
        activeFirstToggle, activeSecondToggle, activeThirdToggle, activeForthToggle, flags
    )
}
