/*
 * One-argument callback that unregisters a stored OneShotLocationListener from its LocationManager
 * and returns Unit.
 */
package app.weather.ui;

import android.location.LocationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationListenerRemover implements Function1 {
    public final LocationManager locationManager;
    public final OneShotLocationListener listener;

    public LocationListenerRemover(LocationManager locationManager, OneShotLocationListener listener) {
        this.locationManager = locationManager;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored: whatever value the caller passes, the same listener is removed
        // from the same manager.
        this.locationManager.removeUpdates(this.listener);
        return Unit.INSTANCE;
    }
}
