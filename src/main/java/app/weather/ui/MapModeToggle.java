package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Map action: classId 0 toggles the lightning layer and any other value refreshes the location.
 */
public final class MapModeToggle implements Function0 {
    public final MapViewModel mapScreen;
    public final int classId;

    public MapModeToggle(MapViewModel mapViewModel, int i) {
        this.classId = i;
        this.mapScreen = mapViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                MapViewModel mapViewModel = this.mapScreen;
                U3.W_2 state = mapViewModel.state;
                // Reads the flag before updating it; the branch below relies on this old value.
                boolean showLightning = ((MapState) state.getValue()).showLightning;
                boolean nextLightningEnabled = !showLightning;
                Object value;
                // compare-and-set loop: retries until no concurrent update intervened
                while (!state.i(value = state.getValue(), MapState.copy$default((MapState) value, null, null, null, 0, false, null, null, null, 0, nextLightningEnabled, null, false, null, null, null, null, null, false, false, false, null, false, false, false, null, false, 268433407))) {
                }
                // When lightning turns on its data is loaded; when it turns off a second field is
                // reset with the same retry loop (the mask keeps every other field).
                if (!showLightning) {
                    mapViewModel.loadLightning();
                } else {
                    Object value2;
                    while (!state.i(value2 = state.getValue(), MapState.copy$default((MapState) value2, null, null, null, 0, false, null, null, null, 0, false, null, false, null, null, null, null, null, false, false, false, null, false, false, false, null, false, 268431359))) {
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                this.mapScreen.refreshLocation();
                return Unit.INSTANCE;
        }
    }
}
