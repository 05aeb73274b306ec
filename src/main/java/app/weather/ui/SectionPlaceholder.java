/*
 * Composable content lambda that re-invokes WeatherComposables.drawCheckmark with the captured
 * visible flag and change flags.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
public final class SectionPlaceholder implements Function2 {

    public final boolean visible;

    public final int changedFlags;

    public SectionPlaceholder(int i2, boolean z2) {
        this.visible = z2;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        Composer composer2 = (Composer) composer;
        ((Integer) snapshot).intValue();

        // The low bit is always set on the stored flags before K.b_2.A, and the incoming Integer
        // plays no part.
        int changed = K.b_2.A(changedFlags | 1);

        WeatherComposables.drawCheckmark(visible, composer2, changed);

        return kotlin.Unit.INSTANCE;
    }
}
