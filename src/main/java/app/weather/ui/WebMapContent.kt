/*
 * Supplies three one-argument callbacks for weather screens, chosen by which constructor built the
 * instance. Each constructor fixes kind and stores its values in first, second and third in a
 * different order, so invoke must read them back with the matching casts. Kinds 0 and 2 pass an
 * item count, key, content type and a LazyListItemContent to b on the received u.f_2 value. Kind 1
 * drives a WebView by running script strings through WebMapNode.evaluateScript.
 */
package app.weather.ui

import android.webkit.WebView
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherEnvelope
import org.json.JSONArray
import org.json.JSONObject

class WebMapContent : G3.c_2<Any?, Any?> {
    @JvmField val kind: Int

    /**
     * first holds the DailyWeather for kind 0, the onLoaded function for kind 1, or the item list
     * for kind 2.
     */
    @JvmField val first: Any?

    @JvmField val second: Any?

    @JvmField val htmlTitle: String

    /**
     * third holds the WeatherEnvelope for kind 0, the saved Place list for kind 1, or onSelect for
     * kind 2. second holds the K.Z_2 state for kinds 0 and 2 and the Place for kind 1.
     */
    @JvmField val third: Any?

    constructor(
        onLoaded: G3.c_2<Any?, Any?>,
        place: Place,
        htmlTitle: String,
        savedPlaces: List<*>,
    ) {
        kind = 1
        this.first = onLoaded
        this.second = place
        this.htmlTitle = htmlTitle
        this.third = savedPlaces
    }

    constructor(
        daily: DailyWeather,
        htmlTitle: String,
        state: K.Z_2<*>,
        envelope: WeatherEnvelope,
    ) {
        kind = 0
        this.first = daily
        this.htmlTitle = htmlTitle
        this.second = state
        this.third = envelope
    }

    constructor(
        items: List<*>,
        onSelect: G3.c_2<Any?, Any?>,
        state: K.Z_2<*>,
        htmlTitle: String,
    ) {
        kind = 2
        this.first = items
        this.third = onSelect
        this.second = state
        this.htmlTitle = htmlTitle
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val daily = first as DailyWeather
                val state = second as K.Z_2<*>
                val envelope = third as WeatherEnvelope
                val lazyRow = o as u.f_2
                val time: List<String> = daily.time
                // There is one item per string in daily.time. Keys come from G.w1_2 with
                // N3.l_2(27) and 24, and the content type from ItemContentType with code 1.
                val keyFactory = N3.l_2(27)
                val size = time.size
                val key = G.w1_2(keyFactory, 24, time)
                val contentType = ItemContentType(time, 1)
                val content = LazyListItemContent(time, htmlTitle, state, envelope)
                lazyRow.b(size, key, contentType, S.d_2(-632812321, content, true))
            }
            1 -> {
                val onLoaded = first as G3.c_2<Any?, Any?>
                val place = second as Place
                val savedPlaces = third as List<*>
                val view = o as WebView
                // onLoaded receives the view before any script is run on it.
                onLoaded.invoke(view)
                // JSONObject.quote escapes each string and wraps it in double quotes. Names
                // containing quotes or backslashes therefore stay valid script string literals.
                val name = JSONObject.quote(place.name)
                val icon = JSONObject.quote(place.displayIcon)
                val title = JSONObject.quote(htmlTitle)
                val lat = place.lat
                val lon = place.lon
                // Example: lat 41.0, lon 29.0 and name A start the script as window.initMap &&
                // window.initMap(41.0, 29.0, "A". The guard skips the call when the page has not
                // defined initMap, and the same applies to invalidateMap afterwards.
                val builder = StringBuilder("window.initMap && window.initMap(")
                builder.append(lat)
                builder.append(", ")
                builder.append(lon)
                builder.append(", ")
                builder.append(name)
                kotlinx.serialization.json.internal.a_2.s(builder, ", ", title, ", ", icon)
                WebMapNode.evaluateScript(view, builder.append("); window.invalidateMap && window.invalidateMap();").toString())
                // This script runs only when the list is non-empty. Each Place becomes an object
                // with lat, lon, name and icon. The array's JSON text is then quoted again, so the
                // page receives it as one string argument rather than an array literal.
                if (savedPlaces.isNotEmpty()) {
                    val array = JSONArray()
                    for (p in savedPlaces as List<Place>) {
                        val obj = JSONObject()
                        obj.put("lat", p.lat)
                        obj.put("lon", p.lon)
                        obj.put("name", p.name)
                        obj.put("icon", p.displayIcon)
                        array.put(obj)
                    }
                    WebMapNode.evaluateScript(
                        view,
                        "window.setSavedPlaces && window.setSavedPlaces(" + JSONObject.quote(array.toString()) + ");",
                    )
                }
                return s3.F_2.a
            }
            else -> {
                val items = first as List<*>
                val onSelect = third as G3.c_2<Any?, Any?>
                val state = second as K.Z_2<*>
                val lazyColumn = o as u.f_2
                // Kind 2 uses KeySelector(23) wrapped by ListKeyAdapter over items, with content
                // type code 10. It passes onSelect, state and htmlTitle on to LazyListItemContent.
                val keySelector = KeySelector(23)
                val size = items.size
                val key = ListKeyAdapter(keySelector, 0, items)
                val contentType = ItemContentType(items, 10)
                val content = LazyListItemContent(items, onSelect, state, htmlTitle)
                lazyColumn.b(size, key, contentType, S.d_2(-632812321, content, true))
            }
        }
        // Kinds 0 and 2 reach this shared return, while kind 1 returns the same value early.
        return s3.F_2.a
    }
}
