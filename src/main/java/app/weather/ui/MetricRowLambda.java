/*
 * Composable content lambda that replays WeatherComposables.renderLabeledValue with the captured
 * unit, highlight flag, tap action, caption, timestamp and font weight, adding the composer and a
 * flag value at call time.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class MetricRowLambda implements Function2 {
    public final String unit;
    public final boolean highlighted;
    public final Function0 onTap;
    public final String caption;
    public final long timestamp;
    public final FontWeight style;
    public final int flags;
    public final int iconRes;

    public MetricRowLambda(String unit, boolean highlighted, Function0 onTap, String caption, long timestamp, FontWeight style, int flags, int iconRes) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags are ORed with 1 before K.b_2.A, so 48 becomes 49; iconRes is passed
        // after those flags, not next to the other captured values.
        int changedFlags = K.b_2.A(this.flags | 1);
        WeatherComposables.renderLabeledValue(this.unit, this.highlighted, this.onTap, this.caption, this.timestamp, this.style, composer, changedFlags, this.iconRes);
        return kotlin.Unit.INSTANCE;
    }
}
