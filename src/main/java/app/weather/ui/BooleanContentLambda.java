/*
 * Re-runs CloudMapComponents.styledContainer as a composable content lambda, replaying the enabled
 * flag, color and modifier captured at construction; the composer is forwarded, and K.b_2.A(1) is
 * passed in place of the incoming change flags.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
public final class BooleanContentLambda implements Function2 {
    public final boolean enabled;
    public final long color;
    public final Modifier modifier;

    /**
     * The trailing int parameter is not kept.
     */
    public BooleanContentLambda(boolean enabled, long color, Modifier modifier, int extra) {
        this.enabled = enabled;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = K.b_2.A(1);
        CloudMapComponents.styledContainer(this.enabled, this.color, this.modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
