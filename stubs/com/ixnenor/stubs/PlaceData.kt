// Part of the stand-in for the app's backend, which can't be had. This file reads the place
// folders of the data folder (data/places/<id>/place.json, weather.json, air-quality.json,
// supplements.json) and answers geocoding, weather, air quality, supplements and Photon's reverse
// lookup from them. Dates in the files are moved by whole days so the first forecast day is today
// in the place's time zone; the model table (data/models.json) turns the stored forecast into the
// forecast of another model. It also holds the small JSON and geometry helpers the other files use.
package com.ixnenor.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

// ── JSON helpers ────────────────────────────────────────────────────────────────────────────

fun readJson(file: File): JsonElement = Json.parseToJsonElement(file.readText(Charsets.UTF_8))

fun readObject(file: File): JsonObject = readJson(file) as JsonObject

fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
fun JsonObject.arr(key: String): JsonArray? = this[key] as? JsonArray
fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
fun JsonObject.dbl(key: String): Double? = (this[key] as? JsonPrimitive)?.takeUnless { it.isString }?.doubleOrNull
fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.takeUnless { it.isString }?.intOrNull
fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.takeUnless { it.isString }?.longOrNull
fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.takeUnless { it.isString }?.booleanOrNull

/** A copy with the given keys set (a null value is written as JSON null). */
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(LinkedHashMap(this).apply { pairs.forEach { (k, v) -> put(k, json(v)) } })

fun JsonObject.without(vararg keys: String): JsonObject = JsonObject(filterKeys { it !in keys })

/** Plain Kotlin values to JSON. */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}

fun JsonElement?.doubles(): List<Double?> = (this as? JsonArray)?.map { (it as? JsonPrimitive)?.doubleOrNull } ?: emptyList()
fun JsonElement?.strings(): List<String> = (this as? JsonArray)?.map { (it as? JsonPrimitive)?.contentOrNull ?: "" } ?: emptyList()

fun round(value: Double, decimals: Int = 1): Double {
    var scale = 1.0
    repeat(decimals) { scale *= 10 }
    return Math.round(value * scale) / scale
}

fun nowIso(now: Instant = Instant.now()): String = now.truncatedTo(ChronoUnit.SECONDS).toString()

// ── Geometry ────────────────────────────────────────────────────────────────────────────────

fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * 6371.0 * asin(sqrt(a.coerceIn(0.0, 1.0)))
}

/** Initial bearing from the first point to the second, 0–360°. */
fun bearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val f1 = Math.toRadians(lat1)
    val f2 = Math.toRadians(lat2)
    val dl = Math.toRadians(lon2 - lon1)
    val y = sin(dl) * cos(f2)
    val x = cos(f1) * sin(f2) - sin(f1) * cos(f2) * cos(dl)
    return (Math.toDegrees(atan2(y, x)) + 360) % 360
}

// ── Places ──────────────────────────────────────────────────────────────────────────────────

class Place(val id: String, val dir: File, val json: JsonObject) {
    val name: String = json.str("name") ?: id
    val lat: Double = json.dbl("lat") ?: error("place $id has no lat")
    val lon: Double = json.dbl("lon") ?: error("place $id has no lon")
    val timezone: String = json.str("timezone") ?: "UTC"
    val displayName: String = json.str("display_name") ?: name
    val zone: ZoneId = runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneOffset.UTC)

    fun has(file: String) = File(dir, file).isFile

    /** The place as the app's Place DTO: name, lat, lon, timezone, display_name and icon if given. */
    fun toJson(): JsonObject = buildJsonObject {
        put("name", name)
        put("lat", lat)
        put("lon", lon)
        put("timezone", timezone)
        put("display_name", displayName)
        json["icon"]?.let { put("icon", it) }
    }
}

/** One forecast model of data/models.json and how it differs from the stored forecast. */
class ModelSpec(val json: JsonObject) {
    val id: String = json.str("id") ?: error("model without id")
    val name: String = json.str("name") ?: id
    private val tempOffset = json.dbl("temperature_offset") ?: 0.0
    private val tempWave = json.dbl("temperature_wave") ?: 0.0
    private val windFactor = json.dbl("wind_factor") ?: 1.0
    private val precipFactor = json.dbl("precipitation_factor") ?: 1.0
    private val phase = json.int("phase_hours") ?: 0
    private val neutral = tempOffset == 0.0 && tempWave == 0.0 && windFactor == 1.0 && precipFactor == 1.0 && phase == 0

