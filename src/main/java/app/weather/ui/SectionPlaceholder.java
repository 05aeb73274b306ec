package app.weather.ui;

/**
 * Restart lambda for drawCheckmark; it only keeps the visibility flag and the changed mask.
 */
public final class SectionPlaceholder implements G3.e_2 {

    public final boolean visible;

    public final int changedFlags;

    public SectionPlaceholder(int i2, boolean z2) {
        this.visible = z2;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        K.o_2 composer2 = (K.o_2) composer;
        ((Integer) snapshot).intValue();

        // OR-ing in 1 marks the recomposition as forced.
        int changed = K.b_2.A(changedFlags | 1);

        WeatherComposables.drawCheckmark(visible, composer2, changed);

        return s3.F_2.a;
    }
}
