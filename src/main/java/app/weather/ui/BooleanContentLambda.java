package app.weather.ui;

import G3.e_2;
import K.b_2;
import K.o_2;
import W.r_2;
import s3.F_2;

/**
 * Replays one styledContainer call with the captured enabled flag, color and modifier.
 */
public final class BooleanContentLambda implements e_2 {
    public final boolean enabled;
    public final long color;
    public final r_2 modifier;

    /**
     * The extra argument is not stored.
     */
    public BooleanContentLambda(boolean enabled, long color, r_2 modifier, int extra) {
        this.enabled = enabled;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = b_2.A(1);
        CloudMapComponents.styledContainer(this.enabled, this.color, this.modifier, composer, flags);
        return F_2.a;
    }
}
