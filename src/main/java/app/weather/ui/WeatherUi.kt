package app.weather.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.weatherNumber

/** Composables that the decompiled list items call with their composer. */
object WeatherUi {
    /** One series as an area chart: [label] with the value at [selectedIndex] in [unit], the curve below. */
    @JvmStatic
    fun ValueChart(values: List<Double?>, selectedIndex: Int, label: String, unit: String, composer: Composer, changed: Int) {
        composer.compose {
            val lineColor = MaterialTheme.colorScheme.primary
            val gridColor = MaterialTheme.colorScheme.outlineVariant
            val known = values.filterNotNull().filter { it.isFinite() }
            val min = known.minOrNull() ?: 0.0
            val max = maxOf(known.maxOrNull() ?: 1.0, min + 1.0)
            Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("$label · ${weatherNumber(values.getOrNull(selectedIndex), 1)} $unit", fontWeight = FontWeight.SemiBold)
                Canvas(Modifier.fillMaxWidth().height(120.dp)) {
                    ChartCanvasDrawer(ArrayList(values), lineColor, selectedIndex, gridColor, min, max)(this)
                }
            }
        }
    }
}
