/*
 * Draws the header item of one scout point's report inside a lazy list. onSelect is called with
 * null to go back and with the point's place to open its forecast. The directions button runs
 * through ActionCallback, which is given the remembered error state, and any message it leaves
 * there is shown under the buttons. The title row, score badge and score guide are drawn from the
 * point and the summary passed in.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.ScoutSummary
import icons.ForecastIconSource
import u.erased

/**
 * A point's report header: back to the list, its place and day, its score and summary, its 16-day
 * forecast ([onSelect] gets the point's place; null goes back) and the directions to it.
 */
class ForecastHeaderContent(
    val point: ScoutPoint,
    val onSelect: (Any?) -> Any?,
    val uriHandler: ForecastIconSource,
    val title: String,
    val subtitle: String,
    val summary: ScoutSummary,
    val listState: MutableState<Boolean>,
    val kind: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The error lives in this item's composition, so it starts as null again whenever the item
        // is composed anew.
        val error = remember { mutableStateOf<String?>(null) }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onSelect(null) }, content = ContentLambda1(4).erased())
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                WeatherContentLambda(title, subtitle, point, 11)(currentComposer, 0)
                // The badge's colour comes from temperatureColor applied to the point's score.
                Surface(shape = RoundedCornerShape(8.dp), color = temperatureColor(point.score)) { ScoreContent(point, 0)() }
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { ScoreGuideGrid(summary) }
            Button(onClick = { onSelect(point.place) }, modifier = Modifier.fillMaxWidth(), content = ContentLambda1(8).erased())
            OutlinedButton(onClick = ActionCallback(uriHandler, error, point, 8), modifier = Modifier.fillMaxWidth(), content = ContentLambda1(9).erased())
            // Shown only while ActionCallback has set a message; nothing in this header clears it.
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
