/*
 * One function class serves three composable calls: each constructor fixes kind at 0, 1 or 2 and
 * fills the shared fields, and invoke switches on kind to cast them back. Kind 0 calls
 * modelAccuracySection, kind 1 calls CloudMapComponents.TimelineOffsetPicker and kind 2 calls
 * CloudMapComponents.interpretationCard.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.ixnenor.shared.ModelAccuracyData;
import com.ixnenor.shared.SupplementsData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    /**
     * Holds a Function1 for kinds 0 and 1 but a SupplementsData for kind 2; invoke casts it by
     * kind, so it must match the constructor that set kind.
     */
    public final Object callback;
    public final Function0 action;
    /**
     * For kinds 0 and 2 this holds the constructor's changed argument; for kind 1 it holds the
     * picker's value argument.
     */
    public final int value;

    public DispatchLambda(final String payload, final SupplementsData supp, final boolean ui, final Function0 close, final int changed) {
        this.kind = 2;
        this.payload = payload;
        this.callback = supp;
        this.enabled = ui;
        this.action = close;
        this.value = changed;
    }

    public DispatchLambda(final ModelAccuracyData data, final boolean ui, final int changed, final Function1 onPasteCoords, final Function0 close, final int i) {
        this.kind = 0;
        this.payload = data;
        this.enabled = ui;
        this.value = changed;
        this.callback = onPasteCoords;
        this.action = close;
    }

    public DispatchLambda(final List payload, final int value, final boolean enabled, final Function1 callback, final Function0 action, final int changed) {
        this.kind = 1;
        this.payload = payload;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                WeatherChartsKt.modelAccuracySection((ModelAccuracyData) this.payload, this.enabled, this.value, (Function1) this.callback, this.action, (Composer) composer, K.b_2.A(1));
                break;
            }
            case 1: {
                final Composer comp = (Composer) composer;
                changed.getClass();
                CloudMapComponents.TimelineOffsetPicker((List) this.payload, this.value, this.enabled, (Function1) this.callback, this.action, comp, K.b_2.A(1));
                break;
            }
            // Any kind other than 0 or 1 lands here, and only the String-based constructor sets
            // such a kind. This is the only branch that combines value with 1 instead of passing a
            // fixed 1.
            default: {
                final Composer comp = (Composer) composer;
                changed.getClass();
                CloudMapComponents.interpretationCard((String) this.payload, (SupplementsData) this.callback, this.enabled, this.action, comp, K.b_2.A(this.value | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
