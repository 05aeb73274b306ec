/*
 * Draws one detail line: the label on the left and, stacked beside it, the value above the unit,
 * in a padded row with fixed spacing.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun WeatherDetailRow(label: String, value: String, unit: String, color: Color) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, fontSize = 16.sp)
        Column {
            // The value uses the shared surfaceColor instead of the color parameter, which only
            // tints the unit line.
            Text(value, color = surfaceColor, fontSize = 11.sp, fontWeight = K0.k_2.h)
            Text(unit, color = color, fontSize = 12.sp, fontWeight = K0.k_2.j)
        }
    }
}
