/*
 * Calls FormComponents.listRow with the stored title, list, subtitle, enabled flag and Function1
 * callback when invoked with a Composer and an Integer.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListRowContent implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int changed;
    public final List items;
    public final Function1 onClick;
    public final String subtitle;
    public final String title;

    public ListRowContent(String str, List list, String str2, boolean z, Function1 booleanCallback, int i, int i2) {
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = booleanCallback;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags has its lowest bit forced on before K.b_2.A, so flags 4 and 5 both become A(5).
        // changed is passed as the last argument unmodified.
        $changed = K.b_2.A(this.flags | 1);
        FormComponents.listRow(this.title, this.items, this.subtitle, this.enabled, this.onClick, composer, $changed, this.changed);
        return Unit.INSTANCE;
    }
}
