/*
 * Redraw callback for SettingsScreen. It captures display preferences, the system status envelope,
 * an item list and five callbacks, and each invoke with a Composer redraws the screen with them.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixnenor.shared.SystemStatusEnvelope;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusRefreshAction implements Function2 {
    public final DisplayPreferences preferences;
    public final SystemStatusEnvelope status;
    public final List items;
    /**
     * Callbacks are only forwarded; nothing here calls them.
     */
    public final Function1 onOptionChanged;
    public final Function0 onRefresh;
    public final Function1 onItemSelected;
    public final Function0 onBack;
    public final Function0 onReset;

    public StatusRefreshAction(DisplayPreferences preferences, SystemStatusEnvelope status, List items, Function1 onOptionChanged, Function0 onRefresh, Function1 onItemSelected, Function0 onBack, Function0 onReset, int changed) {
        this.preferences = preferences;
        this.status = status;
        this.items = items;
        this.onOptionChanged = onOptionChanged;
        this.onRefresh = onRefresh;
        this.onItemSelected = onItemSelected;
        this.onBack = onBack;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fixed constant 3073 goes through updateChangedFlags, so every redraw uses the same
        // mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        // The eight stored values come first, then the composer and the mask, matching
        // SettingsScreen's parameter order.
        WeatherComposables.SettingsScreen(this.preferences, this.status, this.items, this.onOptionChanged, this.onRefresh, this.onItemSelected, this.onBack, this.onReset, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
