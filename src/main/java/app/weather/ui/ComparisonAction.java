/*
 * Redraw callback for the comparison chart: it captures every argument of drawChartLines and, when
 * given a Composer, calls drawChartLines again with the same values. The stored changed mask
 * carries the caller's flags into each re-run.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixnenor.shared.ComparisonData;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.ChartLayout;

public final class ComparisonAction implements Function2 {
    public final ChartLayout layout;
    public final ComparisonData comparison;
    public final Map valuesByModel;
    public final List models;
    /**
     * Passed on as given; nothing here checks that minValue is below maxValue.
     */
    public final double minValue;
    public final double maxValue;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final int changed;

    public ComparisonAction(ChartLayout layout, ComparisonData comparison, Map valuesByModel, List models, double minValue, double maxValue, int selectedIndex, Function1 onSelect, int changed) {
        this.layout = layout;
        this.comparison = comparison;
        this.valuesByModel = valuesByModel;
        this.models = models;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags; for example,
        // a stored 6 becomes 7 first.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go back in the order drawChartLines declares them, with the composer and the
        // derived mask last.
        WeatherChartsKt.drawChartLines(this.layout, this.comparison, this.valuesByModel, this.models, this.minValue, this.maxValue, this.selectedIndex, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
