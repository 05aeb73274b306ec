/*
 * Calls WeatherCardsKt.showNavigationTabs again with the stored callback, modifier and changed
 * value whenever it is invoked with a Composer. The second argument is unboxed as an Integer but
 * otherwise ignored.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class ContentRecomposeAction implements Function2 {
    public final Function1 callback;
    public final Modifier model;
    public final int flags;
    public final int changed;

    public ContentRecomposeAction(Function1 callback, Modifier model, int flags, int changed) {
        this.callback = callback;
        this.model = model;
        this.flags = flags;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of flags is forced on, and the K.b_2.A result of that is what
        // showNavigationTabs receives.
        int flagsA = flags | 1;
        int changedInt = K.b_2.A(flagsA);
        WeatherCardsKt.showNavigationTabs(callback, model, composer, changedInt, changed);
        return kotlin.Unit.INSTANCE;
    }
}
