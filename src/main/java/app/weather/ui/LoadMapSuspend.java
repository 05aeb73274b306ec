package app.weather.ui;

import android.webkit.WebView;

import com.ixnenor.shared.Place;

import java.util.List;

import G3.e_2;
import K.Z_2;
import R1.H_2;
import R3.w_2;
import s3.F_2;
import w3.c_2;
import x3.a_2;
import y3.i_2;

/**
 * Coroutine body with two arguments, scope and completion, matching super(2, ...). It pushes the
 * captured place and forecasts into the WebView held in webViewState.
 */
public final class LoadMapSuspend extends i_2 implements e_2 {
    public final Place place;
    public final List forecasts;
    public final int zoom;
    public final String mapKey;
    public final Z_2 webViewState;

    public LoadMapSuspend(Place place, List forecasts, int zoom, String mapKey, Z_2 webViewState, c_2 completion) {
        super(2, completion);
        this.place = place;
        this.forecasts = forecasts;
        this.zoom = zoom;
        this.mapKey = mapKey;
        this.webViewState = webViewState;
    }

    @Override
    public final c_2 create(Object scope, c_2 completion) {  String mapKey = this.mapKey;
    Z_2 webViewState = this.webViewState;
        return new LoadMapSuspend(this.place, this.forecasts, this.zoom, mapKey, webViewState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body straight away and always returns Unit. The body never returns
        // COROUTINE_SUSPENDED.
        LoadMapSuspend loadMapSuspend = (LoadMapSuspend) create((w_2) scope, (c_2) completion);
        F_2 unit = F_2.a;
        loadMapSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        H_2.H(result);
        // The WebView is read when the body runs, not when the instance is built, so it may be
        // null here. The value is passed on unchanged.
        WebView value = (WebView) this.webViewState.getValue();
        int zoom = this.zoom;
        String mapKey = this.mapKey;
        CloudMapComponents.pushPointsToMap(value, this.place, this.forecasts, zoom, mapKey);
        return F_2.a;
    }
}
