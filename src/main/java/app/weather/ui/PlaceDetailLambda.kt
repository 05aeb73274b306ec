/*
 * Lays out the map screen's header in one Compose row and wires its clicks to shared state. The
 * title and the last round button both build WebMapStateAction on sheetState, each with a
 * different number, and the chip's handler and content both use mapState. Reading mapState.value
 * while composing makes the subtitle follow mode changes. Every handler except onBack is wrapped
 * in remember, keyed on the state it captures, so recomposition reuses it.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place

/**
 * Bar shown over the map: a round back button, the place name with the active layer,
 * a layer chip and a second round button.
 */
@Composable
fun PlaceMapTopBar(
    onBack: () -> Unit,
    sheetState: MutableState<*>,
    mapState: MutableState<MapState>,
    viewModel: MapViewModel,
    place: Place,
    layer: MapLayer,
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48 dp square, the usual minimum touch target, drawn as a half-transparent circle.
        Surface(
            onClick = onBack,
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            content = BackButtonContent,
        )
        Column(
            modifier = Modifier
                .clickable(onClick = remember(sheetState) { WebMapStateAction(sheetState, 18) })
                .padding(horizontal = 4.dp),
        ) {
            // Capped at 125 dp on one line with an ellipsis, so a long name cannot push the chip
            // and button out of the row.
            Text(
                text = place.name,
                modifier = Modifier.widthIn(max = 125.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // RADAR mode shows fixed text; any other mode shows the given layer's label after a
            // prefix.
            val subtitle = if (mapState.value.mode == MapMode.RADAR) {
                "\ud83d\udce1 Doppler Radar"
            } else {
                "\ud83c\udf21\ufe0f " + layer.label
            }
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // The handler comes from b_2 with viewModel, 12 and mapState and is remembered on those
        // two; the chip content reads mapState itself.
        Surface(
            onClick = remember(mapState, viewModel) { kotlinx.serialization.b_2(viewModel, 12, mapState) },
            modifier = Modifier.height(30.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
            content = { MapLayerChipContent(mapState) },
        )
        // Styled like the back button; only the number passed to WebMapStateAction differs from
        // the title's click.
        Surface(
            onClick = remember(sheetState) { WebMapStateAction(sheetState, 19) },
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            content = MapActionButtonContent,
        )
    }
}
