/*
 * Redraw callback for RainNowcastSection. It keeps the weather envelope, a coordinates string,
 * supplements data, a label and five callbacks, and on each invoke with a Composer it draws the
 * section again with exactly these values.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixnenor.shared.SupplementsData;
import com.ixnenor.shared.WeatherEnvelope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveSupplementsAction implements Function2 {
    /**
     * Both branches make the same call, so variant does not affect the output.
     */
    public final int variant;
    public final WeatherEnvelope envelope;
    public final String coordinates;
    public final SupplementsData data;
    public final String label;
    /**
     * The five callbacks are passed through untouched; this class never invokes them itself.
     */
    public final Function1 onItemSelected;
    public final Function0 onRefresh;
    public final Function0 onExpand;
    public final Function0 onDismiss;
    public final Function1 onOptionChanged;

    public SaveSupplementsAction(WeatherEnvelope envelope, String coordinates, SupplementsData data, String label, Function1 onItemSelected, Function0 onRefresh, Function0 onExpand, Function0 onDismiss, Function1 onOptionChanged, int changed, int variant) {
        this.variant = variant;
        this.envelope = envelope;
        this.coordinates = coordinates;
        this.data = data;
        this.label = label;
        this.onItemSelected = onItemSelected;
        this.onRefresh = onRefresh;
        this.onExpand = onExpand;
        this.onDismiss = onDismiss;
        this.onOptionChanged = onOptionChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // updateChangedFlags is applied to the constant 1, so every redraw passes the same
                // mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow RainNowcastSection's order: the nine stored values, then the
                // composer and the mask.
                WeatherComposables.RainNowcastSection(this.envelope, this.coordinates, this.data, this.label, this.onItemSelected, this.onRefresh, this.onExpand, this.onDismiss, this.onOptionChanged, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WeatherComposables.RainNowcastSection(this.envelope, this.coordinates, this.data, this.label, this.onItemSelected, this.onRefresh, this.onExpand, this.onDismiss, this.onOptionChanged, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
