/*
 * Draws one labeled weather value, either as a plain row or, when built with the secondary
 * constructor, through legendForSource. The primary constructor leaves kind at 0 and puts the
 * label on the left and the title, value and unit on the right. The secondary constructor sets
 * kind to 1, stores the modifier and passes a null value.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import com.ixnenor.shared.weatherNumber

class WeatherValueRow(val label: String, val title: String, val value: Double?, val unit: String, private val titleLabel: Color) {
    private var modifier: Modifier? = null
    private var kind = 0

    /**
     * Kind 1 is always set together with a non-null modifier here, which is what keeps the !! in
     * invoke from failing.
     */
    constructor(modifier: Modifier, label: String, title: String, unit: String, titleLabel: Color, extra: Int) : this(label, title, null as Double?, unit, titleLabel) {
        this.modifier = modifier
        kind = 1
    }

    @Composable
    operator fun invoke() {
        if (kind == 1) {
            legendForSource(modifier!!, label, title, unit, titleLabel)
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                // weatherNumber is called with the value and 1; the value is null only for
                // secondary-constructor instances, which never reach this branch.
                Text("$title: ${weatherNumber(value, 1)} $unit", color = titleLabel, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
