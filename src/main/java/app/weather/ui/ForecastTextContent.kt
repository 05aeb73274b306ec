/*
 * Renders one small Compose text label chosen by an integer tag. Tag 0 shows a ScoutHour's
 * precipitation probability in one of three colors, and any other tag shows a plain string. The
 * object is itself a function of Composer and change flags that forwards to a stored composable
 * body.
 */
package app.weather.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ScoutHour
import com.ixnenor.shared.weatherNumber
import u.erased

class ForecastTextContent(
    private val tag: Int,
    private val value: Any?
) : (Composer, Int) -> Unit {
    /**
     * erased is called on body with the target type (Composer, Int) -> Unit, and the result
     * receives the Composer and change flags.
     */
    override fun invoke(composer: Composer, changed: Int) = body.erased<(Composer, Int) -> Unit>()(composer, changed)

    private val body: @Composable () -> Unit = {
        val e: ScoutHour
        when (tag) {
            0 -> {
                // Tag 0 needs a ScoutHour in value; any other type makes the cast throw
                // ClassCastException.
                e = value as ScoutHour

                Text(
                    text = "Yağış %${weatherNumber(e.precipProbability)}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color =
                            if ((e.precipProbability ?: 0.0) >= 50.0) {
                                Color(0xFFDC2626)
                            } else if ((e.precipProbability ?: 0.0) >= 20.0) {
                                Color(0xFFD97706)
                            } else {
                                Color(0xFF059669)
                            },
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                )
            }
            else -> {
                // Any other tag expects a String in value.
                val display = value as String
                Text(
                    text = display,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
