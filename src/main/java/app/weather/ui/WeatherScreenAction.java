/*
 * Redraw callback for the main forecast screen. It holds the forecast state, the weather envelope,
 * loading and offline flags, an error message, display preferences, a place name and fifteen
 * callbacks. Each invoke with a Composer calls showForecastContent again with all of them.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixnenor.shared.WeatherEnvelope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeatherScreenAction implements Function2 {
    /**
     * Both values lead to the same call, so variant does not change what is drawn.
     */
    public final int variant;
    public final ForecastState forecastState;
    public final WeatherEnvelope envelope;
    /**
     * isLoading and isShowingOfflineData are plain booleans copied once, so a redraw uses the
     * values from construction time, not fresh ones.
     */
    public final boolean isLoading;
    /**
     * Forwarded as given, null included; no check is made here.
     */
    public final String errorMessage;
    public final DisplayPreferences preferences;
    public final String placeName;
    public final boolean isShowingOfflineData;
    /**
     * Eleven of the callbacks take no argument and four take one (onSelectPlace, onRemovePlace,
     * onSelectModel and onToggleOption); all are forwarded without being called here.
     */
    public final Function0 onRefresh;
    public final Function0 onOpenSettings;
    public final Function0 onOpenMap;
    public final Function0 onOpenComparison;
    public final Function0 onOpenStatus;
    public final Function1 onSelectPlace;
    public final Function0 onAddPlace;
    public final Function1 onRemovePlace;
    public final Function1 onSelectModel;
    public final Function0 onRetry;
    public final Function0 onDismissError;
    public final Function0 onOpenRadar;
    public final Function0 onOpenSupplements;
    public final Function0 onShare;
    public final Function1 onToggleOption;

    /**
     * variant comes last and only picks the branch in invoke.
     */
    public WeatherScreenAction(ForecastState forecastState, WeatherEnvelope envelope, boolean isLoading, String errorMessage, DisplayPreferences preferences, String placeName, boolean isShowingOfflineData, Function0 onRefresh,
            Function0 onOpenSettings, Function0 onOpenMap, Function0 onOpenComparison, Function0 onOpenStatus, Function1 onSelectPlace, Function0 onAddPlace, Function1 onRemovePlace, Function1 onSelectModel, Function0 onRetry,
            Function0 onDismissError, Function0 onOpenRadar, Function0 onOpenSupplements, Function0 onShare, Function1 onToggleOption, int changed, int variant) {
        this.variant = variant;
        this.forecastState = forecastState;
        this.envelope = envelope;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.preferences = preferences;
        this.placeName = placeName;
        this.isShowingOfflineData = isShowingOfflineData;
        this.onRefresh = onRefresh;
        this.onOpenSettings = onOpenSettings;
        this.onOpenMap = onOpenMap;
        this.onOpenComparison = onOpenComparison;
        this.onOpenStatus = onOpenStatus;
        this.onSelectPlace = onSelectPlace;
        this.onAddPlace = onAddPlace;
        this.onRemovePlace = onRemovePlace;
        this.onSelectModel = onSelectModel;
        this.onRetry = onRetry;
        this.onDismissError = onDismissError;
        this.onOpenRadar = onOpenRadar;
        this.onOpenSupplements = onOpenSupplements;
        this.onShare = onShare;
        this.onToggleOption = onToggleOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast once, before the switch, and both branches use it.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // The constant 9 goes through updateChangedFlags, so every redraw passes the same
                // mask whatever the instance.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                // The twenty-two stored values go in their declared order, then the composer and
                // the mask. If the order here stops matching showForecastContent's parameters, a
                // callback can land on another parameter of the same type, and the compiler cannot
                // catch that.
                WeatherComposables.showForecastContent(this.forecastState, this.envelope, this.isLoading, this.errorMessage, this.preferences, this.placeName, this.isShowingOfflineData, this.onRefresh, this.onOpenSettings, this.onOpenMap, this.onOpenComparison, this.onOpenStatus, this.onSelectPlace, this.onAddPlace, this.onRemovePlace, this.onSelectModel, this.onRetry, this.onDismissError, this.onOpenRadar, this.onOpenSupplements, this.onShare, this.onToggleOption, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                WeatherComposables.showForecastContent(this.forecastState, this.envelope, this.isLoading, this.errorMessage, this.preferences, this.placeName, this.isShowingOfflineData, this.onRefresh, this.onOpenSettings, this.onOpenMap, this.onOpenComparison, this.onOpenStatus, this.onSelectPlace, this.onAddPlace, this.onRemovePlace, this.onSelectModel, this.onRetry, this.onDismissError, this.onOpenRadar, this.onOpenSupplements, this.onShare, this.onToggleOption, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
