/*
 * Once the map page finishes loading, pushes the chosen place and any saved places into the page's
 * JavaScript, then schedules four map invalidations. Values become script literals here:
 * coordinates are appended as raw numbers, and strings go through JSONObject.quote, which turns
 * them into quoted, escaped string literals. Any exception, checked ones included, leaves
 * onPageFinished unchanged through rethrow.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.webkit.WebView;

import com.ixnenor.shared.Place;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MapWebViewClient2 extends AssetWebViewClient {
    public final Place place;
    public final String label;
    public final List savedPlaces;

    public MapWebViewClient2(final Context context, final Function0 callback, final Place place, final String s, final List list) {
        super(context, "IxneNorMap", callback);
        this.place = place;
        this.label = s;
        this.savedPlaces = list;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        try {
            super.onPageFinished(view, url);
            final String nameJson = JSONObject.quote(this.place.getName());
            final String iconJson = JSONObject.quote(this.place.getDisplayIcon());
            final String labelJson = JSONObject.quote(this.label);
            final double lat = this.place.getLat();
            final double lon = this.place.getLon();
            final StringBuilder sb = new StringBuilder("window.initMap && window.initMap(");
            sb.append(lat);
            sb.append(", ");
            sb.append(lon);
            sb.append(", ");
            sb.append(nameJson);
            kotlinx.serialization.json.internal.a_2.s(sb, ", ", labelJson, ", ", iconJson);
            sb.append(");");
            CloudMapComponents.evaluateScript(view, sb.toString());
            // With no saved places, setSavedPlaces is never called. Otherwise the array is
            // serialised and then quoted again, so the page receives one string of JSON text
            // rather than an array.
            if (!this.savedPlaces.isEmpty()) {
                final JSONArray jsonArray = new JSONArray();
                for (final Place saved : (List<Place>) this.savedPlaces) {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lat", saved.getLat());
                    jsonObject.put("lon", saved.getLon());
                    jsonObject.put("name", saved.getName());
                    jsonObject.put("icon", saved.getDisplayIcon());
                    jsonArray.put(jsonObject);
                }
                CloudMapComponents.evaluateScript(view, "window.setSavedPlaces && window.setSavedPlaces(" + JSONObject.quote(jsonArray.toString()) + ");");
            }
            // The map is invalidated 100, 300, 600 and 1200 ms after load, each time by a separate
            // runnable posted to the view's queue. Kinds 0 to 3 all run the same script through
            // evaluateScript.
            if (view != null) {
                view.postDelayed(new MapInvalidateRunnable(view, 0), 100L);
            }
            if (view != null) {
                view.postDelayed(new MapInvalidateRunnable(view, 1), 300L);
            }
            if (view != null) {
                view.postDelayed(new MapInvalidateRunnable(view, 2), 600L);
            }
            if (view != null) {
                view.postDelayed(new MapInvalidateRunnable(view, 3), 1200L);
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
