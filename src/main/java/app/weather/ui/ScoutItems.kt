package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.ScoutSummary
import com.ixnenor.shared.compassBearingArrow
import com.ixnenor.shared.weatherNumber
import com.ixnenor.shared.windCardinal
import u.erased

/** The name of the place at a point, as the reverse geocoder finds it; null until it is known. */
@Composable
fun locationName(lat: Double, lon: Double): String? {
    val context = LocalContext.current
    return produceState(PlaceLabels.cachedLabelFor(lat, lon), lat, lon) {
        value = runCatching { context.reverseGeocode(lat, lon) }.getOrNull() ?: value
    }.value
}

/** A point's summary, one chip a value: temperature, cloud, rain chance, sunshine, wind and gusts. */
@Composable
fun FlowRowScope.ScoreGuideGrid(summary: ScoutSummary) {
    listOf(
        "\ud83c\udf21\ufe0f " + FormComponents.formatWithSuffix(summary.temperature, " °C"),
        "\u2601\ufe0f " + FormComponents.formatPercent(summary.cloudCover),
        "\ud83c\udf27\ufe0f " + FormComponents.formatPercent(summary.precipProbability),
        "\u2600\ufe0f " + FormComponents.formatWithSuffix(summary.sunshineHours, " sa"),
        "\ud83d\udca8 " + FormComponents.formatWithSuffix(summary.windMean, " km/sa"),
        "\ud83d\udca5 " + FormComponents.formatWithSuffix(summary.gustMax, " km/sa"),
    ).forEach { chip ->
        Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text(chip, Modifier.padding(horizontal = 8.dp, vertical = 3.dp), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** The label of the button that opens a point's report. */
val BestPointButtonLabel: @Composable RowScope.() -> Unit = ContentLambda1(16).erased()

/** Where a point lies from the centre: "Merkez" for the centre itself. */
fun scoutDistance(point: ScoutPoint): String =
    if (point.distanceKm == 0.0) "Merkez"
    else "${compassBearingArrow(point.bearing)} ${weatherNumber(point.distanceKm, 1)} km (${windCardinal(point.bearing)})"

/** One ranked point of the scout: its score, where it lies, its summary and the way to its report. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScoutPointCard(point: ScoutPoint, onDetail: () -> Unit, onSelect: (ScoutPoint) -> Unit) {
    OutlinedCard(onClick = { onSelect(point) }, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(point.coordinates, fontWeight = FontWeight.Bold)
                    Text(scoutDistance(point), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                Surface(shape = RoundedCornerShape(8.dp), color = temperatureColor(point.score)) { ScoreContent(point, 1)() }
            }
            point.summary?.let { summary ->
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { ScoreGuideGrid(summary) }
            }
            TextButton(onClick = onDetail, content = BestPointButtonLabel)
        }
    }
}
