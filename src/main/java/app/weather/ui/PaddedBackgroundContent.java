/*
 * Composable content lambda that builds a three-step modifier chain ending with the stored color
 * and hands it to s.o_2.a, or skips its group when Compose allows.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
public final class PaddedBackgroundContent implements Function2 {

    public final long color;

    public PaddedBackgroundContent(long j2) {
        this.color = j2;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) snapshot).intValue();

        // The first argument is false only when the low two bits of the flags are exactly 2: a
        // value of 2 gives false, while 0 or 3 give true. When shouldExecute returns false, the
        // group is skipped.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier padded = androidx.compose.foundation.layout.d_2.n(W.o_2.a, 10);
            Modifier bordered = j4.d_2.l(padded, y.e_2.a);
            androidx.compose.ui.graphics.Shape brush = d0.G_2.a;
            Modifier filled = androidx.compose.foundation.a_2.b(bordered, color, brush);

            s.o_2.a(filled, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
