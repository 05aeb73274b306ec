package app.weather.ui;

/**
 * Draws a padded box with a border and a fill in the captured colour, or skips when nothing has
 * changed.
 */
public final class PaddedBackgroundContent implements G3.e_2 {

    public final long color;

    public PaddedBackgroundContent(long j2) {
        this.color = j2;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        K.o_2 composer2 = (K.o_2) composer;
        int changed = ((Integer) snapshot).intValue();

        if (composer2.P(changed & 1, (changed & 3) != 2)) {
            // Padding comes before the border and fill, so the coloured area sits inside the 10 dp
            // inset.
            W.r_2 padded = androidx.compose.foundation.layout.d_2.n(W.o_2.a, 10);
            W.r_2 bordered = j4.d_2.l(padded, y.e_2.a);
            t2.g_2 brush = d0.G_2.a;
            W.r_2 filled = androidx.compose.foundation.a_2.b(bordered, color, brush);

            s.o_2.a(filled, composer2, 0);
        } else {
            composer2.S();
        }

        return s3.F_2.a;
    }
}
