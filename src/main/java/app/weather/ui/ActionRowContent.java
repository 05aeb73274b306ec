/*
 * Calls FormComponents.actionRow with the stored title, modifier and subtitle when invoked with a
 * Composer and an Integer. The second argument must be an Integer, because it is cast and unboxed.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final int changed;
    public final int flags;
    public final Modifier icon;
    public final String subtitle;
    public final String title;

    public ActionRowContent(String str, Modifier modifier, String str2, int i, int i2) {
        this.title = str;
        this.icon = modifier;
        this.subtitle = str2;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags has its lowest bit forced on before it goes to K.b_2.A, so flags 0 and 1 both give
        // A(1). changed is passed on as it is.
        $changed = K.b_2.A(this.flags | 1);
        FormComponents.actionRow(this.title, this.icon, this.subtitle, composer, $changed, this.changed);
        return Unit.INSTANCE;
    }
}
