package app.weather.ui;

import com.ixnenor.shared.CloudLocation;

/**
 * Restart lambda for LocationMenu; the int passed to the constructor is ignored.
 */
public final class MapLayerContent implements G3.e_2 {

    public final CloudLocation location;
    public final boolean showClouds;
    public final boolean showLegend;
    public final boolean enabled;
    public final G3.a_2 onOpenMap;
    public final G3.a_2 onToggleCloud;
    public final G3.a_2 onRefresh;
    public final G3.a_2 onZoomIn;
    public final G3.a_2 onZoomOut;
    public final G3.a_2 onCenter;

    public MapLayerContent(CloudLocation cloudLocation, boolean z2, boolean z3, boolean z4,
                            G3.a_2 callback, G3.a_2 callback2,
                            G3.a_2 callback3, G3.a_2 callback4,
                            G3.a_2 callback5, G3.a_2 callback6, int i2) {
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

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        K.o_2 composer2 = (K.o_2) composer;
        ((Integer) snapshot).intValue();

        // Always passes changed as 1 because no flags were captured.
        int changed = K.b_2.A(1);

        CloudMapComponents.LocationMenu(location, showClouds, showLegend, enabled,
                onOpenMap, onToggleCloud, onRefresh, onZoomIn, onZoomOut, onCenter,
                composer2, changed);

        return s3.F_2.a;
    }
}
