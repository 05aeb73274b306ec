/*
 * Coroutine body that shows or hides the radar layer in the map WebView, depending on whether the
 * map state's mode is RADAR. It does nothing until the map-loaded flag is true.
 */
package app.weather.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RadarVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState mapLoaded;
    public final MutableState mapState;
    public final MutableState webViewState;

    public RadarVisibilityUpdater(MutableState mapLoaded, MutableState mapState, MutableState webViewState, Continuation continuation) {
        super(2, continuation);
        this.mapLoaded = mapLoaded;
        this.mapState = mapState;
        this.webViewState = webViewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RadarVisibilityUpdater(this.mapLoaded, this.mapState, this.webViewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh copy with the new continuation, and its body then runs straight
        // through.
        RadarVisibilityUpdater radarVisibilityUpdater = (RadarVisibilityUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        radarVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.mapLoaded.getValue()) {
            // Any mode other than RADAR counts as hidden.
            boolean radarVisible = ((MapState) this.mapState.getValue()).getMode() == DataSource.RADAR;
            // For a FORECAST mode the script is "window.setRadarVisible &&
            // window.setRadarVisible(false);", and the && guard avoids the call when the page has
            // not defined the function.
            CloudMapComponents.evaluateScript((WebView) this.webViewState.getValue(), "window.setRadarVisible && window.setRadarVisible(" + radarVisible + ");");
        }
        return Unit.INSTANCE;
    }
}
