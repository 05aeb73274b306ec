/*
 * Redraw callback for MapView. It stores a place, a list of places, a selected index, a string key
 * and a selection callback, and each invoke with a Composer calls MapView again with them.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixnenor.shared.Place;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceSaveAction implements Function2 {
    /**
     * Both values of variant lead to the same MapView call, so it does not change what is drawn.
     */
    public final int variant;
    public final Place place;
    public final List places;
    public final int selectedIndex;
    public final String weatherKey;
    public final Function1 onSelectMap;

    public PlaceSaveAction(Place place, List places, int selectedIndex, String weatherKey, Function1 onSelectMap, int changed, int variant) {
        this.variant = variant;
        this.place = place;
        this.places = places;
        this.selectedIndex = selectedIndex;
        this.weatherKey = weatherKey;
        this.onSelectMap = onSelectMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The mask comes from the constant 1, so every re-run passes the same flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The composer and the mask follow the five stored values, in MapView's parameter
                // order.
                CloudMapComponents.MapView(this.place, this.places, this.selectedIndex, this.weatherKey, this.onSelectMap, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CloudMapComponents.MapView(this.place, this.places, this.selectedIndex, this.weatherKey, this.onSelectMap, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
