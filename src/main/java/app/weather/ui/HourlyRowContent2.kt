/*
 * Renders one card of a lazy hourly list. The class is itself the item lambda, so it can be passed
 * where a composable taking LazyItemScope and an index is expected. The index maps to an hour
 * through list, and the card is highlighted when that hour equals currentNowIndex. The click
 * handler and semantics objects are remembered per hour, and the card body is delegated to
 * HourlyItemContent.
 */
package app.weather.ui

import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.HourlyWeather
import u.erased

class HourlyRowContent2(
    private val list: List<Int>,
    private val selectedHourState: IntState,
    private val currentNowIndex: Int,
    private val weather: HourlyWeather,
    private val on: NotificationSettings,
    private val settings: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(
    items: LazyItemScope,
    index: Int,
  ) {
    // The index must be within list's bounds, since list[index] throws otherwise.
    val hour = list[index]
    // Keying remember on the state and the hour keeps onClick the same object across
    // recompositions until either changes.
    val selected = remember(selectedHourState, hour) { SelectHourClick(hour, selectedHourState) }
    // Only the current hour is tinted, and the selected hour gets no different color here.
    val containerColor =
      if (hour == currentNowIndex) {
        MaterialTheme.colorScheme.primaryContainer
      } else {
        MaterialTheme.colorScheme.surface
      }
    Card(
      onClick = selected,
      modifier =
        Modifier
          .t(88.dp)
          .semantics(
            mergeDescendants = false,
            properties = remember(hour, currentNowIndex) { HourCardSemantics(hour, currentNowIndex) },
          ),
      colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
      // The HourlyItemContent value is cast to a ColumnScope content lambda and invoked with the
      // Card's column scope as receiver.
      HourlyItemContent(weather, hour, on, settings).erased<@Composable ColumnScope.() -> Unit>()(this)
    }
  }
}
