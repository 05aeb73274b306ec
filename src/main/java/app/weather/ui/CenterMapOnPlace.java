/*
 * Coroutine body that tells the map page in a WebView to center on a place, but only while the
 * map-loaded state is true. invoke builds a fresh instance through create and runs its body
 * straight through, since the body never suspends.
 */
package app.weather.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.Place;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CenterMapOnPlace extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Place place;
    public final MutableState mapLoaded;
    public final MutableState webViewState;

    public CenterMapOnPlace(Place place, MutableState mapLoaded, MutableState webViewState, Continuation continuation) {
        super(2, continuation);
        this.place = place;
        this.mapLoaded = mapLoaded;
        this.webViewState = webViewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own copy bound to the new continuation; the scope argument is not
        // kept.
        return new CenterMapOnPlace(this.place, this.mapLoaded, this.webViewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CenterMapOnPlace centerMapOnPlace = (CenterMapOnPlace) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        centerMapOnPlace.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.mapLoaded.getValue()) {
            WebView webView = (WebView) this.webViewState.getValue();
            // The script checks that window.centerAtPlace exists before calling it; for example,
            // lat 52.5 and lon 13.4 give "window.centerAtPlace && window.centerAtPlace(52.5,
            // 13.4);".
            CloudMapComponents.evaluateScript(webView, "window.centerAtPlace && window.centerAtPlace(" + this.place.getLat() + ", " + this.place.getLon() + ");");
        }
        return Unit.INSTANCE;
    }
}
