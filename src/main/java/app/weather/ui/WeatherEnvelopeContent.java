package app.weather.ui;

import G3.a_2;
import G3.e_2;
import K.b_2;
import K.o_2;
import com.ixnenor.shared.WeatherEnvelope;
import s3.F_2;

/**
 * Replays one WeatherSummary call with the captured envelope, preferences, click callback and
 * enabled flag.
 */
public final class WeatherEnvelopeContent implements e_2 {
    public final WeatherEnvelope envelope;
    public final DisplayPreferences actions;
    public final a_2 onClick;
    public final boolean enabled;

    /**
     * The last argument is not stored.
     */
    public WeatherEnvelopeContent(WeatherEnvelope envelope, DisplayPreferences actions, a_2 onClick, boolean enabled, int importantForAutofill) {
        this.envelope = envelope;
        this.actions = actions;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = b_2.A(1);
        WeatherComposables.WeatherSummary(this.envelope, this.actions, this.onClick, this.enabled, composer, flags);
        return F_2.a;
    }
}
