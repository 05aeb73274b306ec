/*
 * Calls WeatherCardsKt.summaryCard with a stored modifier, two strings, an int accent and a
 * highlighted flag whenever it is invoked with a Composer and an Integer.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryCardContent implements Function2 {
    public final int accent;
    public final int changed;
    public final boolean highlighted;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public SummaryCardContent(Modifier modifier, String str, String str2, int i, boolean z, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.accent = i;
        this.highlighted = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed has its lowest bit forced on before K.b_2.A, so changed 6 becomes A(7). Unlike
        // the row wrappers, no second int is passed on.
        $changed = K.b_2.A(this.changed | 1);
        WeatherCardsKt.summaryCard(this.modifier, this.title, this.subtitle, this.accent, this.highlighted, composer, $changed);
        return Unit.INSTANCE;
    }
}
