/*
 * Composable content lambda that forwards ten captured values to CloudMapComponents.LocationMenu
 * each time Compose invokes it.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ixnenor.shared.CloudLocation;

public final class MapLayerContent implements Function2 {

    public final CloudLocation location;
    public final boolean showClouds;
    public final boolean showLegend;
    public final boolean enabled;
    public final Function0 onOpenMap;
    public final Function0 onToggleCloud;
    public final Function0 onRefresh;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final Function0 onCenter;

    public MapLayerContent(CloudLocation cloudLocation, boolean z2, boolean z3, boolean z4,
                            Function0 callback, Function0 callback2,
                            Function0 callback3, Function0 callback4,
                            Function0 callback5, Function0 callback6, int i2) {
        this.location = cloudLocation;
        this.showClouds = z2;
        this.showLegend = z3;
        this.enabled = z4;
        this.onOpenMap = callback;
        this.onToggleCloud = callback2;
        this.onRefresh = callback3;
        this.onZoomIn = callback4;
        this.onZoomOut = callback5;
        this.onCenter = callback6;
    }

    /**
     * Compose calls this with a composer and an Integer of change flags; the cast throws if the
     * first argument is not a Composer.
     */
    @Override
    public final Object invoke(Object composer, Object snapshot) {
        Composer composer2 = (Composer) composer;
        ((Integer) snapshot).intValue();

        // Derived from the constant 1 rather than from the incoming Integer, so the same value is
        // passed on every invocation.
        int changed = K.b_2.A(1);

        // Arguments follow the constructor order. The three booleans and six callbacks are
        // positional and share types, so swapping two here still compiles but wires the wrong flag
        // or button.
        CloudMapComponents.LocationMenu(location, showClouds, showLegend, enabled,
                onOpenMap, onToggleCloud, onRefresh, onZoomIn, onZoomOut, onCenter,
                composer2, changed);

        return kotlin.Unit.INSTANCE;
    }
}
