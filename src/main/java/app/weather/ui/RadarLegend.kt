/*
 * Lays out a radar legend in three rows: a header with the current reading and a tinted label
 * badge, a partly filled gradient track, and fixed scale captions. The caller supplies the colour,
 * value, label and fill fraction; nothing is computed from them here beyond formatting.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * Yağış radarı renk skalasını açıklayan küçük bir gösterge: anlık değer, etiket ve [width] oranında dolu
 * bir degrade çubuk.
 */
@Composable
fun RadarLegend(color: Color, value: Double, label: String, width: Float) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // SpaceBetween pushes the reading group to the left edge and the label badge to the right
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Yansıtıcılık (dBZ):", color = WS.TextSecondary, fontSize = 12.sp)
                // toInt truncates toward zero, so a value of 42.7 shows as 42 dBZ and -0.4 as 0
                // dBZ.
                Text(text = "${value.toInt()} dBZ", color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            // The badge reuses the label colour at 15% alpha as its fill, so the text and its
            // background always share a hue.
            Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.15f)) {
                Text(
                    text = label,
                    color = color,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // Degrade çubuk (mavi → yeşil → turuncu → kırmızı), [width] oranında dolu.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFF1E293B))
        ) {
            // The gradient is sized to this inner box, not to the track, so all four colours
            // compress into the filled part: with width 0.5, red is reached at the track's
            // midpoint and the rest shows the dark track colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth(width)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF38BDF8),
                                Color(0xFF10B981),
                                Color(0xFFF59E0B),
                                Color(0xFFEF4444),
                            )
                        )
                    )
            )
        }
        // These captions are constant text and do not move with value or width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "0 dBZ (Berrak)", color = WS.TextSecondary, fontSize = 9.5.sp)
            Text(text = "35 dBZ (Sağanak)", color = WS.TextSecondary, fontSize = 9.5.sp)
            Text(text = "65+ dBZ (Dolu/Fırtına)", color = WS.TextSecondary, fontSize = 9.5.sp)
        }
    }
}
