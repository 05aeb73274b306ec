/*
 * Acts on a MapViewModel: classId 0 flips the lightning overlay in its MutableStateFlow of
 * MapState, and any other classId calls refreshLocation. Each state write copies the whole
 * MapState with one field changed. It is applied by compareAndSet inside a retry loop, so a
 * concurrent writer's fields survive. After switching lightning on, loadLightning runs; after
 * switching it off, a second loop clears the lightning data.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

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
                MutableStateFlow<MapState> state = mapViewModel.state;
                // The target is computed once, before the loop, so a retry writes the same
                // nextLightningEnabled instead of toggling again. If showLightning was false,
                // every attempt writes true.
                boolean showLightning = state.getValue().getShowLightning();
                boolean nextLightningEnabled = !showLightning;
                MapState value;
                MapState old;
                // compare-and-set loop: retries until no concurrent update intervened
                do {
                    value = state.getValue();
                    // old is re-read on each attempt so the copy starts from the latest value;
                    // only the twelfth copy argument differs from old.
                    old = (MapState) value;
                } while (!state.compareAndSet(value, old.copy(old.getPlace(), old.getCatalogue(), old.getSelectedLayer(), old.getSelectedModel(), old.getOffsetHours(), old.isPlaying(), old.getMode(), old.getRadarProvider(), old.getRadarFrames(), old.getCurrentRadarFrameIndex(), old.isRadarPlaying(), nextLightningEnabled, old.getLightningData(), old.getLightningListening(), old.getGrid(), old.getGridField(), old.getSampledValue(), old.getTouchedCoord(), old.getTouchedValue(), old.getLoadingGrid(), old.getLoadingRadar(), old.getLoadingLightning(), old.getMessage(), old.getRadarAllowed(), old.getLightningAllowed(), old.getModelChoiceAllowed(), old.getSupplements(), old.getLoadingSupplements(), old.isLayerMenuOpen())));
                // When lightning turns on its data is loaded; when it turns off a second field is
                // reset with the same retry loop (every other field is kept).
                if (!showLightning) {
                    mapViewModel.loadLightning();
                } else {
                    MapState value2;
                    do {
                        value2 = state.getValue();
                        // Here the thirteenth copy argument, which is getLightningData()
                        // elsewhere, is null.
                        old = (MapState) value2;
                    } while (!state.compareAndSet(value2, old.copy(old.getPlace(), old.getCatalogue(), old.getSelectedLayer(), old.getSelectedModel(), old.getOffsetHours(), old.isPlaying(), old.getMode(), old.getRadarProvider(), old.getRadarFrames(), old.getCurrentRadarFrameIndex(), old.isRadarPlaying(), old.getShowLightning(), null, old.getLightningListening(), old.getGrid(), old.getGridField(), old.getSampledValue(), old.getTouchedCoord(), old.getTouchedValue(), old.getLoadingGrid(), old.getLoadingRadar(), old.getLoadingLightning(), old.getMessage(), old.getRadarAllowed(), old.getLightningAllowed(), old.getModelChoiceAllowed(), old.getSupplements(), old.getLoadingSupplements(), old.isLayerMenuOpen())));
                }
                return Unit.INSTANCE;
            }
            default:
                this.mapScreen.refreshLocation();
                return Unit.INSTANCE;
        }
    }
}
