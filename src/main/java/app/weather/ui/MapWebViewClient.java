package app.weather.ui;

import android.content.Context;
import android.webkit.WebView;

import com.ixnenor.shared.Place;

import java.util.List;

/**
 * Loads the map page through AssetWebViewClient with the interface name "IxneNorScout". Once
 * the page finishes loading, it draws the captured place and its forecasts.
 */
public final class MapWebViewClient extends AssetWebViewClient {
    public final Place place;
    public final List forecasts;
    public final int zoom;
    public final String mapKey;

    public MapWebViewClient(Context context, Place place, List forecasts, int zoom, String mapKey, kotlin.jvm.functions.Function0<kotlin.Unit> rendererGoneCallback) {
        super(context, "IxneNorScout", rendererGoneCallback);
        this.place = place;
        this.forecasts = forecasts;
        this.zoom = zoom;
        this.mapKey = mapKey;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Backslashes and single quotes are escaped for the JavaScript string literals.
        String escapedName = O3.q_2.P(O3.q_2.P(this.place.getName(), "\\", "\\\\"), "'", "\\'");
        String displayIcon = this.place.getDisplayIcon();
        String escapedIcon = O3.q_2.P(O3.q_2.P(displayIcon, "\\", "\\\\"), "'", "\\'");
        if (view != null) {
            // The "window.initMap &&" guard means a page without initMap evaluates to false
            // instead of raising a script error. Lat and lon are inserted as Java number text.
            view.evaluateJavascript("window.initMap && window.initMap(" + this.place.getLat() + ", " + this.place.getLon() + ", '" + escapedName + "', '" + escapedIcon + "');", null);
        }
        int zoom = this.zoom;
        String mapKey = this.mapKey;
        // Called even when view is null, so pushPointsToMap receives the null WebView unchanged.
        CloudMapComponents.pushPointsToMap(view, this.place, this.forecasts, zoom, mapKey);
        if (view != null) {
            // Two follow-up actions are posted, kind 5 at 150 ms and kind 6 at 400 ms. They run in
            // that order after the points are pushed.
            view.postDelayed(new MapInvalidateRunnable(view, 5), 150);
        }
        if (view != null) {
            view.postDelayed(new MapInvalidateRunnable(view, 6), 400);
        }
    }
}
