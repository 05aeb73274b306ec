package app.weather.ui;

import com.ixnenor.shared.Place;

/**
 * Restart lambda that calls PlaceActionsBar again with the captured arguments when this group has
 * to recompose.
 */
public final class WeatherScreenContent implements G3.e_2 {

    public final Place place;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final boolean enabled;
    public final G3.a_2 onSelectLayer;
    public final G3.a_2 onZoomIn;
    public final G3.a_2 onZoomOut;
    public final G3.a_2 onCenter;
    public final G3.a_2 onRefresh;
    public final G3.a_2 onToggleLegend;
    public final G3.a_2 onDismiss;
    public final G3.a_2 onOpenSettings;
    public final G3.a_2 onShare;
    public final G3.a_2 onHelp;
    public final W.r_2 modifier;

    public final int changedFlags;
    public final int defaultsFlags;

    public WeatherScreenContent(Place place, boolean z2, boolean z3, boolean z4, boolean z5,
                            G3.a_2 onSelectLayer, G3.a_2 onZoomIn,
                            G3.a_2 onZoomOut, G3.a_2 onCenter,
                            G3.a_2 onRefresh, G3.a_2 onToggleLegend,
                            G3.a_2 onDismiss, G3.a_2 onOpenSettings,
                            G3.a_2 onShare, G3.a_2 onHelp,
                            W.r_2 modifier, int changedFlags, int defaultsFlags) {
        this.place = place;
        this.showHeader = z2;
        this.showFooter = z3;
        this.compact = z4;
        this.enabled = z5;
        this.onSelectLayer = onSelectLayer;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.onCenter = onCenter;
        this.onRefresh = onRefresh;
        this.onToggleLegend = onToggleLegend;
        this.onDismiss = onDismiss;
        this.onOpenSettings = onOpenSettings;
        this.onShare = onShare;
        this.onHelp = onHelp;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object snapshot) {
        K.o_2 composer2 = (K.o_2) composer;
        ((Integer) snapshot).intValue();

        // Bit 1 is forced into the changed flags so the re-invoked call is treated as forced; the
        // defaults mask is passed through the same mapping.
        int changed = K.b_2.A(changedFlags | 1);
        int default_ = K.b_2.A(defaultsFlags);

        // The argument order has to match the PlaceActionsBar signature exactly, because the
        // callbacks all share one type and a swap would still compile.
        WeatherComposables.PlaceActionsBar(place, showHeader, showFooter, compact, enabled,
                onSelectLayer, onZoomIn, onZoomOut, onCenter, onRefresh, onToggleLegend,
                onDismiss, onOpenSettings, onShare, onHelp, modifier, composer2, changed, default_);

        return s3.F_2.a;
    }
}
