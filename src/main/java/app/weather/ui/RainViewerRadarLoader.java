/*
 * Fetches the RainViewer weather-maps index over HTTP and turns it into one RadarSource. Entries
 * from radar.past become frames flagged false, with indices rising to 0. Entries from
 * radar.nowcast follow, flagged true, with indices from 1. A network error, a non-2xx status, an
 * absent body, malformed JSON or a missing radar object ends the coroutine with that exception.
 */
package app.weather.ui;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.ixnenor.shared.RadarFrame;
import com.ixnenor.shared.RadarSource;

import kotlinx.serialization.json.JsonElementKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RainViewerRadarLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public RainViewerRadarLoader(int i2, Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is dropped: the loader takes no input, so every run starts
        // from the same state.
        return new RainViewerRadarLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RainViewerRadarLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Downloads the RainViewer frame list and turns past and nowcast entries into radar frames.
    @Override
    public final Object invokeSuspend(Object obj) {
        R1.H_2.H(obj);
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect within 8 seconds, read within 15.
            builder.connectTimeout(8L, unit);
            builder.readTimeout(15L, unit);
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The JVM system property "ixnenor.rainviewer.url" points the loader at another host.
            String host = System.getProperty("ixnenor.rainviewer.url", "https://api.rainviewer.com/");
            requestBuilder.url(host + "public/weather-maps.json");
            Request request = requestBuilder.build();
            // execute blocks the current thread until the response arrives or a timeout fires, so
            // the dispatcher running this lambda must allow blocking work.
            Response response = client.newCall(request).execute();
            // isSuccessful covers only codes 200 to 299; anything else, such as 404, becomes an
            // IOException whose message carries the code.
            if (!response.isSuccessful()) {
                String message = kotlinx.serialization.json.internal.a_2.g(response.code(), "RainViewer HTTP ");
                throw new IOException(message);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("RainViewer bo\u015f yan\u0131t d\u00f6nd\u00fc");
            }
            // The body is read in full. Text that is not a JSON object makes JSONObject throw, and
            // the catch passes that exception on unchanged.
            JSONObject json = new JSONObject(body.string());
            JSONObject radar = json.optJSONObject("radar");
            if (radar == null) {
                throw new IOException("RainViewer radar verisi eksik");
            }
            JSONArray past = radar.optJSONArray("past");
            // A missing past or nowcast array counts as empty instead of failing, so a response
            // with neither yields a source marked unavailable.
            if (past == null) {
                past = new JSONArray();
            }
            JSONArray nowcast = radar.optJSONArray("nowcast");
            if (nowcast == null) {
                nowcast = new JSONArray();
            }
            ArrayList<RadarFrame> frames = new ArrayList<>();
            int pastLength = past.length();
            for (int i2 = 0; i2 < pastLength; i2++) {
                // getJSONObject throws if an entry is not an object, which aborts the whole load
                // instead of skipping that entry. A missing time falls back to 0, giving the id
                // rv_0.
                JSONObject item = past.getJSONObject(i2);
                long time = item.optLong("time");
                String path = item.optString("path");
                RadarFrame.Companion.getClass();
                String id = "rv_" + time;
                // The time is stored as read, with no unit conversion. With three past entries, i2
                // − 3 + 1 runs −2, −1, 0.
                Long timeMillis = new Long(time);
                // past frames count up to 0 for the newest one
                Integer frameIndex = new Integer(i2 - past.length() + 1);
                Pair pathItem = new Pair("path", JsonElementKt.JsonPrimitive(path));
                Map details = MapsKt.mapOf(pathItem);
                frames.add(new RadarFrame(id, timeMillis, false, frameIndex, details));
            }
            int nowcastLength = nowcast.length();
            for (int i3 = 0; i3 < nowcastLength; i3++) {
                JSONObject item = nowcast.getJSONObject(i3);
                long time = item.optLong("time");
                String path = item.optString("path");
                RadarFrame.Companion.getClass();
                String id = "rv_" + time;
                Long timeMillis = new Long(time);
                // Nowcast indices continue from 1, so two nowcast entries after three past ones
                // give the sequence −2, −1, 0, 1, 2.
                Integer frameIndex = new Integer(i3 + 1);
                Pair pathItem = new Pair("path", JsonElementKt.JsonPrimitive(path));
                Map details = MapsKt.mapOf(pathItem);
                frames.add(new RadarFrame(id, timeMillis, true, frameIndex, details));
            }
            boolean available = !frames.isEmpty();
            RadarSource.Companion.getClass();
            return new RadarSource(
                    "rainviewer",
                    available,
                    null,
                    frames,
                    "RainViewer K\u00fcresel Radar A\u011f\u0131",
                    null,
                    null,
                    null
            );
        } catch (Throwable t2) {
            throw rethrow(t2);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(t); the method never returns.
        throw (T) thrown;
    }
}
