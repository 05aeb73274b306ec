/*
 * Holds the data and four flags for an hourly comparison table and passes them to
 * WeatherChartsKt.hourlyTable, together with the composer, whenever the two-argument function is
 * invoked.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import com.ixnenor.shared.ComparisonData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComparisonLambda implements Function2
{
    public final ComparisonData comparison;
    public final List left;
    public final List right;
    public final int index;
    public final Function1 callback;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final int count;

    public ComparisonLambda(final ComparisonData comparison, final List left, final List right, final int index, final Function1 callback, final boolean flagA, final boolean flagB, final boolean flagC, final boolean flagD, final int count, final int mask)
    {
        this.comparison = comparison;
        this.left = left;
        this.right = right;
        this.index = index;
        this.callback = callback;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composer, final Object index)
    {
        final Composer comp = (Composer) composer;
        index.getClass();
        // A fixed 1 goes to K.b_2.A here rather than any value received by invoke.
        WeatherChartsKt.hourlyTable(this.comparison, this.left, this.right, this.index, this.callback, this.flagA, this.flagB, this.flagC, this.flagD, this.count, comp, K.b_2.A(1));
        return Unit.INSTANCE;
    }
}
