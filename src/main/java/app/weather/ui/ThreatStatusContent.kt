/*
 * Draws a two-line stat with a caption and a value, showing cell speed when kind is 0 and
 * estimated arrival time for any other kind. The colors come from secondaryTextColor and
 * accentColor, except for a near arrival, which is drawn in red.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ThreatStatusContent(kind: Int, value: Int?) {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (kind == 0) {
            val label = "Hücre Hızı"
            // Null, zero or negative speeds show the stationary text instead of a number.
            val valStr = if (value != null && value > 0) "${value} km/s" else "Durağan"
            Text(label, color = secondaryTextColor(), fontSize = 10.sp)
            Text(valStr, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        } else {
            val label = "Tahmini Varış (ETA)"
            // A null or non-positive value means no incoming threat, so the no-threat text is
            // shown.
            val valStr = if (value != null && value > 0) "${value} dk" else "Tehdit yok"
            // Only arrivals from 1 to 45 minutes are critical: 30 is drawn in red, while 60 uses
            // the accent color.
            val isCritical = value != null && value in 1..45
            val etaColor = if (isCritical) Color(0xFFEF4444) else accentColor()
            Text(label, color = secondaryTextColor(), fontSize = 10.sp)
            Text(valStr, color = etaColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
