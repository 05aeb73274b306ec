/*
 * Composable content lambda that replays CloudMapComponents.HourlyRangeChart with the captured
 * item list, count, label and subtitle. Both variant branches make the identical call with
 * K.b_2.A(1) as flags, so variant does not change what is drawn.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

public final class ListSectionLambda implements Function2 {
    public final int variant;
    public final ArrayList items;
    public final int count;
    public final String label;
    public final String subtitle;

    /**
     * The extra argument is not stored. items is kept by reference, so any later change to that
     * ArrayList is seen by the chart on the next invocation.
     */
    public ListSectionLambda(ArrayList items, int count, String label, String subtitle, int extra, int variant) {
        this.variant = variant;
        this.items = items;
        this.count = count;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = K.b_2.A(1);
                CloudMapComponents.HourlyRangeChart(this.items, this.count, this.label, this.subtitle, composer, flags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = K.b_2.A(1);
                CloudMapComponents.HourlyRangeChart(this.items, this.count, this.label, this.subtitle, composer2, flags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
