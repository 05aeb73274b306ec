/*
 * Composable content lambda that re-invokes WeatherComposables.PlaceActionsBar with values
 * captured when the lambda was created: a Place, four booleans, ten callbacks, a Modifier and two
 * flag ints. Compose calls it with a composer and an Integer. Only the composer is used, so every
 * call passes the same captured values.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ixnenor.shared.Place;

/**
 * Holds no state beyond the constructor values; nothing is recomputed between invocations.
 */
public final class WeatherScreenContent implements Function2 {

    public final Place place;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final boolean enabled;
    public final Function0 onSelectLayer;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final Function0 onCenter;
    public final Function0 onRefresh;
    public final Function0 onToggleLegend;
    public final Function0 onDismiss;
    public final Function0 onOpenSettings;
    public final Function0 onShare;
    public final Function0 onHelp;
    public final Modifier modifier;

    /**
     * Change flags captured at construction and read only in invoke.
     */
    public final int changedFlags;
    /**
     * Mask forwarded untouched as the final argument of PlaceActionsBar.
     */
    public final int defaultsFlags;

    public WeatherScreenContent(Place place, boolean z2, boolean z3, boolean z4, boolean z5,
                            Function0 onSelectLayer, Function0 onZoomIn,
                            Function0 onZoomOut, Function0 onCenter,
                            Function0 onRefresh, Function0 onToggleLegend,
                            Function0 onDismiss, Function0 onOpenSettings,
                            Function0 onShare, Function0 onHelp,
                            Modifier modifier, int changedFlags, int defaultsFlags) {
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
        Composer composer2 = (Composer) composer;
        ((Integer) snapshot).intValue();

        // Bit 1 is forced into the changed flags so the re-invoked call is treated as forced; the
        // defaults mask is passed on as it was given.
        int changed = K.b_2.A(changedFlags | 1);
        int default_ = defaultsFlags;

        // The order here must match PlaceActionsBar's parameters. The ten Function0 callbacks and
        // four booleans are positional and share types, so a swap still compiles but wires the
        // wrong action.
        WeatherComposables.PlaceActionsBar(place, showHeader, showFooter, compact, enabled,
                onSelectLayer, onZoomIn, onZoomOut, onCenter, onRefresh, onToggleLegend,
                onDismiss, onOpenSettings, onShare, onHelp, modifier, composer2, changed, default_);

        return kotlin.Unit.INSTANCE;
    }
}
