/*
 * Coroutine body that pushes a place and its forecasts onto the map WebView. create copies the
 * captured place, forecasts, zoom, map key and state into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs its body at once. invokeSuspend then reads
 * the WebView from the state and calls CloudMapComponents.pushPointsToMap.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.webkit.WebView;

import com.ixnenor.shared.Place;

import java.util.List;

public final class LoadMapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Place place;
    public final List forecasts;
    public final int zoom;
    public final String mapKey;
    public final MutableState webViewState;

    /**
     * super(2, completion) declares an arity of two, matching the scope and continuation that
     * invoke takes.
     */
    public LoadMapSuspend(Place place, List forecasts, int zoom, String mapKey, MutableState webViewState, Continuation completion) {
        super(2, completion);
        this.place = place;
        this.forecasts = forecasts;
        this.zoom = zoom;
        this.mapKey = mapKey;
        this.webViewState = webViewState;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {  String mapKey = this.mapKey;
    MutableState webViewState = this.webViewState;
        return new LoadMapSuspend(this.place, this.forecasts, this.zoom, mapKey, webViewState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadMapSuspend loadMapSuspend = (LoadMapSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = kotlin.Unit.INSTANCE;
        loadMapSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(result);
        // The WebView is read from the state when the body runs, not when the coroutine was built,
        // so it reflects whatever view is stored at that moment.
        WebView value = (WebView) this.webViewState.getValue();
        int zoom = this.zoom;
        String mapKey = this.mapKey;
        CloudMapComponents.pushPointsToMap(value, this.place, this.forecasts, zoom, mapKey);
        return kotlin.Unit.INSTANCE;
    }
}
