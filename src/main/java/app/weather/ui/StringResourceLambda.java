/*
 * Zero-argument callback that returns K.b_2.t applied to the stored key on each call; both variant
 * branches make the same call, so variant does not affect the result.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
public final class StringResourceLambda implements Function0 {
    public final int variant;
    public final String key;

    public StringResourceLambda(String str, int i) {
        this.variant = i;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return K.b_2.t(this.key);
            default:
                return K.b_2.t(this.key);
        }
    }
}
