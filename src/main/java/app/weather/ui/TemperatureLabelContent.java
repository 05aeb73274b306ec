/*
 * Composable content lambda that shows the label, a colon and the temperature as one text, or
 * skips its group when Compose allows. The temperature is formatted by weatherNumber with argument
 * 1.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.ixnenor.shared.WeatherFormattingKt;

public final class TemperatureLabelContent implements Function2 {

    public final String label;

    public final double temperature;

    public TemperatureLabelContent(String str, double d) {
        this.label = str;
        this.temperature = d;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) snapshot).intValue();

        // Same skip test as the other content lambdas: the first argument is false only when the
        // low two bits of the flags are exactly 2.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            String number = WeatherFormattingKt.weatherNumber(temperature, 1);
            String text = C.j_2.j(label, ": ", number);
            G.M3_2.b(text, null, 0L, C2.a_2.v(12), K0.k_2.i, 0L, null, 0L, 0,
                    false, 0, 0, null, composer2, 199680, 0, 131030);
        } else {
            composer2.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
