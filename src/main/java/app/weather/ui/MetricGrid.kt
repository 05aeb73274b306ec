/*
 * Lays out label/value pairs as rows of equal-width tiles. Each tile is a MetricItem with a small
 * label over a larger value on the surface-variant colour. MetricGrid gives its tiles no click
 * handler, so only direct callers of MetricItem can make a tile tappable.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Label/value pairs in rows of two ([compact] puts them in one column); [lang] translates labels. */
@Composable
fun MetricGrid(details: List<Pair<String, String>>, compact: Boolean, lang: (String) -> String = { it }) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Example: five pairs, not compact, give rows of 2, 2 and 1. The last tile takes the full
        // width as the only weighted child in its row.
        for (row in details.chunked(if (compact) 1 else 2)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((label, value) in row) {
                    // Equal weights split each row evenly. Only labels pass through lang; values
                    // are shown as given.
                    MetricItem(lang(label), value, Modifier.weight(1f), null)
                }
            }
        }
    }
}

/** One labelled value on a tinted surface; tapping it runs [onClick], when given. */
@Composable
fun MetricItem(label: String, value: String, modifier: Modifier, onClick: (() -> Unit)?) {
    Surface(
        modifier.clip(RoundedCornerShape(10.dp)).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(Modifier.padding(10.dp)) {
            Text(label, color = labelColor(), style = MaterialTheme.typography.labelSmall)
            Text(value, color = valueColor(), style = MaterialTheme.typography.titleSmall)
        }
    }
}
