/*
 * Zero-argument action that, when invoked, passes one fixed value chosen by its variant to a
 * stored one-argument callback and returns Unit.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final int variant;
    public final Function1 callback;

    public ActionLambda(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends the string "gust", 1 sends FORECAST, and any other value sends RADAR, so
        // the callback must accept both strings and DataSource values.
        switch (this.variant) {
            case 0:
                this.callback.invoke("gust");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DataSource.FORECAST);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DataSource.RADAR);
                return Unit.INSTANCE;
        }
    }
}
