/*
 * Composable content lambda that replays WeatherComposables.WeatherSummary with the captured
 * envelope, display preferences, click action and enabled flag. It adds the composer and
 * K.b_2.A(1) as flags; the incoming change flags are cast but not read.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ixnenor.shared.WeatherEnvelope;
public final class WeatherEnvelopeContent implements Function2 {
    public final WeatherEnvelope envelope;
    public final DisplayPreferences actions;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The trailing int is not stored.
     */
    public WeatherEnvelopeContent(WeatherEnvelope envelope, DisplayPreferences actions, Function0 onClick, boolean enabled, int importantForAutofill) {
        this.envelope = envelope;
        this.actions = actions;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = K.b_2.A(1);
        WeatherComposables.WeatherSummary(this.envelope, this.actions, this.onClick, this.enabled, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
