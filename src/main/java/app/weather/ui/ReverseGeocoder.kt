/*
 * Resolves coordinates to a readable place label by trying, in order, the backend's reverse
 * geocoder, the platform Geocoder, then a Photon reverse query, and caches any usable result under
 * rounded coordinates. At each stage, results that are blank or look like coordinate labels are
 * rejected, and an empty string means nothing was found.
 */
package app.weather.ui

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.ixnenor.shared.WeatherApiFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

suspend fun Context.reverseGeocode(lat: Double, lon: Double): String {
    // Rounding to three decimals groups nearby points: 41.01234, 28.97654 gives the key
    // 41.012,28.977, and Locale.ROOT keeps the dot separator.
    val key = String.format(Locale.ROOT, "%.3f,%.3f", lat, lon)
    // A cached coordinate label is ignored, so a real name can later replace it.
    PlaceLabels.reverseGeocodeCache[key]?.let { if (!PlaceLabels.isCoordinateLabel(it)) return it }
    // 1) Birincil: sunucunun ters geokodlama sonucu.
    val backendName = runCatching {
        WeatherApiFactory.create().reverseGeocode(lat, lon).data.name.trim()

    }.getOrNull()?.takeIf { it.isNotBlank() && !PlaceLabels.isCoordinateLabel(it) }
    // 2) Sunucu sonuç vermezse Android geocoder'ı yedek olarak denenir.
    val name = backendName ?: runCatching {
        if (!Geocoder.isPresent()) return@runCatching null
        val geocoder = Geocoder(this, Locale.forLanguageTag("tr-TR"))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(lat, lon, 1)
                ?.firstOrNull()
                ?.let { PlaceLabels.addressLabel(it) }
        } else {
            val deferred = CompletableDeferred<List<Address>?>()
            geocoder.getFromLocation(lat, lon, 1) { addresses ->
                deferred.complete(addresses)
            }
            // Waits at most 2.5 s for the callback; on timeout the result is null and the Photon
            // step runs.
            withTimeoutOrNull(2_500) { DeferredAwait(deferred).invoke() }
                ?.firstOrNull()
                ?.let { PlaceLabels.addressLabel(it) }
        }
    }.getOrNull()
    // 3) Geocoder da çözemezse Photon ters aramasından "ilçe, il" biçiminde bir etiket alınır.
    val photonName = if (!name.isNullOrBlank()) name else runCatching {
        OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(4, TimeUnit.SECONDS).build()
            .newCall(Request.Builder()
                .url(String.format(Locale.ROOT, "%sreverse?lat=%.4f&lon=%.4f", System.getProperty("ixnenor.photon.url") ?: "https://photon.komoot.io/", lat, lon))
                .header("User-Agent", "IxneNor-Android/1.3.7")
                .build())
            .execute().let { rsp ->
                if (!rsp.isSuccessful) return ""
                // A failed HTTP status or a response with no first feature returns an empty string
                // from the whole function, skipping the cache.
                val p = JSONObject(rsp.body?.string().orEmpty()).optJSONArray("features")
                    ?.optJSONObject(0)?.optJSONObject("properties") ?: return ""
                val district = p.optString("district").ifBlank { p.optString("city").ifBlank { p.optString("county") } }
                val state = p.optString("state")
                // District A and state B give "A, B"; if they are equal ignoring case, or one is
                // blank, only the non-blank one is used.
                when { district.isNotBlank() && state.isNotBlank() && !district.equals(state, true) -> "$district, $state"; district.isNotBlank() -> district; state.isNotBlank() -> state; else -> null }
            }
    }.getOrNull()
    val final = (photonName ?: name)?.takeIf { it.isNotBlank() && !PlaceLabels.isCoordinateLabel(it) }
    if (final != null) {
        PlaceLabels.reverseGeocodeCache[key] = final
    }
    return final.orEmpty()
}
