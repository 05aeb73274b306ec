package app.weather.ui;

import java.util.ArrayList;

import G3.e_2;
import K.b_2;
import K.o_2;
import s3.F_2;

/**
 * Draws CloudMapComponents.HourlyRangeChart with the captured items, count, label and subtitle
 * each time it is invoked. The constructor's extra argument is not stored.
 */
public final class ListSectionLambda implements e_2 {
    public final int variant;
    public final ArrayList items;
    public final int count;
    public final String label;
    public final String subtitle;

    public ListSectionLambda(ArrayList items, int count, String label, String subtitle, int extra, int variant) {
        this.variant = variant;
        this.items = items;
        this.count = count;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches run the same call, so variant only picks a branch and never changes the
        // output.
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = b_2.A(1);
                CloudMapComponents.HourlyRangeChart(this.items, this.count, this.label, this.subtitle, composer, flags);
                break;
            default:
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = b_2.A(1);
                CloudMapComponents.HourlyRangeChart(this.items, this.count, this.label, this.subtitle, composer2, flags2);
                break;
        }
        return F_2.a;
    }
}
