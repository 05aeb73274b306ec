/*
 * Draws a convective-risk card with a header, a risk badge tinted by riskLevel, a fixed gradient
 * gauge, a caption, three metric cells and, when hourly data exists, a bar chart of hourly risk
 * levels. When onClick is supplied, the header, the badge and each metric become tappable and pass
 * a fixed key naming the tapped item. When onClick is null, nothing is clickable and the info hint
 * is hidden. Missing numeric values are shown as "--".
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.weatherNumber
import kotlin.math.roundToInt

@Composable
fun ColumnScope.SevereIndicesCard(
    title: String,
    riskLevel: Int,
    riskLabel: String,
    hourlyRisks: ArrayList<Int?>,
    cape: Double?,
    liftedIndex: Double?,
    cin: Double?,
    onClick: ((String) -> Unit)? = null,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Header with icon, title and info hint on the left, risk badge on the right
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = if (onClick != null) {
                    // clip comes before clickable so the press ripple stays inside the rounded 8dp
                    // corners. A tap on the header reports the key convective_risk.
                    Modifier.clip(RoundedCornerShape(8.dp)).clickable { onClick("convective_risk") }
                } else {
                    Modifier
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text("⛈️", fontSize = 16.sp)
                // The header text is fixed. The title parameter is not used here; it is shown
                // further down as a caption under the gauge.
                Text(
                    "Konvektif Risk & Fırtına İndeksi",
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall
                )
                if (onClick != null) {
                    // The info hint is drawn only when taps are handled, so it appears exactly
                    // when the header is clickable.
                    Text(
                        "ℹ",
                        color = mutedTextColor().copy(alpha = 0.8f),
                        fontSize = 11.sp
                    )
                }
            }

            // Risk badge
            Surface(
                modifier = if (onClick != null) {
                    Modifier.clip(RoundedCornerShape(8.dp)).clickable { onClick("risk_level") }
                } else {
                    Modifier
                },
                shape = RoundedCornerShape(8.dp),
                color = when (riskLevel) {
                    in 4..5 -> Color(0xFFEF4444).copy(alpha = 0.2f)
                    // Levels 4 and 5 share the first tint. Anything not matched, including 1, 0,
                    // negative values and values above 5, falls to the last tint. Every tint is
                    // drawn at 20% alpha.
                    3 -> Color(0xFFF59E0B).copy(alpha = 0.2f)
                    2 -> Color(0xFFFACC15).copy(alpha = 0.2f)
                    else -> Color(0xFF10B981).copy(alpha = 0.2f)
                }
            ) {
                Text(
                    riskLabel,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // Mini Risk Gauge Bar
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF45DFBA),
                            Color(0xFFF4D35E),
                            Color(0xFFF59E0B),
                            Color(0xFFEF4444)
                        )
                    )
                )
        )

        // The caption shows the caller's title under the gauge, in the secondary text color.
        Text(title, color = secondaryTextColor(), fontSize = 12.sp, lineHeight = 17.sp)

        // CAPE & Indeksler
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // CAPE is rounded to the nearest whole J/kg, so 1234.6 becomes "1235 J/kg". Each cell
            // has weight 1, so the three share the row width equally. The click lambda wraps
            // onClick with a fixed key, or is null so the cell gets no handler.
            MetricItem(
                "CAPE (Enerji)",
                cape?.let { "${it.roundToInt()} J/kg" } ?: "--",
                Modifier.weight(1f),
                if (onClick == null) null else { { onClick("cape") } }
            )
            MetricItem(
                "Lifted Index",
                liftedIndex?.let { weatherNumber(it, 1) } ?: "--",
                Modifier.weight(1f),
                if (onClick == null) null else { { onClick("lifted_index") } }
            )
            // CIN uses the same whole-number J/kg formatting as CAPE and shows "--" when it is
            // null.
            MetricItem(
                "CIN (Engelleme)",
                cin?.let { "${it.roundToInt()} J/kg" } ?: "--",
                Modifier.weight(1f),
                if (onClick == null) null else { { onClick("cin") } }
            )
        }

        // Saatlik Risk Çizelgesi
        if (hourlyRisks.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // One bar is drawn per list entry, whatever the list's length.
                Text(
                    "24 Saatlik Kararsızlık Zaman Çizelgesi",
                    color = secondaryTextColor(),
                    fontSize = 10.sp
                )
                // Bottom alignment makes every bar grow upward from a shared baseline. The 4dp
                // vertical padding leaves 20dp of the 28dp track for bar height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    hourlyRisks.forEach { hourRisk ->
                        // Missing hours count as no risk
                        val risk = hourRisk ?: 0
                        // risk + 1 is an Int divided by a Float, giving a fraction of the track.
                        // Risk 0 gives about 0.17, 2 gives 0.5 and 5 gives 1.0. The coerceIn below
                        // caps values above 5 at full height and lifts negative ones to a 0.15
                        // stub, so -1 gives 0 and then 0.15.
                        val barHeight = (risk + 1) / 6.0f
                        // Unlike the badge, level 1 gets its own color here, and the no-risk color
                        // is drawn at 40% alpha so empty hours stay faint.
                        val barColor = when (risk) {
                            in 4..5 -> Color(0xFFEF4444)
                            3 -> Color(0xFFF59E0B)
                            2 -> Color(0xFFFACC15)
                            1 -> Color(0xFF38BDF8)
                            else -> Color(0xFF10B981).copy(alpha = 0.4f)
                        }
                        // weight(1f) gives every bar equal width, so a longer list produces
                        // thinner bars separated by the row's 2dp spacing.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(barHeight.coerceIn(0.15f, 1f))
                                .clip(RoundedCornerShape(2.dp))
                                .background(barColor)
                        )
                    }
                }
            }
        }
    }
}
