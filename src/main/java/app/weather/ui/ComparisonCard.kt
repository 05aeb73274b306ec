/*
 * Lays out a comparison card from values fixed at construction: a header with the summary's emoji,
 * bold label and bracketed unit beside a close button wired to onClick, then a wrapping row filled
 * by ComparisonRows, then a full-width chart 160dp tall. The chart gets the comparison, extras,
 * items, start, end, mode and onAction. The card keeps no state of its own, so changed inputs need
 * a new instance, and invoke must run from composable code.
 */
package app.weather.ui

import com.ixnenor.shared.ComparisonData
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * comparison and extras go to both ComparisonRows and the chart; label goes only to
 * ComparisonRows; summary goes to the header and ComparisonRows; items, start, end, mode and
 * onAction go only to the chart; onClick goes only to the close button.
 */
internal class ComparisonCard(
    private val comparison: ComparisonData,
    private val extras: Map<String, Map<String, Double?>>,
    private val items: List<String>,
    private val start: Double,
    private val end: Double,
    private val mode: Int,
    private val onAction: (Int) -> Unit,
    private val onClick: () -> Unit,
    private val summary: ComparisonModel,
    private val label: String
) {
    /**
     * The opt-in is needed because FlowRow, used below, is marked ExperimentalLayoutApi.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 14dp padding surrounds all three sections, and spacedBy puts 10dp between the
        // header, the flow row and the chart.
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // ── Header: summary on the left, action button on the right ─────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = summary.emoji, fontSize = 16.sp)
                    Text(
                        text = summary.label,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The unit is wrapped in parentheses in smaller, muted text, so a unit of X
                    // shows as (X).
                    Text(
                        text = "(${summary.unit})",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
                IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
                    // With a null contentDescription, accessibility services announce no label for
                    // the close button.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // Children are placed left to right with 12dp between them and wrap to a new line, 4dp
            // below, when the card width runs out.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                ComparisonRows(comparison, extras, label, summary)
            }
            // ── Chart ────────────────────────────────────────────────────────
            comparisonChart(
                Modifier.fillMaxWidth().height(160.dp),
                comparison, extras, items, start, end, mode, onAction
            )
        }
    }
}
