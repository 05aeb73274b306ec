/*
 * Renders one entry per model in data.models, each a coloured dot beside the model's name and its
 * value for the chosen metric. The FlowRowScope receiver means the caller places these entries in
 * a FlowRow, which wraps them across lines.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ComparisonData
import com.ixnenor.shared.weatherNumber

@Composable
fun FlowRowScope.ComparisonRows(
    data: ComparisonData,
    rows: Map<String, Map<String, Double?>>,
    metric: String,
    time: ComparisonModel,
) {
    for (model in data.models) {
        val color = modelColor(model)
        // rows is keyed by model, then metric; a missing model, a missing metric or a null value
        // all yield null.
        val value = rows[model]?.get(metric)
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(color))
            // NaN and infinite values show "--" like nulls; other values get one decimal, followed
            // by time.unit.
            Text(
                text = modelDisplayName(model) + ": " +
                    if (value != null && value.isFinite()) weatherNumber(value, 1) + " " + time.unit else "--",
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
