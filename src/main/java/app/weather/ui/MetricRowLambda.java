package app.weather.ui;

import G3.a_2;
import G3.e_2;
import K.b_2;
import K.o_2;
import K0.k_2;
import s3.F_2;

/**
 * Holds the arguments for one WeatherComposables.renderLabeledValue call and replays them on each
 * invoke.
 */
public final class MetricRowLambda implements e_2 {
    public final String unit;
    public final boolean highlighted;
    public final a_2 onTap;
    public final String caption;
    public final long timestamp;
    public final k_2 style;
    public final int flags;
    public final int iconRes;

    public MetricRowLambda(String unit, boolean highlighted, a_2 onTap, String caption, long timestamp, k_2 style, int flags, int iconRes) {
        this.unit = unit;
        this.highlighted = highlighted;
        this.onTap = onTap;
        this.caption = caption;
        this.timestamp = timestamp;
        this.style = style;
        this.flags = flags;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags are passed with bit 0 forced on. For example, flags 4 goes to b_2.A as
        // 5.
        int changedFlags = b_2.A(this.flags | 1);
        WeatherComposables.renderLabeledValue(this.unit, this.highlighted, this.onTap, this.caption, this.timestamp, this.style, composer, changedFlags, this.iconRes);
        return F_2.a;
    }
}