    /** The weather data (WeatherData shape) as this model would forecast it. */
    fun apply(data: JsonObject): JsonObject {
        if (neutral) return data
        var out = data
        data.obj("current")?.let { out = out.with("current" to adjustAll(it)) }
        data.obj("daily")?.let { out = out.with("daily" to JsonObject(it.mapValues { (k, v) -> series(k, v, shift = false) })) }
        data.obj("hourly")?.let { out = out.with("hourly" to JsonObject(it.mapValues { (k, v) -> series(k, v, shift = true) })) }
        return out
    }

    private fun adjustAll(o: JsonObject) = JsonObject(o.mapValues { (k, v) ->
        (v as? JsonPrimitive)?.takeUnless { it.isString }?.doubleOrNull?.let { adjust(k, it, 0.0) } ?: v
    })

    private fun series(key: String, value: JsonElement, shift: Boolean): JsonElement {
        if (key == "time" || value !is JsonArray) return value
        return JsonArray(value.indices.map { i ->
            val src = value[if (shift) (i + phase).coerceIn(0, value.size - 1) else i]
            val d = (src as? JsonPrimitive)?.takeUnless { it.isString }?.doubleOrNull
            if (d == null) src else adjust(key, d, if (shift) tempWave * sin(2 * PI * i / 24) else 0.0) ?: src
        })
    }

    private fun adjust(key: String, v: Double, wave: Double): JsonElement? = when (key) {
        in TEMPERATURES -> JsonPrimitive(round(v + tempOffset + wave))
        in WINDS -> JsonPrimitive(round(v * windFactor))
        in AMOUNTS -> JsonPrimitive(round(v * precipFactor, 2))
        in PROBABILITIES -> JsonPrimitive((v * precipFactor).roundToInt().coerceIn(0, 100))
        else -> null
    }

    private companion object {
        val TEMPERATURES = setOf(
            "temperature_2m", "apparent_temperature", "dew_point_2m", "wet_bulb_temperature_2m",
            "temperature_2m_max", "temperature_2m_min",
        )
        val WINDS = setOf("wind_speed_10m", "wind_gusts_10m", "wind_speed_10m_max", "wind_gusts_10m_max")
        val AMOUNTS = setOf("precipitation", "rain", "showers", "snowfall", "precipitation_sum", "rain_sum", "snowfall_sum")
        val PROBABILITIES = setOf("precipitation_probability", "precipitation_probability_max")
    }
}

class PlaceData(private val dataDir: File) {
    /** Every place folder with a place.json, read afresh so edits to the folder show at once. */
    fun places(): List<Place> =
        File(dataDir, "places").listFiles { f -> File(f, "place.json").isFile }.orEmpty()
            .sortedBy { it.name }
            .map { Place(it.name, it, readObject(File(it, "place.json"))) }

    fun models(): List<ModelSpec> =
        File(dataDir, "models.json").takeIf { it.isFile }?.let { readObject(it).arr("models") }.orEmpty()
            .map { ModelSpec(it as JsonObject) }

    fun model(id: String): ModelSpec = models().firstOrNull { it.id == id }
        ?: throw ApiError(422, "unknown_model", "Bilinmeyen model: $id")

    /** The model for a weather request: null for the names of the stored forecast itself. */
    fun modelOrStored(id: String): ModelSpec? {
        val unchanged = File(dataDir, "models.json").takeIf { it.isFile }?.let { readObject(it).arr("unchanged") }.strings()
        return if (id in unchanged) null else model(id)
    }

    fun nearest(lat: Double, lon: Double, maxKm: Double = MATCH_KM, where: (Place) -> Boolean = { true }): Place? =
        places().filter(where).map { it to haversineKm(lat, lon, it.lat, it.lon) }
            .filter { it.second <= maxKm }.minByOrNull { it.second }?.first

    /** The place of the request's lat/lon, or a 404. */
    fun placeFor(req: Req): Place {
        val lat = req.requiredDouble("lat")
        val lon = req.requiredDouble("lon")
        return nearest(lat, lon) ?: notFound("Bu konumun ${MATCH_KM.toInt()} km yakınında kayıtlı bir yer yok.")
    }

