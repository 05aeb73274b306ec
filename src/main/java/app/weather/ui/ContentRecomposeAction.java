package app.weather.ui;

/**
 * Composable callback that reruns showNavigationTabs with the captured arguments.
 */
public final class ContentRecomposeAction implements G3.e_2 {
    public final G3.c_2 callback;
    public final W.r_2 model;
    public final int flags;
    public final int changed;

    public ContentRecomposeAction(G3.c_2 callback, W.r_2 model, int flags, int changed) {
        this.callback = callback;
        this.model = model;
        this.flags = flags;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        K.o_2 composer = (K.o_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before conversion. The changed field is passed separately,
        // unmodified.
        int flagsA = flags | 1;
        int changedInt = K.b_2.A(flagsA);
        WeatherCardsKt.showNavigationTabs(callback, model, composer, changedInt, changed);
        return s3.F_2.a;
    }
}
