/*
 * Renders a ScoutPoint's score as bold white text in one of two styles chosen by kind. Making
 * invoke an operator lets a caller write ScoreContent(point, 0)() like a composable call.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ScoutPoint

class ScoreContent(private val point: ScoutPoint, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // kind 0 shows the score out of 100 with padding. Every other kind value shows the bare
        // number centered in a Box.
        when (kind) {
            0 -> Text(
                "${point.score} / 100",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            else -> Box(contentAlignment = Alignment.Center) {
                // A score of 87 shows "87", and a null score shows "?".
                Text(
                    point.score?.toString() ?: "?",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
    }
}
