/*
 * Draws a temperature comparison chart onto a Compose DrawScope, and is used as a plain drawing
 * function. Each call paints a grid, vertical markers at the first label and at labels containing
 * 00:00, one polyline per model in comparison.models, and a cursor at selectedIndex with dots on
 * it. Values come from seriesValues, keyed by model and then by label, and are scaled between
 * minValue and maxValue.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.ixnenor.shared.ComparisonData

class ComparisonChartDrawer(
    private val labels: List<String>,
    private val comparison: ComparisonData,
    private val selectedIndex: Int,
    private val dot: Color,
    private val grid: Color,
    private val cyan: Color,
    private val seriesValues: Map<String, Map<String, Double?>>,
    private val minValue: Double,
    private val maxValue: Double,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // With fewer than two labels the x step below would divide by zero, so nothing is drawn.
        if (labels.size <= 1) return
        // Draws four horizontal lines: at the top, at one third and two thirds of the height, and
        // at the bottom.
        repeat(4) { line ->
            val y = height * line / 3f
            scope.drawLine(grid, Offset(0f, y), Offset(width, y), strokeWidth = 1f)
        }
        labels.forEachIndexed { index, label ->
            if (label.contains("00:00") || index == 0) {
                val x = width * index / (labels.size - 1).toFloat()
                scope.drawLine(cyan, Offset(x, 0f), Offset(x, height), strokeWidth = 1.2f)
            }
        }
        comparison.models.forEach { model ->
            val color = modelColor(model)
            val values = seriesValues[model] ?: emptyMap()
            var previous: Offset? = null
            labels.forEachIndexed { index, label ->
                val temperature = values[label]
                // A missing or non-finite value resets previous, so the series line breaks here
                // and does not bridge the gap.
                if (temperature == null || !temperature.isFinite()) {
                    previous = null
                    return@forEachIndexed
                }
                val x = width * index / (labels.size - 1).toFloat()
                // Leaves a 10 px margin at the top and bottom. With height 220, min 0 and max 20,
                // a value of 10 gives 220 - 10 - 0.5 * 200 = 110.
                val y = (height - 10 -
                        (temperature - minValue) /
                        (maxValue - minValue) *
                        (height - 20)).toFloat()
                val point = Offset(x, y)
                previous?.let {
                    scope.drawLine(color, it, point, strokeWidth = 2.8f)
                }
                previous = point
            }
        }
        // The cursor line is drawn even if no model has a value at the selected label. Each dot is
        // a 5 px black circle under a 3.5 px circle in the model color.
        val selectedLabel = labels.getOrNull(selectedIndex).orEmpty()
        val selectedX = width * selectedIndex / (labels.size - 1).toFloat()
        scope.drawLine(dot, Offset(selectedX, 0f), Offset(selectedX, height), strokeWidth = 1.6f)
        comparison.models.forEach { model ->
            val temperature = seriesValues[model]?.get(selectedLabel) ?: return@forEach
            if (!temperature.isFinite()) return@forEach
            val y = (height - 10 -
                    (temperature - minValue) /
                    (maxValue - minValue) *
                    (height - 20)).toFloat()
            scope.drawCircle(Color.Black, 5f, Offset(selectedX, y))
            scope.drawCircle(modelColor(model), 3.5f, Offset(selectedX, y))
        }
    }
}
