/*
 * Captures seventeen chart settings at construction and replays them into
 * WeatherChartsKt.modelCard each time the function is invoked with a column scope, a composer and
 * a change mask. The fields are written only by the constructor, so every invocation passes the
 * same values in the same order, and only the three invoke arguments vary between calls. The
 * return value is always Unit.
 */
package app.weather.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import com.ixnenor.shared.ComparisonData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The three invoke arguments must be, in order, a ColumnScope, a Composer and a boxed Integer, or
 * the casts in invoke fail.
 */
public final class ChartContentLambda implements Function3 {
    public final float width;
    public final n.v0_2 style;
    public final float spacing;
    public final ComparisonData comparison;
    public final float padding;
    public final boolean showLegend;
    public final float strokeWidth;
    public final boolean showGrid;
    public final boolean showLabels;
    public final boolean showValues;
    public final List series;
    public final float offset;
    public final List markers;
    public final int index;
    public final Function1 callback;
    public final Map labels;
    public final int flags;

    public ChartContentLambda(final float width, final n.v0_2 style, final float spacing, final ComparisonData comparison, final float padding, final boolean showLegend, final float strokeWidth, final boolean showGrid, final boolean showLabels, final boolean showValues, final List series, final float offset, final List markers, final int index, final Function1 callback, final Map labels, final int flags) {
        this.width = width;
        this.style = style;
        this.spacing = spacing;
        this.comparison = comparison;
        this.padding = padding;
        this.showLegend = showLegend;
        this.strokeWidth = strokeWidth;
        this.showGrid = showGrid;
        this.showLabels = showLabels;
        this.showValues = showValues;
        this.series = series;
        this.offset = offset;
        this.markers = markers;
        this.index = index;
        this.callback = callback;
        this.labels = labels;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object cardScope, Object composer, Object changed) {
        final ColumnScope scope = (ColumnScope) cardScope;
        // The argument order must match modelCard exactly; many neighbours share a type (float,
        // boolean), so a swap would still compile but pass the wrong setting. Unboxing changed
        // throws if it is null.
        WeatherChartsKt.modelCard(this.width, this.style, this.spacing, this.comparison, this.padding, this.showLegend, this.strokeWidth, this.showGrid, this.showLabels, this.showValues, this.series, this.offset, this.markers, this.index, this.callback, this.labels, this.flags, scope, (Composer) composer, (int)changed);
        return Unit.INSTANCE;
    }
}
