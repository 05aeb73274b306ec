/*
 * Draws the detail card for a tapped map point: a header with the name or coordinates and a close
 * mark, the title, then supplementary weather read from the shared MapState, then buttons that
 * hand a Place built from the point to the caller. It reads uiState on each composition, so
 * changes to loadingSupplements or supplements redraw the card. The close mark and the main button
 * both call viewModel.clearSelection; the main button does so before onSelect, while the secondary
 * button leaves the selection alone.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.Place
import java.util.Locale

/**
 * A null or blank placeName counts as no name throughout: the header, the subtitle and the built
 * Place all switch to coordinate text.
 */
class PlaceWeatherContent(
    private val title: String,
    private val placeName: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val viewModel: MapViewModel,
    private val onSelect: (Place) -> Unit,
    private val onSecondaryAction: ((Place) -> Unit)?,
    private val uiState: MutableState<MapState>
) {
    @Composable
    operator fun invoke() {
        val state = uiState.value
        val loading = state.loadingSupplements
        val supplements = state.supplements

        // Locale.ROOT keeps a dot as the decimal separator on any device locale; with no name,
        // 41.00821, 28.97842 shows as "41.008°, 28.978°".
        val displayName = if (!placeName.isNullOrBlank()) placeName else {
            String.format(Locale.ROOT, "%.3f°, %.3f°", latitude, longitude)
        }

        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Header: location name + close
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the name column all the width the close mark leaves, so a long
                // name is cut with an ellipsis on one line instead of pushing the mark off the
                // row.
                Column(modifier = Modifier.weight(1f).padding(end = 6.dp)) {
                    Text(
                        "📍 $displayName",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // With a name, the subtitle adds four-decimal coordinates; without one, the
                    // header already shows coordinates, so a placeholder saying the name is being
                    // resolved appears instead.
                    Text(
                        if (!placeName.isNullOrBlank())
                            String.format(Locale.ROOT, "%.4f°, %.4f°", latitude, longitude)
                        else "Konum adı çözümleniyor…",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp
                    )
                }
                // Clickable comes before padding in the chain, so the 4 dp padding is part of the
                // touch area.
                Text(
                    "✕",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.clickable { viewModel.clearSelection() }.padding(4.dp)
                )
            }
            Text(title, color = MaterialTheme.colorScheme.primary, fontSize = 12.5.sp, fontWeight = FontWeight.Medium)

            // Supplements
            if (loading) {
                // While loading, only this spinner row shows, and any supplements already in state
                // stay hidden until loading ends.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 1.5.dp)
                    Text("Hiper-yerel detaylar alınıyor…", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.5.sp)
                }
            } else {
                // Interpretation wins over radarInterpretation; the radar one is used only when
                // the other is null.
                val interp = supplements?.interpretation ?: supplements?.radarInterpretation
                if (interp != null) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
                    ) {
                        InterpretationContent(interp, 1)()
                    }
                }
                // The same fallback as above: nowcast first, radarNowcast only when nowcast is
                // null.
                val nowcast = supplements?.nowcast ?: supplements?.radarNowcast
                if (nowcast != null) {
                    // Only the first 240 entries are checked, which bounds the window the no-rain
                    // label speaks for.
                    val mins = nowcast.minutes.take(240)
                    if (mins.isNotEmpty()) {
                        val now = mins.firstOrNull()
                        // mins is not empty here, so now is never null and the 0.0 fallback is not
                        // reached.
                        val nowRate = now?.rate ?: 0.0
                        val nextRain = mins.firstOrNull { it.rate > 0.1 }
                        // A rate above 0.1 counts as rain; rates [0.5, …] give the rain-now text
                        // in amber, [0.0, 0.0, 0.3] give the upcoming text with 2 and 0.3, and no
                        // entry above 0.1 gives the green no-rain text.
                        val label = when {
                            nowRate > 0.1 -> String.format(Locale.ROOT, "🌧️ Yağış var: %.1f mm/sa", nowRate)
                                .let { it to Color(0xFFF59E0B) }
                            nextRain != null -> {
                                // indexOf returns nextRain's own position, because every earlier
                                // entry has a rate of at most 0.1 and so cannot equal it.
                                String.format(Locale.ROOT, "🌧️ %d dk sonra yağış (%.1f mm/sa)", mins.indexOf(nextRain), nextRain.rate)
                                    .let { it to PrecipBlue }
                            }
                            else -> "☀️ 4 saat yağış yok" to Color(0xFF10B981)
                        }
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                        ) {
                            Text(label.first, color = label.second)
                        }
                    }
                }
                // This box appears only when supplements, tomorrow and next3Hours are all present.
                val hourly = supplements?.tomorrow?.next3Hours
                if (hourly != null) {
                    // The probability is rounded half up to a Long, so 47.5 becomes 48; a missing
                    // probability and missing rain both show as zero.
                    val precip = hourly.precipProbabilityMax?.toDouble()?.let { Math.round(it) } ?: 0L
                    val rain = hourly.rainAccumulation ?: 0.0
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    ) {
                        NextHoursContent(
                            precipMax = precip,
                            rain = rain
                        )
                    }
                }
            }

            // Main action button
            val mainPlace = com.ixnenor.shared.Place(
                if (!placeName.isNullOrBlank()) placeName else String.format(Locale.ROOT, "%.2f°, %.2f°", latitude, longitude),
                latitude,
                longitude,
                "auto",
                if (!placeName.isNullOrBlank()) placeName else String.format(Locale.ROOT, "Koordinat: %.4f, %.4f", latitude, longitude),
                "📍"
            )
            // mainPlace is rebuilt on each composition; without a name, it gets two-decimal
            // coordinates as its first argument and a four-decimal "Koordinat:" text as its fifth.
            // The selection is cleared before onSelect receives it.
            Button(
                onClick = {
                    viewModel.clearSelection()
                    onSelect(mainPlace)
                },
                modifier = Modifier.fillMaxWidth().height(36.dp),
                shape = RoundedCornerShape(10.dp),
                contentPadding = PaddingValues(10.dp, 6.dp, 10.dp, 6.dp)
            ) {
                Text(
                    "",
                    fontSize = 12.5.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            }

            // Secondary action
            if (onSecondaryAction != null) {
                // Shown only when a secondary action is given; it receives the same mainPlace but
                // does not clear the selection.
                OutlinedButton(
                    onClick = { onSecondaryAction(mainPlace) },
                    modifier = Modifier.fillMaxWidth().height(34.dp),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp)
                ) {
                    Text(
                        "",
                        fontSize = 11.5.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}
