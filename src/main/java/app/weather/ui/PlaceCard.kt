/*
 * Renders one Place in one of three layouts picked by PlaceCardMode. HOURLY_HEADER gives a padded
 * column with the name and the coordinates. SAVED_PLACE gives a compact icon-and-name row.
 * RECENT_SEARCH gives a full-width row with a larger icon, the bold raw name and an optional
 * secondary line. The first two layouts fall back to the raw name when the display name is empty.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.Place

@Composable
fun ColumnScope.PlaceCard(
    mode: PlaceCardMode,
    place: Place,
) {
    when (mode) {
        PlaceCardMode.HOURLY_HEADER -> Column(
            modifier = Modifier.padding(18.dp),
        ) {
            // ifEmpty only replaces an empty display name, so a display name made of spaces is
            // shown as it is rather than falling back to name.
            Text(
                text = place.displayName.ifEmpty { place.name },
                fontWeight = FontWeight.Medium,
            )
            // Both coordinates are formatted to two decimals with the default locale, so a
            // latitude of 41.0082 shows as 41.01, and some locales print a comma as the decimal
            // separator.
            Text(
                text = "📍 %.2f, %.2f".format(place.lat, place.lon),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }

        PlaceCardMode.SAVED_PLACE -> Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(place.displayIcon)
            Text(place.displayName.ifEmpty { place.name })
        }

        PlaceCardMode.RECENT_SEARCH -> Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(place.displayIcon, fontSize = 22.sp)
            Column {
                Text(
                    place.name,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The secondary line is drawn only when the display name has visible text and
                // differs from the name already shown above, so a place whose displayName equals
                // its name shows a single line.
                if (!place.displayName.isBlank() && place.displayName != place.name) {
                    Text(
                        text = place.displayName,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