    /**
     * A file of the place's folder with every ISO date moved so that the place's forecast starts
     * today in its time zone; null when the folder has no such file.
     */
    fun document(place: Place, file: String): JsonObject? {
        val f = File(place.dir, file).takeIf { it.isFile } ?: return null
        val doc = readObject(f)
        val base = baseDate(place) ?: firstDate(doc) ?: return doc
        val days = ChronoUnit.DAYS.between(base, LocalDate.now(place.zone))
        return shiftDates(doc, days) as JsonObject
    }

    /** The place's WeatherData over [days] days, as [model] forecasts it (the stored model when null). */
    fun weatherData(place: Place, days: Int = 10, model: ModelSpec? = null): JsonObject? {
        val data = document(place, "weather.json")?.obj("data") ?: return null
        val out = truncate(data, days).with(
            "timezone" to place.timezone,
            "utc_offset_seconds" to place.zone.rules.getOffset(Instant.now()).totalSeconds,
        )
        return model?.apply(out) ?: out
    }

    // ── Handlers ────────────────────────────────────────────────────────────────────────────

    /** Forward search with q, reverse lookup with lat/lon; both share the path. */
    fun geocode(req: Req): Res {
        val q = req.query["q"]
        if (q == null) {
            val place = placeFor(req)
            return ok(buildJsonObject { put("data", place.toJson()) })
        }
        val needle = fold(q.trim())
        val found = if (needle.isEmpty()) emptyList() else places().filter {
            fold(it.name).contains(needle) || fold(it.displayName).contains(needle)
        }.sortedWith(compareBy({ !fold(it.name).startsWith(needle) }, { it.name }))
        return ok(buildJsonObject { put("data", JsonArray(found.map { it.toJson() })) })
    }

    fun weather(req: Req): Res {
        val place = placeFor(req)
        val days = (req.int("days") ?: 10).coerceIn(1, 16)
        val modelId = req.param("model")
        val model = modelId?.let { modelOrStored(it) }
        val doc = document(place, "weather.json") ?: notFound("${place.name} için hava durumu verisi yok.")
        val data = weatherData(place, days, model)!!
        var meta = freshMeta(doc.obj("meta") ?: JsonObject(emptyMap()))
        if (modelId != null) meta = meta.with("model" to modelId)
        return ok(buildJsonObject { put("data", data); put("meta", meta) })
    }

    fun airQuality(req: Req): Res {
        val place = placeFor(req)
        val doc = document(place, "air-quality.json") ?: notFound("${place.name} için hava kalitesi verisi yok.")
        val data = (doc.obj("data") ?: JsonObject(emptyMap())).with("timezone" to place.timezone)
        return ok(buildJsonObject { put("data", data); put("meta", freshMeta(doc.obj("meta") ?: JsonObject(emptyMap()))) })
    }

