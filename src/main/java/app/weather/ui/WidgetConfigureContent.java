/*
 * Composable content lambda with three shapes, picked by mode. Modes 0 and 1, from the
 * four-argument constructor, call WeatherComposables.RadarStatusBadge or
 * CloudMapComponents.legendForSource with the stored string and second value. Mode 2, from the
 * repository constructor, builds the widget configuration screen. It remembers a state holder, a
 * coroutine scope and a PlaceListLoader, and runs the loader through K.b_2.f. It then hands N0_2.a
 * a WidgetConfigureBody that shares that scope, repository, widget id, activity and state.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import G.N0_2;
import app.weather.WeatherRepository2;
import app.widget.PlaceListLoader;
import app.widget.WidgetConfigureBody;
import com.ixnenor.app.widgets.WidgetConfigureActivity;
import t3.s_2;

public final class WidgetConfigureContent implements Function2 {
    public final int mode;
    public final Object first;
    public final int widgetId;
    public final Object second;

    public WidgetConfigureContent(WeatherRepository2 weatherRepository, int widgetId, WidgetConfigureActivity widgetConfigureActivity) {
        this.mode = 2;
        this.first = weatherRepository;
        this.widgetId = widgetId;
        this.second = widgetConfigureActivity;
    }

    /**
     * first always receives the String and second the other object; mode 0 needs second to be a
     * String and mode 1 a Function0, or the cast in invoke fails.
     */
    public WidgetConfigureContent(int widgetId, int mode, Object obj, String str) {
        this.mode = mode;
        this.first = str;
        this.second = obj;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        CoroutineScope coroutineScope;
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In modes 0 and 1, widgetId only seeds the flags and is ORed with 1 first, so 4
                // becomes 5.
                WeatherComposables.RadarStatusBadge(str, str2, composer, K.b_2.A(this.widgetId | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                String str3 = (String) this.first;
                Function0 callback = (Function0) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CloudMapComponents.legendForSource(str3, callback, composer2, K.b_2.A(this.widgetId | 1));
                return kotlin.Unit.INSTANCE;
            default:
                WeatherRepository2 weatherRepository = (WeatherRepository2) this.first;
                WidgetConfigureActivity widgetConfigureActivity = (WidgetConfigureActivity) this.second;
                Composer composer3 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int i = WidgetConfigureActivity.stability;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The remembered reads are positional slots, so they must keep this order on
                    // every composition. When a slot returns K.k_2.a, nothing is stored yet, and
                    // the value is created and saved.
                    Object remembered = composer3.rememberedValue();
                    Object composerKey = K.k_2.a;
                    if (remembered == composerKey) {
                        remembered = K.b_2.t(s_2.d);
                        composer3.updateRememberedValue(remembered);
                    }
                    MutableState mutableState = (MutableState) remembered;
                    Object rememberedScope = composer3.rememberedValue();
                    if (rememberedScope == composerKey) {
                        rememberedScope = K.b_2.n(composer3);
                        composer3.updateRememberedValue(rememberedScope);
                    }
                    coroutineScope = (CoroutineScope) rememberedScope;
                    // The loader is rebuilt when a different repository instance arrives, so it is
                    // not left pointing at the previous one; the state holder and scope stay
                    // across such changes.
                    boolean changed = composer3.changedInstance(weatherRepository);
                    Object rememberedLoader = composer3.rememberedValue();
                    if (changed || rememberedLoader == composerKey) {
                        rememberedLoader = new PlaceListLoader(weatherRepository, mutableState, null);
                        composer3.updateRememberedValue(rememberedLoader);
                    }
                    K.b_2.f((Function2) rememberedLoader, composer3, kotlin.Unit.INSTANCE);
                    N0_2.a(null, null, null, S.j_2.d(1439432284, new WidgetConfigureBody(coroutineScope, weatherRepository, this.widgetId, widgetConfigureActivity, mutableState, 0), composer3), composer3, 3072, 7);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
