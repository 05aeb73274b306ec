package app.weather.ui;

import com.ixnenor.shared.Place;

/**
 * Click action that reorders a saved place. Kind 0 moves it with -1 and any other kind moves it
 * with +1.
 */
public final class ToggleExpandAction implements G3.a_2 {
    public final Place place;
    public final R3.w_2 scope;
    public final K.Z_2 expandedState;
    public final WeatherViewModel controller;
    public final K.Z_2 otherState;
    public final int kind;

    public ToggleExpandAction(Place place, R3.w_2 scope, K.Z_2 expandedState, WeatherViewModel controller, K.Z_2 otherState, int kind) {
        this.kind = kind;
        this.place = place;
        this.scope = scope;
        this.expandedState = expandedState;
        this.controller = controller;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        final int PREPEND_ITEM = -1;
        final int APPEND_ITEM = 1;
        switch (kind) {
            case 0:
                K.Z_2 expandedState = this.expandedState;
                // The reorder is ignored while the expanded state is true, so no move starts while
                // that state holds.
                if (!(Boolean) expandedState.getValue()) {
                    WeatherViewModel controller = this.controller;
                    Place place = this.place;
                    SaveLocationOrder saveOrder = new SaveLocationOrder(controller, place, PREPEND_ITEM, expandedState, this.otherState, null);
                    // The reorder runs as a coroutine launched on the captured scope; invoke
                    // returns without waiting for it.
                    R3.y_2.v(scope, null, null, saveOrder, 3);
                }
                return s3.F_2.a;
            default:
                K.Z_2 expandedState2 = this.expandedState;
                if (!(Boolean) expandedState2.getValue()) {
                    WeatherViewModel controller2 = this.controller;
                    Place place2 = this.place;
                    SaveLocationOrder saveOrder2 = new SaveLocationOrder(controller2, place2, APPEND_ITEM, expandedState2, this.otherState, null);
                    R3.y_2.v(scope, null, null, saveOrder2, 3);
                }
                return s3.F_2.a;
        }
    }
}
