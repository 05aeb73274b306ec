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
import u.erased

/** The label of one colour chip of the hourly table's legend (kind 0), in [color], a packed Color value. */
class LegendChipContent(private val kind: Int, private val color: Long, private val label: String) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Text(label, Modifier.padding(horizontal = 4.dp, vertical = 1.dp), color = Color(color.toULong()), fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
    }

    override fun invoke(composer: Composer, changed: Int) = content.erased<(Composer, Int) -> Unit>()(composer, changed)
}
