/*
 * Draws a status card for the Open-Meteo endpoint with three parts: a header row showing the
 * endpoint URL and a fixed badge, a usage bar driven by usageRatio, and a footer with today's
 * counts and measured latency. All values arrive as parameters, so the card only reflects what its
 * caller passes. telemetry may be null, in which case a default URL is shown and the latency text
 * is left out. Colours are fixed hex values rather than theme colours, so the card looks the same
 * under any Material theme.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.OpenMeteoEndpointTelemetry
import java.util.Locale

@Composable
fun ColumnScope.ApiStatusCard(
    usageRatio: Float,
    telemetry: OpenMeteoEndpointTelemetry?,
    successCount: Int,
    errorCount: Int,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the icon and title group to the start and the badge to the end of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "☁️",
                    fontSize = 20.sp,
                )
                Column {
                    Text(
                        text = "Bulut Open-Meteo API",
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp,
                        color = Color.White
                    )
                    // Falls back to the default host when telemetry is null or carries no url.
                    Text(
                        text = telemetry?.url ?: "https://api.open-meteo.com",
                        fontSize = 11.sp,
                        color = Color(0xFF94A3B8)
                    )
                }
            }

            Text(
                text = "Yedek Kanal",
                fontSize = 11.sp,
                color = Color(0xFFFBBF24),
                fontWeight = FontWeight.SemiBold
            )
        }

        // Turns red once more than 80% of the daily quota is used
        LinearProgressIndicator(
            progress = { usageRatio },
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(CircleShape),
            color = if (usageRatio > 0.8f) Color(0xFFEF4444) else Color(0xFF38BDF8),
            trackColor = Color(0xFF334155),
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Prints successCount, then a slash, then errorCount; for example, 40 and 2 give "40 /
            // 2".
            Text(
                text = "Bugünkü Kullanım: $successCount / $errorCount",
                fontSize = 12.sp,
                color = Color(0xFFCBD5E1)
            )
            // Read once into a local so the null check smart-casts. With no telemetry or no
            // latency the text is skipped. Otherwise %.0f under Locale.ROOT rounds 123.6 to "124
            // ms" whatever the device locale is.
            val latencyMs = telemetry?.latencyMs
            if (latencyMs != null) {
                Text(
                    text = String.format(Locale.ROOT, "Gecikme: %.0f ms", latencyMs.toDouble()),
                    fontSize = 12.sp,
                    color = Color(0xFF94A3B8)
                )
            }
        }
    }
}
