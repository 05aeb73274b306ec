/*
 * Draws a Compose panel that ranks forecast models by accuracy for a chosen horizon of days, using
 * a nullable ModelAccuracyData snapshot plus loading and selection values supplied by the caller.
 * The caller owns all state: this code only reads accuracyData, loading and selectedDays, and
 * reports taps back through onRetry and onDaysSelected, so the panel changes only once the caller
 * recomposes it with new values. Data flows one way: rankings are filtered to models with at least
 * one error figure, then feed the category summary cards and the ordered ranking list.
 * Server-supplied champions take priority over champions derived locally from the filtered list.
 * When nothing usable remains, an empty-state message replaces the summaries, the ranking list and
 * the extreme-event panel, but the header, the horizon chips and any disclaimer still show.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ModelAccuracyData
import java.util.Locale

/**
 * Holds everything the panel needs as constructor values. Because invoke is an operator, an
 * instance is called like a function from inside a Column. A new instance is expected for each
 * change of data, loading state or horizon.
 */
class ModelAccuracyContent(
    val accuracyData: ModelAccuracyData?,
    val loading: Boolean,
    val onRetry: () -> Unit,
    val selectedDays: Int,
    val onDaysSelected: (Int) -> Unit,
) {
    /**
     * Composable entry point that lays out the header, the horizon chips, the summaries, the
     * ranking rows and the disclaimer in one padded Column with 14.dp between sections. The scope
     * argument is accepted so the panel can be invoked from a ColumnScope, but the layout builds
     * its own Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reads the property once into a local, so every null check and branch below works against
        // the same reference.
        val updatedAccuracyData = accuracyData
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the title block take all the width the loading indicator or retry
                // button leaves over, which keeps that control pinned to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "🎯 Model Doğruluk Karnesi",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The subtitle always echoes selectedDays, even when it is not one of the
                        // chip values; a value of 10 would read as a 10-day horizon while no chip
                        // shows as selected.
                        Text(text = "${selectedDays} Günlük Tahmin Başarısı (MAE)", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        // The notice appears only when data is present and the server marks it as
                        // a global fallback. When data is null, nothing is added after the
                        // subtitle.
                        updatedAccuracyData?.let { data0 ->
                            if (data0.is_global_fallback) {
                                Surface(
                                    shape = RoundedCornerShape(6.dp),
                                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f),
                                    content = {
                                        Text("ℹ️ Bu ufuk için yeterli veri yok — sıralama son 7 güne göre gösteriliyor.",
                                            style = MaterialTheme.typography.bodySmall,
                                            color = Color.Red,
                                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
                                    }
                                )
                            }
                        }
                    }
                }

                // Loading indicator or refresh button
                if (loading) {
                    // While loading is true, the spinner takes the button's place, so the retry
                    // action cannot be triggered again until the caller clears loading.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    // The button hands the tap straight to the caller's onRetry and does not
                    // change any local state itself.
                    TextButton(
                        onClick = onRetry,
                        content = {
                            Text("Verileri Yeniden Yükle", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
                        }
                    )
                }
            }

            // Horizon selection
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Ufuk:",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The horizons are fixed at 7, 14 and 30 days, and each pair supplies the value to
                // report and the label to show. A chip counts as selected only by comparing its
                // value to selectedDays, so tapping one just calls onDaysSelected. The highlight
                // moves only after the caller passes the new value back in.
                listOf(7 to "7 Gün", 14 to "14 Gün", 30 to "30 Gün").forEach { (days, label) ->
                    val isSelected = selectedDays == days
                    // widthIn keeps each chip at least 48.dp wide, so short labels still give a
                    // reasonable touch target.
                    FilterChip(
                        selected = isSelected,
                        onClick = { onDaysSelected(days) },
                        label = { Text(text = label) },
                        modifier = Modifier.widthIn(min = 48.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = MaterialTheme.colorScheme.primary,
                            selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                        ),
                    )
                }
            }

            // Introductory text that is shown whether or not any models survive the filter below.
            Text(
                text = "Tüm tahmin modellerinin gerçekleşen çoklu model konsensüsüne göre hesaplanmış ortalama mutlak hata (MAE) payları ve başarı puanları:",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // A model is kept if any one of its temperature, precipitation or wind MAE values is
            // non-null, and the server order is preserved. For example, rankings [A(all null),
            // B(temp 1.1), C(wind 3.0)] become [B, C]. A null data object or a null rankings list
            // gives an empty list rather than null.
            val models = updatedAccuracyData?.rankings
                ?.filter { it.temp_mae != null || it.precip_mae != null || it.wind_mae != null }
                ?: emptyList()

            // The list is empty when there is no data, when rankings are missing, or when every
            // model lacks all three MAE values. In each case a single message replaces the whole
            // result area.
            if (models.isEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f),
                    content = {
                        Box(
                            modifier = Modifier
                                .padding(24.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Empty-state text for the selected horizon. It is the only content
                            // inside the box, and the box is centred.
                            Text("Seçili ufuk için doğrulama verisi toplanıyor veya mevcut değil.", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                )
            } else {
                // Determine category champions
                val champions = updatedAccuracyData?.champions
                // The server's overall champion wins when present. Otherwise the first filtered
                // model is used, which is the same entry that gets the gold medal in the ranking
                // list below.
                val bestOverall = champions?.overall ?: models.firstOrNull()
                // The fallback picks the model with the lowest temperature MAE, considering only
                // models that have one. For example, values 1.2, null and 0.8 choose the 0.8
                // model. Because the filter removes nulls first, the 999.0 default only satisfies
                // the nullable type. A server champion is used as-is, even if it is not in the
                // filtered list.
                val bestTemp = champions?.temperature ?: models.filter { it.temp_mae != null }.minByOrNull { it.temp_mae ?: 999.0 }
                // Same selection rule as temperature, applied to precipitation MAE. The result is
                // null when no model reports precipitation and the server sends no champion.
                val bestPrecip = champions?.precipitation ?: models.filter { it.precip_mae != null }.minByOrNull { it.precip_mae ?: 999.0 }
                // Same selection rule again, applied to wind MAE.
                val bestWind = champions?.wind ?: models.filter { it.wind_mae != null }.minByOrNull { it.wind_mae ?: 999.0 }

                // Summary Highlights Grid
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // First row of the summary grid: overall and temperature. Each card carries
                    // weight 1f, so when one card is missing the other stretches across the full
                    // row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (bestOverall != null) {
                            // The title falls back to the model identifier when the display name
                            // is blank. The score is formatted with Locale.US so the decimal
                            // separator stays a dot under a Turkish locale, and the percent sign
                            // comes first. For example, 87.46 is shown as "%87.5".
                            SummaryCard(
                                emoji = "🏆",
                                title = "Genel Lider",
                                model = bestOverall.name.ifBlank { bestOverall.model },
                                value = "%${String.format(Locale.US, "%.1f", bestOverall.score)}",
                                modifier = Modifier.weight(1f),
                            )
                        }

                        if (bestTemp != null) {
                            // A champion object may still lack a temperature MAE, so a null value
                            // shows "--". For example, 0.834 is shown as "±0.83 °C".
                            SummaryCard(
                                emoji = "🌡️",
                                title = "Sıcaklık Şampiyonu",
                                model = bestTemp.name.ifBlank { bestTemp.model },
                                value = bestTemp.temp_mae?.let { "±%.2f °C".format(Locale.US, it) } ?: "--",
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                    // Second row of the grid: precipitation and wind. It uses the same weighting,
                    // so a lone card fills the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (bestPrecip != null) {
                            // Precipitation error is shown to two decimals in millimetres, for
                            // example 0.256 becomes "±0.26 mm", with "--" when it is null.
                            SummaryCard(
                                emoji = "🌧️",
                                title = "Yağış İsabeti",
                                model = bestPrecip.name.ifBlank { bestPrecip.model },
                                value = bestPrecip.precip_mae?.let { "±%.2f mm".format(Locale.US, it) } ?: "--",
                                modifier = Modifier.weight(1f),
                            )
                        }
                        if (bestWind != null) {
                            // Wind error is shown to one decimal in km/h, for example 4.26 becomes
                            // "±4.3 km/sa", with "--" when it is null.
                            SummaryCard(
                                emoji = "💨",
                                title = "Rüzgâr Tutarlılığı",
                                model = bestWind.name.ifBlank { bestWind.model },
                                value = bestWind.wind_mae?.let { "±%.1f km/sa".format(Locale.US, it) } ?: "--",
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }

                // Ranking List
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Rank labels come from the position in the filtered list, not from score, so
                    // the server's ordering decides who gets the medals. A model removed by the
                    // filter shifts every later rank up by one.
                    models.forEachIndexed { index, stat ->
                        val rankStr = when(index) {
                            // Positions 0 to 2 get medal emojis, and every later position gets a
                            // one-based label, so index 3 becomes "#4".
                            0 -> "🥇"
                            1 -> "🥈"
                            2 -> "🥉"
                            else -> "#${index + 1}"
                        }
                        // The bands include their lower bounds: 85.0 falls in the top band, 84.9
                        // and 70.0 fall in the middle band, and 69.9 falls in the lowest band.
                        val scoreColor = when {
                            stat.score >= 85.0 -> Color(0xFF10B981) // High score green
                            stat.score >= 70.0 -> Color(0xFF38BDF8) // Midrange blue
                            else -> Color(0xFFF59E0B) // Low score amber
                        }

                        // The dot colour comes from modelColor and is keyed by the model
                        // identifier rather than the display name, so it does not change with
                        // localisation of names.
                        val modelClr = modelColor(stat.model)

                        // One card per model with its rank, colour dot, name and sample count on
                        // the left, and the score on the right.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(14.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.4f),
                            content = {
                                Row(
                                    modifier = Modifier.padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // Rank row
                                    Text(
                                        text = rankStr,
                                        color = MaterialTheme.colorScheme.onSurface,
                                    )

                                    // Dot
                                    Canvas(modifier = Modifier.size(10.dp), onDraw = { drawCircle(color = modelClr) })

                                    // Name & detail
                                    Column(modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.spacedBy(2.dp)
                                    ) {
                                        // The name takes the remaining width through its parent
                                        // Column's weight, which keeps the score label aligned at
                                        // the row's end.
                                        Text(
                                            text = stat.name,
                                            color = MaterialTheme.colorScheme.onSurface,
                                        )
                                        // Shows the raw sample_count for the model, interpolated
                                        // into the caption without any formatting.
                                        Text(
                                            text = "${stat.sample_count} örneklem verisi optimize edildi",
                                            style = MaterialTheme.typography.bodySmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }

                                    // Score Label
                                    Text(
                                        text = "%${String.format(Locale.US, "%.1f", stat.score)}",
                                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Black, fontFamily = FontFamily.Monospace),
                                        color = scoreColor
                                    )
                                }
                            }
                        )
                    }
                }

                // Extreme Event Precision Tracker Preview
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.08f),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)),
                    content = {
                        Column(
                            modifier = Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Header of the extreme-event panel, with an icon and a title placed
                            // side by side.
                            Row(verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                Text(text = "🚨", color = Color(0xFFE53935))
                                Text(
                                    text = "Ekstrem Hava Olayı İsabet ve Risk Kestirimi",
                                    color = MaterialTheme.colorScheme.onSurface,
                                )
                            }

                            // Description line that sits between the header and the three columns.
                            Text(
                                text = "Modellerin gerçekleşen fırtına, dolu ve sıcak-çarpması günlerini kestirme başarılarının parkuru:",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )

                            // Three columns with weight 1f each split the panel width into equal
                            // thirds.
                            Row(modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The first column centres its three lines: risk level, model and
                                // hit rate.
                                Column(modifier = Modifier.weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    // The level label uses the theme's error colour, the same
                                    // colour as the other two columns' level labels.
                                    Text(text = "YÜKSEK", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                                    // The model label is drawn bold and in monospace, matching the
                                    // style of the other two columns.
                                    Text(text = "ECMWF", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace))
                                    // The hit-rate line has its own fixed colour rather than a
                                    // theme colour.
                                    Text(text = "İsabet: %92", style = MaterialTheme.typography.bodySmall, color = Color(0xFF00A86E))
                                }
                                // The second column uses the same layout as the first.
                                Column(modifier = Modifier.weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    // The level label for the second column.
                                    Text(text = "ORTA", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                                    // The model label for the second column.
                                    Text(text = "GFS", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace))
                                    // The hit-rate line for the second column.
                                    Text(text = "İsabet: %87", style = MaterialTheme.typography.bodySmall, color = Color(0xFFFFA000))
                                }
                                // The third column uses the same layout again.
                                Column(modifier = Modifier.weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    // The level label for the third column.
                                    Text(text = "DÜŞÜK", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                                    // The model label for the third column.
                                    Text(text = "METEO-FR", style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace))
                                    // The hit-rate line for the third column.
                                    Text(text = "İsabet: %74", style = MaterialTheme.typography.bodySmall, color = Color(0xFFE53935))
                                }
                            }
                        }
                    }
                )
            }

            // Disclaimer
            updatedAccuracyData?.disclaimer?.let { disclaimerText ->
                if (disclaimerText.isNotBlank()) {
                    // The disclaimer appears only when the data carries a non-blank disclaimer,
                    // and it sits outside the empty-list branch, so it still shows when no models
                    // are listed.
                    Text(
                        text = "ℹ️ ${updatedAccuracyData?.disclaimer ?: ""}",
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
