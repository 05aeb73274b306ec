/*
 * Draws one of several Compose pieces picked by an integer kind, with payload cast to whatever
 * that kind needs: 0 and 2 are full-width buttons whose payload is the click handler, 1 is a text
 * line whose payload is the string, and any other kind draws a telemetry panel from a nullable
 * endpoint record. Every branch reads useDarkTheme: it disables both buttons and switches the text
 * and badge colors and the text weight. If the payload's type does not match its kind, the cast
 * throws when the piece is composed.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.OpenMeteoEndpointTelemetry
import java.util.Locale

/**
 * kind, payload and useDarkTheme are fixed at construction, so showing a different piece or look
 * needs a new instance rather than a changed field.
 */
class ContentItemRenderer(
    private val kind: Int,
    private val payload: Any?,
    private val useDarkTheme: Boolean
) : (@Composable (Any) -> Unit) {

    /**
     * Shortcut for the text line, so the string always goes with kind 1.
     */
    constructor(text: String, useDarkTheme: Boolean) : this(1, text, useDarkTheme)

    @Composable
    override fun invoke(scope: Any) = when (kind) {
        // Both buttons keep full width and a height of at least 48dp; when useDarkTheme is true
        // they are disabled, so a tap never reaches the payload handler.
        0 -> Button(
            onClick = payload as () -> Unit,
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            enabled = !useDarkTheme,
            content = StateButtonContent(1, useDarkTheme)
        )

        // With useDarkTheme true the line takes a fixed color and bold weight; otherwise it
        // follows the theme's onSurfaceVariant color at medium weight.
        1 -> Text(
            text = payload as String,
            color = if (useDarkTheme) Color(0xFF10B981) else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (useDarkTheme) FontWeight.Bold else FontWeight.Medium
        )

        // Same size and enabled rule as kind 0, but drawn as a tonal button with a label that
        // receives no flag.
        2 -> FilledTonalButton(
            onClick = payload as () -> Unit,
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            enabled = !useDarkTheme,
            content = { SecondaryActionLabel() }
        )

        else -> {
            // Any kind other than 0, 1 or 2 lands here; meta may be null, and then every field
            // read below falls back to a fixed value, so the panel still renders.
            val meta = payload as OpenMeteoEndpointTelemetry?
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Header row: the title block sits on the left, and SpaceBetween pushes the status
                // badge to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "🚀", fontSize = 22.sp)
                        Column {
                            Text(
                                text = "Yerel Open-Meteo Docker",
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // Shows the endpoint url when meta carries one, else a fixed local
                            // address.
                            Text(
                                text = meta?.url ?: "http://127.0.0.1:8087",
                                color = Color(0xFF94A3B8),
                                fontSize = 11.sp
                            )
                        }
                    }
                    // The badge fill and border switch with useDarkTheme, and StatusBadgeContent
                    // receives the same flag along with kind 7.
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = Color(if (useDarkTheme) 0x2210B981 else 0x2264748B),
                        border = BorderStroke(1.dp, Color(if (useDarkTheme) 0xFF10B981 else 0xFF64748B)),
                        content = StatusBadgeContent(7, useDarkTheme)
                    )
                }
                HorizontalDivider(color = Color(0x33FFFFFF))
                // Three stat columns spread across the width, aligned left, centre and right in
                // turn.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        Text(text = "Kota Limiti", color = Color(0xFF94A3B8), fontSize = 11.sp)
                        Text(
                            text = "Sınırsız (Yerel)",
                            color = Color(0xFF34D399),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = "Yanıt Süresi", color = Color(0xFF94A3B8), fontSize = 11.sp)
                        // Locale.ROOT keeps a dot as the decimal separator whatever the device
                        // locale is; a latency of 12 shows as 12.0 ms, and a missing meta or
                        // latency shows <1 ms.
                        val latencyText = meta?.latencyMs?.let {
                            String.format(Locale.ROOT, "%.1f ms", it.toDouble())
                        } ?: "<1 ms"
                        Text(
                            text = latencyText,
                            color = Color(0xFF38BDF8),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(text = "Bugün / Toplam İstek", color = Color(0xFF94A3B8), fontSize = 11.sp)
                        // Missing counts read as 0, so a null meta shows 0 / 0, while today 3 and
                        // total 40 show 3 / 40.
                        Text(
                            text = "${meta?.today ?: 0} / ${meta?.total ?: 0}",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                // Full-width tinted note box that closes the panel.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0x1538BDF8),
                    content = { EndpointInfoNote() }
                )
            }
        }
    }
}
