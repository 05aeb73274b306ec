/*
 * Composable content lambda that calls one of six CloudMapComponents functions with the captured
 * amount and modifier, chosen by section: 0 showLoadingPulse, 1 TertiaryAction, 2 PrimaryAction, 3
 * SecondaryAction, 4 drawTimestampLabel, and any other value ExtraAction.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
public final class WeatherDetailLambda implements Function2 {
    public final int section;
    public final long amount;
    public final Modifier modifier;

    /**
     * The extra argument is not stored; section alone decides which function runs, so a value
     * above 4 or below 0 reaches ExtraAction.
     */
    public WeatherDetailLambda(long amount, Modifier modifier, int extra, int section) {
        this.section = section;
        this.amount = amount;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.section) {
            case 0:
                // Only this branch seeds K.b_2.A with 7 instead of 1; the others all use 1.
                int flags = K.b_2.A(7);
                CloudMapComponents.showLoadingPulse(this.amount, this.modifier, composer, flags);
                break;
            case 1:
                int flags2 = K.b_2.A(1);
                CloudMapComponents.TertiaryAction(this.amount, this.modifier, composer, flags2);
                break;
            case 2:
                int flags3 = K.b_2.A(1);
                CloudMapComponents.PrimaryAction(this.amount, this.modifier, composer, flags3);
                break;
            case 3:
                int flags4 = K.b_2.A(1);
                CloudMapComponents.SecondaryAction(this.amount, this.modifier, composer, flags4);
                break;
            case 4:
                int flags5 = K.b_2.A(1);
                CloudMapComponents.drawTimestampLabel(this.amount, this.modifier, composer, flags5);
                break;
            default:
                int flags6 = K.b_2.A(1);
                CloudMapComponents.ExtraAction(this.amount, this.modifier, composer, flags6);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
