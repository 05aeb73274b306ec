/*
 * Factories that return composable lambdas for label and value text. keyValueRowSlot only forwards
 * to KeyValueRow. keyValueRowContent lays out a label, a faint separator and a value in one padded
 * row. titledValueContent stacks a large title over a smaller subtitle.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun keyValueRowSlot(label: String, value: String): @Composable () -> Unit = {
    KeyValueRow(label, value)
}

fun keyValueRowContent(label: String, value: String): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = labelColor(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
        // The bullet reuses labelColor at 40% alpha and a smaller size, so it separates the two
        // texts without drawing attention.
        Text("•", color = labelColor().copy(alpha = 0.4f), fontSize = 10.sp)
        // SemiBold against the label's Medium weight gives the value more emphasis at the same
        // 11sp size.
        Text(value, color = valueColor(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

fun titledValueContent(title: String, subtitle: String): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(10.dp)) {
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}
