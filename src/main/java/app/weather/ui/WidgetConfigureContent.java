package app.weather.ui;

import G.N0_2;
import G3.a_2;
import G3.e_2;
import K.U_2;
import K.Z_2;
import K.b_2;
import K.k_2;
import K.o_2;
import R3.w_2;
import S.j_2;
import app.weather.WeatherRepository2;
import app.widget.PlaceListLoader;
import app.widget.WidgetConfigureBody;
import com.ixnenor.app.widgets.WidgetConfigureActivity;
import s3.F_2;
import t3.s_2;

/**
 * Composable content that dispatches on mode. Mode 0 draws a radar status badge, mode 1 draws a
 * source legend, and any other mode draws the widget configuration screen.
 */
public final class WidgetConfigureContent implements e_2 {
    public final int mode;
    public final Object first;
    public final int widgetId;
    public final Object second;

    /**
     * This constructor always sets mode 2, which is handled by the default branch.
     */
    public WidgetConfigureContent(WeatherRepository2 weatherRepository, int widgetId, WidgetConfigureActivity widgetConfigureActivity) {
        this.mode = 2;
        this.first = weatherRepository;
        this.widgetId = widgetId;
        this.second = widgetConfigureActivity;
    }

    /**
     * For modes 0 and 1, first holds the string and second holds the object. The widgetId
     * parameter is also used as the changed flags.
     */
    public WidgetConfigureContent(int widgetId, int mode, Object obj, String str) {
        this.mode = mode;
        this.first = str;
        this.second = obj;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        w_2 coroutineScope;
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                WeatherComposables.RadarStatusBadge(str, str2, composer, b_2.A(this.widgetId | 1));
                return F_2.a;
            case 1:
                String str3 = (String) this.first;
                a_2 callback = (a_2) this.second;
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                CloudMapComponents.legendForSource(str3, callback, composer2, b_2.A(this.widgetId | 1));
                return F_2.a;
            default:
                WeatherRepository2 weatherRepository = (WeatherRepository2) this.first;
                WidgetConfigureActivity widgetConfigureActivity = (WidgetConfigureActivity) this.second;
                o_2 composer3 = (o_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int i = WidgetConfigureActivity.stability;
                // The arguments to composer3.P come from the low two bits of the changed value. In
                // the else branch, composer3.S() runs instead of the content.
                if (composer3.P(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer3.M();
                    U_2 composerKey = k_2.a;
                    // Each remembered slot is created only the first time, when the slot still
                    // holds the k_2.a marker. The M/i0 calls must stay in this order for every
                    // composition.
                    if (remembered == composerKey) {
                        remembered = b_2.t(s_2.d);
                        composer3.i0(remembered);
                    }
                    Z_2 mutableState = (Z_2) remembered;
                    Object rememberedScope = composer3.M();
                    if (rememberedScope == composerKey) {
                        rememberedScope = b_2.n(composer3);
                        composer3.i0(rememberedScope);
                    }
                    coroutineScope = (w_2) rememberedScope;
                    // A new loader is stored whenever the repository argument changes, and also
                    // the first time.
                    boolean changed = composer3.j(weatherRepository);
                    Object rememberedLoader = composer3.M();
                    if (changed || rememberedLoader == composerKey) {
                        rememberedLoader = new PlaceListLoader(weatherRepository, mutableState, null);
                        composer3.i0(rememberedLoader);
                    }
                    b_2.f((e_2) rememberedLoader, composer3, F_2.a);
                    // The screen body gets the same remembered state and scope that the loader
                    // uses.
                    N0_2.a(null, null, null, j_2.d(1439432284, new WidgetConfigureBody(coroutineScope, weatherRepository, this.widgetId, widgetConfigureActivity, mutableState, 0), composer3), composer3, 3072, 7);
                } else {
                    composer3.S();
                }
                return F_2.a;
        }
    }
}
