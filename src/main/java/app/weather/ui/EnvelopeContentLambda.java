/*
 * Composable content lambda with two shapes, chosen by the constructor. Variant 0 calls
 * CloudMapComponents.DailyForecastDetail for a WeatherEnvelope, and variant 1 calls
 * WeatherComposables.RadarForecast for a list entry. The Object fields are cast according to
 * variant, so each constructor fixes the variant its field layout needs.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

import com.ixnenor.shared.HourlyWeather;
import com.ixnenor.shared.WeatherEnvelope;
public final class EnvelopeContentLambda implements Function2 {
    public final int variant;
    public final Object envelope;
    public final String title;
    /**
     * header is a String in variant 0 and an HourlyWeather in variant 1; actions is
     * DisplayPreferences or List, and modifier is Function0 or Modifier.
     */
    public final Object header;
    public final Object actions;
    public final Object modifier;
    /**
     * In variant 0, index only seeds the change flags; in variant 1, it is the position handed to
     * RadarForecast.
     */
    public final int index;

    public EnvelopeContentLambda(WeatherEnvelope envelope, String title, String header, DisplayPreferences actions, Function0 modifier, int index) {
        this.variant = 0;
        this.envelope = envelope;
        this.title = title;
        this.header = header;
        this.actions = actions;
        this.modifier = modifier;
        this.index = index;
    }

    /**
     * The trailing int is not stored, and index here is the list position rather than a flag seed.
     */
    public EnvelopeContentLambda(List envelope, int index, HourlyWeather header, List actions, String title, Modifier modifier, int unused) {
        this.variant = 1;
        this.envelope = envelope;
        this.index = index;
        this.header = header;
        this.actions = actions;
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                WeatherEnvelope envelope = (WeatherEnvelope) this.envelope;
                String header = (String) this.header;
                DisplayPreferences actions = (DisplayPreferences) this.actions;
                Function0 modifier = (Function0) this.modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The captured index is ORed with 1 before K.b_2.A, so index 6 gives 7 and index 7
                // stays 7.
                int flags = K.b_2.A(index | 1);
                CloudMapComponents.DailyForecastDetail(envelope, this.title, header, actions, modifier, composer, flags);
                break;
            default:
                List list = (List) this.envelope;
                HourlyWeather hourlyWeather = (HourlyWeather) this.header;
                List list2 = (List) this.actions;
                Modifier modifier2 = (Modifier) this.modifier;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = K.b_2.A(1);
                WeatherComposables.RadarForecast(list, this.index, hourlyWeather, list2, this.title, modifier2, composer2, flags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
