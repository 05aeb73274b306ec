/*
 * Shows a WeatherInterpretation in one of two layouts chosen by kind. A kind of 0 gives the
 * summary layout, with the summary text and any action advice. Every other value gives a compact
 * header with the title and any headline.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherInterpretation

class InterpretationContent(
    private val interpretation: WeatherInterpretation,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Any non-zero kind takes the header path, not just 1.
        if (kind != 0) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = interpretation.title,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.5.sp,
                    fontWeight = K0.k_2.j,
                )
                // A blank headline is left out, so the header can be only the title.
                if (!interpretation.headline.isBlank()) {
                    Text(
                        text = interpretation.headline,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.5.sp,
                    )
                }
            }
        } else {
            SummaryColumn()
        }
    }

    /**
     * Reads the same interpretation as invoke and is reached only when kind is 0.
     */
    @Composable
    private fun SummaryColumn() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = interpretation.summary,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.95f),
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
            // actionAdvice is nullable; the advice row is skipped when it is null, empty or
            // whitespace.
            if (!interpretation.actionAdvice.isNullOrBlank()) {
                // A fixed prefix is put before the advice text.
                val actionAdvice = "\ud83d\udca1 " + interpretation.actionAdvice
                Text(
                    text = actionAdvice,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.5.sp,
                    fontWeight = K0.k_2.i,
                )
            }
        }
    }
}
