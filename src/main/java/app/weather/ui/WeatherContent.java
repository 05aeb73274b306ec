/*
 * Calls one of three WeatherCardsKt composables for a stored WeatherEnvelope and Function1:
 * classId 0 draws weatherCard, 1 weatherDetails, any other value weatherOverview. Each call takes
 * the Composer and K.b_2.A(1).
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.WeatherEnvelope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeatherContent implements Function2 {
    public final int classId;
    public final WeatherEnvelope envelope;
    public final Function1 onAction;

    /**
     * Only the fourth argument becomes classId; the third is not stored.
     */
    public WeatherContent(WeatherEnvelope weatherEnvelope, Function1 booleanCallback, int i, int i2) {
        this.classId = i2;
        this.envelope = weatherEnvelope;
        this.onAction = booleanCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                $changed = K.b_2.A(1);
                WeatherCardsKt.weatherCard(this.envelope, this.onAction, composer, $changed);
                break;
            case 1:
                $changed = K.b_2.A(1);
                WeatherCardsKt.weatherDetails(this.envelope, this.onAction, composer, $changed);
                break;
            // Any classId above 1, or negative, falls through to weatherOverview.
            default:
                $changed = K.b_2.A(1);
                WeatherCardsKt.weatherOverview(this.envelope, this.onAction, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
