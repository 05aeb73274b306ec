/*
 * Callback that, only while expandedState holds false, builds a SaveLocationOrder for the place
 * with a step of −1 for kind 0 or +1 for any other kind, and passes it with scope to R3.y_2.v.
 * Apart from that step the two branches are identical: the view model and both states go into
 * SaveLocationOrder unchanged. Nothing is passed on while the flag is true.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.ixnenor.shared.Place;

public final class ToggleExpandAction implements Function0<kotlin.Unit> {
    public final Place place;
    public final CoroutineScope scope;
    public final MutableState expandedState;
    public final WeatherViewModel controller;
    public final MutableState otherState;
    /**
     * Only 0 is special; every other value takes the +1 branch, so kind 1 and kind 7 behave the
     * same.
     */
    public final int kind;

    public ToggleExpandAction(Place place, CoroutineScope scope, MutableState expandedState, WeatherViewModel controller, MutableState otherState, int kind) {
        this.kind = kind;
        this.place = place;
        this.scope = scope;
        this.expandedState = expandedState;
        this.controller = controller;
        this.otherState = otherState;
    }

    @Override
    public final kotlin.Unit invoke() {
        final int PREPEND_ITEM = -1;
        final int APPEND_ITEM = 1;
        switch (kind) {
            case 0:
                MutableState expandedState = this.expandedState;
                // The state must hold a non-null Boolean, or the cast and unboxing throw.
                if (!(Boolean) expandedState.getValue()) {
                    WeatherViewModel controller = this.controller;
                    Place place = this.place;
                    SaveLocationOrder saveOrder = new SaveLocationOrder(controller, place, PREPEND_ITEM, expandedState, this.otherState, null);
                    R3.y_2.v(scope, null, null, saveOrder, 3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                MutableState expandedState2 = this.expandedState;
                if (!(Boolean) expandedState2.getValue()) {
                    WeatherViewModel controller2 = this.controller;
                    Place place2 = this.place;
                    SaveLocationOrder saveOrder2 = new SaveLocationOrder(controller2, place2, APPEND_ITEM, expandedState2, this.otherState, null);
                    R3.y_2.v(scope, null, null, saveOrder2, 3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
