// The map layout that ScreenContent2 (kind 0) held, moved out of it: it forwards everything to
// FormComponents.WeatherMapView, a screen that no file holds, and no file builds it.
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.ixnenor.shared.Place;

import java.util.List;

/**
 * A two-argument function object that Compose calls with a Composer and a change mask; it holds
 * every argument of the map layout, so each call repeats the same WeatherMapView call with the
 * caller's composer.
 */
public final class ScreenContent2Map implements Function2 {
    /**
     * Selects the branch in invoke; the only constructor sets it to 0, so objects it builds always
     * take the WeatherMapView branch, and the default branch just returns Unit.
     */
    public final int kind;
    /**
     * Most fields are typed Object and cast back in invoke; the constructor takes each with the
     * type invoke casts it to, so those casts match.
     */
    public final Object scope;
    public final Object items;
    public final Function0 content;
    public final Object title;
    public final Object callback;
    public final Object header;
    public final Object rowContent;
    public final Object secondaryContent;
    public final Object trailingContent;
    public final Object extraContent;
    public final Object handler;

    public ScreenContent2Map(Place scope, List items, String title, Function1 callback,
            Function0 content, Function0 header, Function2 rowContent, Function2 secondaryContent,
            Function2 trailingContent, Function2 extraContent, Function3 handler, int flags) {
        // Kind 0 forwards everything to WeatherMapView. The flags argument is not stored; a fixed
        // constant is converted at invoke time instead.
        kind = 0;
        this.scope = scope;
        this.items = items;
        this.title = title;
        this.callback = callback;
        this.content = content;
        this.header = header;
        this.rowContent = rowContent;
        this.secondaryContent = secondaryContent;
        this.trailingContent = trailingContent;
        this.extraContent = extraContent;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // Each cast restores the type the constructor received, and the order matches
                // WeatherMapView's parameter order.
                Place place = (Place) this.scope;
                List items = (List) this.items;
                String title = (String) this.title;
                Function1 callback = (Function1) this.callback;
                Function0 header = (Function0) this.header;
                Function2 rowContent = (Function2) this.rowContent;
                Function2 secondaryContent = (Function2) this.secondaryContent;
                Function2 trailingContent = (Function2) this.trailingContent;
                Function2 extraContent = (Function2) this.extraContent;
                Function3 handler = (Function3) this.handler;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = K.b_2.A(918776833);
                // content is already a Function0 field, so it is passed without a cast; handing on
                // the caller's composer places the map view in the current composition.
                FormComponents.WeatherMapView(place, items, title, callback, this.content, header, rowContent, secondaryContent, trailingContent, extraContent, handler, composer, changed);
                // Function2 must return an Object, so Unit stands for "no result" on every path.
                return kotlin.Unit.INSTANCE;
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
