/*
 * Draws a confidence card, with a 56 dp gauge on the left whose filled arc and centred label show
 * percent, and the fusion info's level and summary text on the right. The same textColor tints the
 * gauge arcs, the status dot, the level line and the label under the number, so that one value
 * sets the card's accent.
 */
package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherFusionInfo

@Composable
internal fun HumidityFusionCard(
    textColor: Color,
    percent: Int,
    info: WeatherFusionInfo,
) {
    Row(
        Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(56.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                // The gauge spans 270 degrees, so percent is clamped to 0–100 and scaled: 40 gives
                // a sweep of 108 degrees, 150 is drawn as full, and a negative value as an empty
                // arc.
                val sweep = 270f * (percent.coerceIn(0, 100) / 100f)
                // Starting at 135 degrees, clockwise from the 3 o'clock axis, the track runs over
                // the top to 45 degrees and leaves the bottom quarter open; it is drawn first so
                // the filled arc paints over it.
                drawArc(
                    color = textColor.copy(alpha = 0.2f),
                    startAngle = 135f,
                    sweepAngle = 270f,
                    useCenter = false,
                    style = Stroke(6.dp.toPx(), cap = StrokeCap.Round),
                )
                drawArc(
                    color = textColor,
                    startAngle = 135f,
                    sweepAngle = sweep,
                    useCenter = false,
                    style = Stroke(6.dp.toPx(), cap = StrokeCap.Round),
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label shows the raw percent rather than the clamped one, with the percent
                // sign placed before the number.
                Text(
                    text = "%$percent",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.5.sp,
                    fontWeight = K0.k_2.l,
                    letterSpacing = (-0.5).sp,
                )
                Text("Güven", color = textColor, fontSize = 8.sp, fontWeight = K0.k_2.j)
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(7.dp).background(textColor, CircleShape))
                Text(
                    text = "Veri durumu: ${info.level}",
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = K0.k_2.j,
                )
            }
            // A blank or empty summary falls back to the fixed model description, so this line is
            // never empty.
            Text(
                text = info.summary.takeIf { it.isNotBlank() }
                    ?: "ECMWF IFS, ICON ve GFS modelleri sunucu tarafında doğrulanarak birleştirildi.",
                color = WeatherComposables.getSurfaceColor(),
                style = MaterialTheme.typography.bodySmall,
                fontSize = 11.5.sp,
                lineHeight = 16.sp,
            )
        }
    }
}