    /**
     * supplements.json as stored, except that nowcast minutes without a time get the current
     * minute plus their index, and radar hours without a time get the current hour plus "hour".
     */
    fun supplements(req: Req): Res {
        val place = placeFor(req)
        val doc = document(place, "supplements.json") ?: notFound("${place.name} için ek veri yok.")
        val now = Instant.now()
        val minute = now.truncatedTo(ChronoUnit.MINUTES).epochSecond
        val hour = now.truncatedTo(ChronoUnit.HOURS).epochSecond
        val label = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT).withZone(place.zone)
        val iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(place.zone)
        fun fill(e: JsonElement, key: String?): JsonElement = when (e) {
            is JsonArray -> JsonArray(e.mapIndexed { i, item ->
                if (key == "minutes" && item is JsonObject && "time" !in item) item.with("time" to minute + i * 60L) else fill(item, null)
            })
            is JsonObject -> {
                val o = JsonObject(e.mapValues { (k, v) -> fill(v, k) })
                val h = o.int("hour")
                if (h != null && "time" !in o) {
                    val t = Instant.ofEpochSecond(hour + h * 3600L)
                    o.with("time" to t.epochSecond, "iso" to iso.format(t), "time_label" to label.format(t))
                } else o
            }
            else -> e
        }
        return ok(fill(doc, null))
    }

    /** Photon's /reverse: the nearest place within 25 km as a GeoJSON feature, or no features. */
    fun photonReverse(req: Req): Res {
        val lat = req.double("lat") ?: throw ApiError(400, "bad_request", "lat gerekli")
        val lon = req.double("lon") ?: throw ApiError(400, "bad_request", "lon gerekli")
        val place = nearest(lat, lon)
        val features = buildJsonArray {
            // Photon answers /reverse from OpenStreetMap data, but this stub only ever returns one
            // of the stored place folders, at most 25 km away. Its feature properties hold only
            // name, city, country and type, without the OpenStreetMap fields Photon adds, such as
            // osm_id, osm_key and osm_value.
            if (place != null) add(buildJsonObject {
                put("type", "Feature")
                put("properties", buildJsonObject {
                    put("name", place.name)
                    // Here the city always repeats the place name and the type is always "city".
                    // The country is the text after the last comma of display_name, or Türkiye
                    // when display_name has no comma. Photon instead takes each of these from the
                    // matched OpenStreetMap object.
                    put("city", place.name)
                    put("country", place.displayName.substringAfterLast(',', "Türkiye").trim())
                    put("type", "city")
                })
                put("geometry", buildJsonObject {
                    put("type", "Point")
                    put("coordinates", buildJsonArray { add(place.lon); add(place.lat) })
                })
            })
        }
        return ok(buildJsonObject { put("type", "FeatureCollection"); put("features", features) })
    }

    // ── Internals ───────────────────────────────────────────────────────────────────────────

    /** The first date of the place's daily forecast, which every file of the place is moved by. */
    private fun baseDate(place: Place): LocalDate? =
        File(place.dir, "weather.json").takeIf { it.isFile }
            ?.let { readObject(it).obj("data")?.obj("daily")?.arr("time")?.firstOrNull() as? JsonPrimitive }
            ?.contentOrNull?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    private fun firstDate(e: JsonElement): LocalDate? = when (e) {
        is JsonObject -> e.values.firstNotNullOfOrNull { firstDate(it) }
        is JsonArray -> e.firstNotNullOfOrNull { firstDate(it) }
        is JsonPrimitive -> if (e.isString && ISO.matches(e.content)) LocalDate.parse(e.content.take(10)) else null
        else -> null
    }

    private fun shiftDates(e: JsonElement, days: Long): JsonElement = when {
        days == 0L -> e
        e is JsonObject -> JsonObject(e.mapValues { shiftDates(it.value, days) })
        e is JsonArray -> JsonArray(e.map { shiftDates(it, days) })
        e is JsonPrimitive && e.isString && ISO.matches(e.content) ->
            runCatching { JsonPrimitive(LocalDate.parse(e.content.take(10)).plusDays(days).toString() + e.content.drop(10)) }.getOrDefault(e)
        else -> e
    }

    /** Cuts the daily series to [days] entries and the hourly ones to [days] × 24. */
    private fun truncate(data: JsonObject, days: Int): JsonObject {
        fun cut(o: JsonObject?, n: Int) = o?.let { JsonObject(it.mapValues { (_, v) -> if (v is JsonArray) JsonArray(v.take(n)) else v }) }
        var out = data
        cut(data.obj("daily"), days)?.let { out = out.with("daily" to it) }
        cut(data.obj("hourly"), days * 24)?.let { out = out.with("hourly" to it) }
        return out
    }

    /** A moved fetched_at can land later today than now; it is then the present moment. */
    private fun freshMeta(meta: JsonObject): JsonObject {
        val fetched = meta.str("fetched_at")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() } ?: return meta
        val now = OffsetDateTime.now(fetched.offset).truncatedTo(ChronoUnit.SECONDS)
        return if (fetched.isAfter(now)) meta.with("fetched_at" to now.toString()) else meta
    }

    companion object {
        const val MATCH_KM = 25.0
        private val ISO = Regex("""\d{4}-\d{2}-\d{2}(T\d{2}:\d{2}(:\d{2}(\.\d+)?)?(Z|[+-]\d{2}:\d{2})?)?""")
        private val TR = Locale.forLanguageTag("tr")

        /** Turkish lower case without diacritics, so "ist", "İST" and "Ist" all find İstanbul. */
        fun fold(s: String): String = s.lowercase(TR).map {
            when (it) { 'ı' -> 'i'; 'ş' -> 's'; 'ğ' -> 'g'; 'ü' -> 'u'; 'ö' -> 'o'; 'ç' -> 'c'; 'â' -> 'a'; 'î' -> 'i'; 'û' -> 'u'; else -> it }
        }.joinToString("").replace("\u0307", "")
    }
}
