/*
 * Draws a small chart of nullable doubles on a canvas, scaled between minValue and maxValue, with
 * one index marked as highlighted. The constructor used fixes the mode. The first builds mode 0, a
 * smoothed line over a gradient-filled area. The second, which takes fillColor before
 * highlightIndex, builds mode 1, dots joined only between neighbouring finite values. Both modes
 * first draw three horizontal guide lines. Each index and value is then mapped to canvas
 * coordinates through the FormComponents helpers for that mode.
 */
package app.weather.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ChartCanvasDrawer : (DrawScope) -> Unit {
    /** 0 draws a smoothed area chart, 1 draws connected dots. */
    val mode: Int
    val values: ArrayList<Double?>
    val lineColor: Color
    val highlightIndex: Int
    val fillColor: Color
    val minValue: Double
    val maxValue: Double

    constructor(
        values: ArrayList<Double?>,
        lineColor: Color,
        highlightIndex: Int,
        fillColor: Color,
        minValue: Double,
        maxValue: Double,
    ) {
        mode = 0
        this.values = values
        this.lineColor = lineColor
        this.highlightIndex = highlightIndex
        this.fillColor = fillColor
        this.minValue = minValue
        this.maxValue = maxValue
    }

    constructor(
        values: ArrayList<Double?>,
        lineColor: Color,
        fillColor: Color,
        highlightIndex: Int,
        minValue: Double,
        maxValue: Double,
    ) {
        mode = 1
        this.values = values
        this.lineColor = lineColor
        this.fillColor = fillColor
        this.highlightIndex = highlightIndex
        this.minValue = minValue
        this.maxValue = maxValue
    }

    override fun invoke(canvas: DrawScope) {
        if (mode == 0) {
            // Guide lines sit 18 from the top, at the middle, and 18 from the bottom. For example,
            // a height of 136 gives y = 18, 68 and 118.
            repeat(3) { axis ->
                val y = (canvas.size.height - 36f) * axis / 2f + 18f
                canvas.drawLine(fillColor, Offset(14f, y), Offset(canvas.size.width - 14f, y), 1f)
            }
            // Nulls are dropped, but each kept point keeps the x of its original index. The curve
            // therefore runs straight on from the point before a null to the point after it.
            val points = values.mapIndexedNotNull { index, value ->
                value?.let {
                    Offset(
                        FormComponents.areaChartX(canvas, values, index),
                        FormComponents.areaChartY(canvas, minValue, maxValue, it),
                    )
                }
            }
            // With fewer than two points neither line nor fill is drawn, though the highlight
            // below is still drawn.
            if (points.size >= 2) {
                val line = Path()
                val fill = Path()
                line.moveTo(points.first().x, points.first().y)
                // The fill starts at the bottom edge under the first point. Closing it after the
                // last point then encloses the whole area under the curve.
                fill.moveTo(points.first().x, canvas.size.height)
                fill.lineTo(points.first().x, points.first().y)
                for (index in 0 until points.lastIndex) {
                    val current = points[index]
                    val next = points[index + 1]
                    // Both control points share the midpoint x and keep the y of their own end, so
                    // each segment leaves and arrives level. For example, points at x 20 and 60
                    // use control x 40.
                    val controlX = (current.x + next.x) / 2f
                    line.cubicTo(controlX, current.y, controlX, next.y, next.x, next.y)
                    fill.cubicTo(controlX, current.y, controlX, next.y, next.x, next.y)
                }
                fill.lineTo(points.last().x, canvas.size.height)
                fill.close()
                // The area fades from alpha 0.28 at the top of the canvas to 0.02 at its bottom
                // edge.
                canvas.drawPath(
                    path = fill,
                    brush = Brush.verticalGradient(
                        listOf(lineColor.copy(alpha = 0.28f), lineColor.copy(alpha = 0.02f)),
                        endY = canvas.size.height,
                    ),
                )
                // The line is drawn after the fill so that it lies on top of it.
                canvas.drawPath(line, lineColor, style = Stroke(width = 3.5f))
            }
            // If highlightIndex is out of range or its value is null, no highlight is drawn.
            // Otherwise a full-height vertical marker is drawn, then a faint halo, a solid dot and
            // a white centre, each over the last.
            values.getOrNull(highlightIndex)?.let { selectedValue ->
                val point = Offset(
                    FormComponents.areaChartX(canvas, values, highlightIndex),
                    FormComponents.areaChartY(canvas, minValue, maxValue, selectedValue),
                )
                canvas.drawLine(fillColor.copy(alpha = 0.8f), Offset(point.x, 0f), Offset(point.x, canvas.size.height), 1.5f)
                canvas.drawCircle(lineColor.copy(alpha = 0.35f), 10f, point)
                canvas.drawCircle(lineColor, 5.5f, point)
                canvas.drawCircle(Color.White, 2f, point)
            }
        } else {
            // Guide lines here use lineColor, span the full width and sit 16 from the top and
            // bottom. For example, a height of 132 gives 16, 66 and 116.
            repeat(3) { axis ->
                val y = (canvas.size.height - 32f) * axis / 2f + 16f
                canvas.drawLine(lineColor, Offset(0f, y), Offset(canvas.size.width, y), 1f)
            }
            // Null, NaN and infinite values get neither a dot nor a segment.
            values.forEachIndexed { index, value ->
                if (value != null && value.isFinite()) {
                    // Only directly adjacent finite values are connected
                    val previous = values.getOrNull(index - 1)?.takeIf { it.isFinite() }
                    // The segment is drawn before this index's dot, so the dot covers the
                    // segment's end.
                    if (previous != null) {
                        canvas.drawLine(
                            fillColor,
                            Offset(
                                FormComponents.dotChartX(canvas, values, index - 1),
                                FormComponents.dotChartY(canvas, minValue, maxValue, previous),
                            ),
                            Offset(
                                FormComponents.dotChartX(canvas, values, index),
                                FormComponents.dotChartY(canvas, minValue, maxValue, value),
                            ),
                            4f,
                            StrokeCap.Round,
                        )
                    }
                    // The highlighted index gets radius 7 instead of 3, and a highlightIndex
                    // outside the list enlarges no dot.
                    canvas.drawCircle(
                        fillColor,
                        if (index == highlightIndex) 7f else 3f,
                        Offset(
                            FormComponents.dotChartX(canvas, values, index),
                            FormComponents.dotChartY(canvas, minValue, maxValue, value),
                        ),
                    )
                }
            }
        }
    }
}
