/*
 * Zero-argument action that hands a stored integer to a one-argument callback, either as is or
 * shifted by one, with the variant deciding which.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    public IntegerCallbackAction(int value, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 5 all pass the value unchanged, 6 passes value - 1, and any other
        // variant passes value + 1; so a value of 5 is sent as 5, 4 or 6.
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 6:
                // step down by one
                this.callback.invoke(Integer.valueOf(this.value - 1));
                return Unit.INSTANCE;
            default:
                // step up by one
                this.callback.invoke(Integer.valueOf(this.value + 1));
                return Unit.INSTANCE;
        }
    }
}
