// Part of the stand-in for the app's backend, which can't be had. This file answers the map,
// model and status calls: lightning (data/lightning.json), capabilities, system status, the map
// catalogue (data/map-layers.json), radar frames and RainViewer's index (data/radar.json), the
// value grid, the model list, accuracy and comparison (data/models.json applied to the places'
// forecasts) and the scout, which ranks the data folder's places by their forecast.
package com.ixnenor.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class MapData(private val dataDir: File, private val places: PlaceData) {
    private fun file(name: String): JsonObject = File(dataDir, name).takeIf { it.isFile }?.let { readObject(it) }
        ?: notFound("Veri klasöründe $name yok.")

    /** capabilities.json; guest access is open to a guest that redeemed an access code. */
    fun capabilities(granted: Boolean): Res = file("capabilities.json").let { c ->
        ok(if (granted) c.with("data" to (c.obj("data") ?: JsonObject(emptyMap())).with("guest_access_enabled" to true)) else c)
    }

    fun layers(): Res = ok(file("map-layers.json"))

    fun models(): Res = ok(buildJsonObject {
        put("data", JsonArray(places.models().map { m -> buildJsonObject { put("id", m.id); put("name", m.name) } }))
    })

    /** system-status.json with the time, account counts, strike count and cache block filled in. */
    fun status(now: Instant, operations: JsonObject, cache: JsonObject): JsonObject {
        val data = file("system-status.json").obj("data") ?: JsonObject(emptyMap())
        val lightning = data.obj("lightning") ?: JsonObject(emptyMap())
        val window = lightning.int("window_minutes") ?: 30
        val strikes = strikes(now).count { it.second <= window }
        return buildJsonObject {
            put("data", data.with(
                "timestamp" to nowIso(now),
                "operations" to operations,
                "lightning" to lightning.with("strikes_count" to strikes),
                "cache" to cache,
            ))
        }
    }

    // ── Lightning ───────────────────────────────────────────────────────────────────────────

    /** Every strike of lightning.json as (strike JSON with ts in epoch milliseconds, minutes ago). */
    private fun strikes(now: Instant): List<Pair<JsonObject, Double>> =
        (file("lightning.json").arr("strikes") ?: JsonArray(emptyList())).mapNotNull { s ->
            val o = s as? JsonObject ?: return@mapNotNull null
            val ago = o.dbl("minutes_ago") ?: return@mapNotNull null
            val lat = o.dbl("lat") ?: return@mapNotNull null
            val lon = o.dbl("lon") ?: return@mapNotNull null
            buildJsonObject {
                put("ts", now.toEpochMilli() - (ago * 60_000).toLong())
                put("lat", lat)
                put("lon", lon)
            } to ago
        }

    fun lightning(req: Req): Res {
        val doc = file("lightning.json")
        val minutes = (req.int("minutes") ?: 30).coerceIn(1, 1440)
        val latMin = req.double("lat_min")
        val latMax = req.double("lat_max")
        val lonMin = req.double("lon_min")
        val lonMax = req.double("lon_max")
        val found = strikes(Instant.now()).filter { (s, ago) ->
            val lat = s.dbl("lat")!!
            val lon = s.dbl("lon")!!
            ago <= minutes && (latMin == null || lat >= latMin) && (latMax == null || lat <= latMax) &&
                (lonMin == null || lon >= lonMin) && (lonMax == null || lon <= lonMax)
        }.sortedBy { it.second }.map { it.first }
        val limit = doc.int("max_strikes") ?: 500
        return ok(buildJsonObject {
            put("data", buildJsonObject {
                put("strikes", JsonArray(found.take(limit)))
                put("total", found.size)
                put("window_minutes", minutes)
                put("source", doc.str("source") ?: "")
            })
            put("meta", buildJsonObject {
                put("truncated", found.size > limit)
                put("listening", doc.bool("listening") ?: false)
            })
        })
    }

    // ── Radar ───────────────────────────────────────────────────────────────────────────────

    fun radarFrames(req: Req): Res {
        val doc = file("radar.json")
        val providers = doc.obj("providers") ?: JsonObject(emptyMap())
        val provider = req.param("provider") ?: doc.str("default_provider") ?: providers.keys.firstOrNull() ?: ""
        val now = Instant.now()
        return ok(buildJsonObject {
            put("data", radarSource(provider, providers, now))
            put("meta", buildJsonObject {
                put("providers", JsonArray(providers.keys.map { JsonPrimitive(it) }))
                put("max_zoom", doc.int("max_zoom") ?: 10)
            })
        })
    }

    /** Frames every step_minutes up to now (past) and after it (future), as the provider's spec says. */
    private fun radarSource(provider: String, providers: JsonObject, now: Instant): JsonObject {
        val spec = providers.obj(provider) ?: return buildJsonObject {
            put("provider", provider)
            put("available", false)
            put("reason", "unknown_provider")
        }
        val layers = spec.arr("layers")?.map { (it as JsonPrimitive).content }
        if (layers != null) {
            val nested = layers.associateWith { radarSource(it, providers, now) }
            val first = nested.values.firstOrNull()
            return buildJsonObject {
                put("provider", provider)
                put("available", nested.values.any { it.bool("available") == true })
                put("frames", first?.get("frames") ?: JsonArray(emptyList()))
                put("attribution", spec.str("attribution") ?: "")
                nested["rainbow"]?.let { put("rainbow", it) }
                nested["tomorrow"]?.let { put("tomorrow", it) }
            }
        }
        val step = (spec.int("step_minutes") ?: 10).coerceAtLeast(1) * 60L
        val anchor = now.epochSecond / step * step
        val past = spec.int("past_frames") ?: 6
        val future = spec.int("future_frames") ?: 0
        val frames = (-(past - 1)..future).map { k ->
            val t = anchor + k * step
            buildJsonObject {
                put("id", "${provider}_$t")
                put("time", t)
                put("future", k > 0)
                put("sequence", k)
                put("query", buildJsonObject { put("provider", provider); put("time", t) })
            }
        }
        return buildJsonObject {
            put("provider", provider)
            put("available", frames.isNotEmpty())
            put("frames", JsonArray(frames))
            put("attribution", spec.str("attribution") ?: "")
            spec["bounds"]?.let { put("bounds", it) }
        }
    }

    /** RainViewer's public/weather-maps.json: past frames every 10 minutes up to the last boundary. */
    fun rainViewerIndex(req: Req): Res {
        val spec = file("radar.json").obj("rainviewer") ?: JsonObject(emptyMap())
        val step = (spec.int("step_minutes") ?: 10).coerceAtLeast(1) * 60L
        val count = spec.int("past_frames") ?: 6
        val now = Instant.now().epochSecond
        val anchor = now / step * step
        return ok(buildJsonObject {
            put("version", "2.0")
            put("generated", now)
            // The host is set to the address this server was reached at, so the app asks this
            // server for the tile paths, whereas RainViewer's own index names RainViewer's tile
            // server as the host.
            put("host", req.origin)
            put("radar", buildJsonObject {
                put("past", JsonArray(((count - 1) downTo 0).map { k ->
                    val t = anchor - k * step
                    buildJsonObject { put("time", t); put("path", "/v2/radar/$t") }
                }))
                put("nowcast", JsonArray(emptyList()))
            })
        })
    }

    // ── Grid ────────────────────────────────────────────────────────────────────────────────

    /**
     * The requested layer over the box: each of the 12 × 12 points is the inverse-distance mean of
     * the values of the places with a forecast within 300 km (their current value at offset 0, the
     * hourly value of that hour otherwise); farther points are null.
     */
    fun grid(req: Req): Res {
        val latMin = req.requiredDouble("lat_min")
        val latMax = req.requiredDouble("lat_max")
        val lonMin = req.requiredDouble("lon_min")
        val lonMax = req.requiredDouble("lon_max")
        if (latMin >= latMax || lonMin >= lonMax) throw ApiError(422, "validation_error", "Geçersiz harita kutusu.")
        val layerKey = req.required("layer")
        val offset = req.int("offset_hours") ?: 0
        val catalogue = file("map-layers.json").obj("data") ?: JsonObject(emptyMap())
        val layer = catalogue.arr("layers")?.map { it as JsonObject }?.firstOrNull { it.str("key") == layerKey }
            ?: throw ApiError(422, "unknown_layer", "Bilinmeyen harita katmanı: $layerKey")
        val modelId = req.param("model")
        val model = modelId?.let { places.model(it) }
        val target = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(offset.toLong(), ChronoUnit.HOURS)

        val sources = places.places().mapNotNull { p ->
            val data = places.weatherData(p, 16, model) ?: return@mapNotNull null
            val hourly = data.obj("hourly") ?: return@mapNotNull null
            val local = LocalDateTime.ofInstant(target, p.zone).toString()
            val index = hourly["time"].strings().indexOf(local)
            val value = (if (offset == 0) data.obj("current")?.dbl(layerKey) else null)
                ?: hourly[layerKey].doubles().getOrNull(index) ?: return@mapNotNull null
            Triple(p.lat, p.lon, value)
        }
        val n = 12
        val stepLat = (latMax - latMin) / (n - 1)
        val stepLon = (lonMax - lonMin) / (n - 1)
        val lats = (0 until n).map { round(latMin + it * stepLat, 4) }
        val lons = (0 until n).map { round(lonMin + it * stepLon, 4) }
        val values = lats.flatMap { lat -> lons.map { lon -> idw(lat, lon, sources) } }
        val known = values.filterNotNull()
        val modelLabel = catalogue.arr("models")?.map { it as JsonObject }?.firstOrNull { it.str("id") == modelId }?.str("label")
            ?: model?.name ?: catalogue.str("default_model_label") ?: ""
        return ok(buildJsonObject {
            put("data", buildJsonObject {
                put("layer", layerKey)
                put("label", layer.str("label") ?: layerKey)
                put("unit", layer.str("unit") ?: "")
                put("accumulates", layer.bool("accumulates") ?: false)
                put("scale", layer["scale"] ?: JsonArray(emptyList()))
                put("model", modelId)
                put("model_label", modelLabel)
                put("offset_hours", offset)
                put("valid_at", target.toString())
                put("bbox", buildJsonObject { put("lat_min", latMin); put("lat_max", latMax); put("lon_min", lonMin); put("lon_max", lonMax) })
                put("step_lat", round(stepLat, 6))
                put("step_lon", round(stepLon, 6))
                put("lats", json(lats))
                put("lons", json(lons))
                put("values", json(values))
                put("min", known.minOrNull())
                put("max", known.maxOrNull())
            })
            put("meta", buildJsonObject {
                put("cache", "miss")
                put("fetched_at", nowIso())
                put("total_points", values.size)
                put("available_points", known.size)
                put("partial", known.size < values.size)
                put("model_choice", (catalogue.arr("models")?.size ?: 0) > 1)
            })
        })
    }

    private fun idw(lat: Double, lon: Double, sources: List<Triple<Double, Double, Double>>): Double? {
        var weight = 0.0
        var sum = 0.0
        for ((sLat, sLon, v) in sources) {
            val d = haversineKm(lat, lon, sLat, sLon)
            if (d > 300) continue
            if (d < 0.5) return round(v)
            val w = 1 / (d * d)
            weight += w
            sum += w * v
        }
        return if (weight == 0.0) null else round(sum / weight)
    }

    // ── Models ──────────────────────────────────────────────────────────────────────────────

    /** Each requested model's forecast for the place: the stored one, changed as models.json says. */
    fun compare(req: Req): Res {
        val place = places.placeFor(req)
        req.required("timezone")
        val ids = req.required("models").split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) throw ApiError(422, "validation_error", "En az bir model gerekli.")
        val days = (req.int("days") ?: 7).coerceIn(1, 16)
        val known = places.models().associateBy { it.id }
        if (places.weatherData(place, days) == null) notFound("${place.name} için hava durumu verisi yok.")
        val results = ids.associateWith { id ->
            val model = known[id]
            val data = model?.let { places.weatherData(place, days, it) }
            buildJsonObject {
                put("status", if (data != null) "available" else "unavailable")
                if (data != null) put("data", data.with("hourly" to data.obj("hourly")?.let { h -> JsonObject(h.filterKeys { it in COMPARED }) }))
                put("fetched_at", nowIso())
            }
        }
        return ok(buildJsonObject {
            put("data", buildJsonObject {
                put("models", json(ids))
                put("results", JsonObject(results))
            })
        })
    }

    /**
     * Ranks the models by how far each strays from the mean of all of them (the consensus) over the
     * place's forecast, or over every place's when no place is near the given point.
     */
    fun accuracy(req: Req): Res {
        val lat = req.double("lat")
        val lon = req.double("lon")
        val days = (req.int("days") ?: 30).coerceAtLeast(1)
        val models = places.models()
        if (models.isEmpty()) notFound("Model tablosu boş.")
        val local = if (lat != null && lon != null) places.nearest(lat, lon) { it.has("weather.json") } else null
        val chosen = local?.let { listOf(it) } ?: places.places().filter { it.has("weather.json") }
        val hours = days * 24
        // per model: temperature, precipitation, wind series over every chosen place, end to end
        val series = models.associateWith { m ->
            chosen.map { p -> places.weatherData(p, 16, m)?.obj("hourly") }.let { hs ->
                Triple(
                    hs.flatMap { it?.get("temperature_2m").doubles().take(hours) },
                    hs.flatMap { it?.get("precipitation").doubles().take(hours) },
                    hs.flatMap { it?.get("wind_speed_10m").doubles().take(hours) },
                )
            }
        }
        fun mae(pick: (Triple<List<Double?>, List<Double?>, List<Double?>>) -> List<Double?>, m: ModelSpec): Double? {
            val own = pick(series.getValue(m))
            val diffs = own.indices.mapNotNull { i ->
                val v = own[i] ?: return@mapNotNull null
                val all = series.values.mapNotNull { pick(it).getOrNull(i) }
                if (all.isEmpty()) null else abs(v - all.average())
            }
            return if (diffs.isEmpty()) null else round(diffs.average(), 2)
        }
        val rankings = models.map { m ->
            val t = mae({ it.first }, m)
            val p = mae({ it.second }, m)
            val w = mae({ it.third }, m)
            val score = (100 - 12 * (t ?: 0.0) - 25 * (p ?: 0.0) - 1.5 * (w ?: 0.0)).coerceIn(0.0, 100.0)
            buildJsonObject {
                put("model", m.id)
                put("name", m.name)
                put("agency", m.json.str("agency") ?: "")
                put("resolution_km", m.json.dbl("resolution_km"))
                put("score", round(score))
                put("temp_mae", t)
                put("precip_mae", p)
                put("wind_mae", w)
                put("sample_count", series.getValue(m).first.count { it != null })
            }
        }.sortedByDescending { it.dbl("score") }
        fun best(key: String) = rankings.filter { it.dbl(key) != null }.minByOrNull { it.dbl(key)!! }
        val availableDays = series.values.firstOrNull()?.first?.size?.let { it / 24 / chosen.size.coerceAtLeast(1) } ?: 0
        return ok(buildJsonObject {
            put("data", buildJsonObject {
                put("rankings", JsonArray(rankings))
                put("champions", buildJsonObject {
                    put("overall", rankings.firstOrNull() ?: JsonNull)
                    put("temperature", best("temp_mae") ?: JsonNull)
                    put("precipitation", best("precip_mae") ?: JsonNull)
                    put("wind", best("wind_mae") ?: JsonNull)
                })
                put("is_global_fallback", local == null)
                put("evaluation_method", "multi_model_consensus")
                put("evaluation_window_days", minOf(days, availableDays))
                put("disclaimer", "Doğruluk, her modelin tüm modellerin ortalamasından (konsensüs) sapmasıyla ölçülür; gözlem verisiyle karşılaştırma değildir.")
            })
        })
    }

    // ── Scout ───────────────────────────────────────────────────────────────────────────────

    /** The data folder's places within radius_km, scored by their forecast for the day and slot. */
    fun scout(req: Req): Res {
        val lat = req.requiredDouble("lat")
        val lon = req.requiredDouble("lon")
        val radius = req.requiredInt("radius_km")
        val dayOffset = req.requiredInt("day_offset")
        val slot = req.required("time_slot")
        val mode = req.required("mode")
        val hoursOfSlot = SLOTS[slot] ?: throw ApiError(422, "validation_error", "Bilinmeyen saat aralığı: $slot")
        if (radius <= 0) throw ApiError(422, "validation_error", "radius_km pozitif olmalı.")
        val weights = WEIGHTS[mode] ?: WEIGHTS.getValue("sunny")

        val points = places.places().map { it to haversineKm(lat, lon, it.lat, it.lon) }
            .filter { it.second <= radius }
            .map { (p, distance) -> scoutPoint(p, distance, bearing(lat, lon, p.lat, p.lon), dayOffset, hoursOfSlot, weights) }
            .sortedWith(compareBy<JsonObject>({ -(it.int("score") ?: -1) }, { it.dbl("distance_km") }))
        val scored = points.filter { it.int("score") != null }
        return ok(buildJsonObject {
            put("data", buildJsonObject {
                put("points", JsonArray(points))
                put("best", scored.firstOrNull() ?: JsonNull)
                put("radius_km", radius)
                put("day_offset", dayOffset)
                put("time_slot", slot)
                put("mode", mode)
            })
            put("meta", buildJsonObject {
                put("cache", "miss")
                put("fetched_at", nowIso())
                put("partial", scored.size < points.size)
                put("available_points", scored.size)
                put("total_points", points.size)
            })
        })
    }

    private fun scoutPoint(p: Place, distance: Double, bearing: Double, dayOffset: Int, slot: IntRange, weights: Map<String, Double>): JsonObject {
        val base = buildJsonObject {
            put("id", p.id)
            put("lat", p.lat)
            put("lon", p.lon)
            put("distance_km", round(distance))
            put("bearing", round(bearing))
            put("timezone", p.timezone)
            put("expected_hours", slot.count())
        }
        val data = places.weatherData(p, 16)
        val date = data?.obj("daily")?.get("time").strings().getOrNull(dayOffset)
        val hourly = data?.obj("hourly")
        if (date == null || hourly == null) return base.with("status" to "no_data", "date" to date, "complete_hours" to 0)

        val times = hourly["time"].strings()
        fun s(key: String) = hourly[key].doubles()
        val temp = s("temperature_2m"); val cloud = s("cloud_cover"); val prob = s("precipitation_probability")
        val precip = s("precipitation"); val wind = s("wind_speed_10m"); val gust = s("wind_gusts_10m"); val day = s("is_day")
        val idx = times.indices.filter { times[it].startsWith(date) && times[it].substring(11, 13).toInt() in slot }
        val hours = idx.map { i ->
            buildJsonObject {
                put("time", times[i])
                put("temperature_2m", temp.getOrNull(i))
                put("cloud_cover", cloud.getOrNull(i))
                put("precipitation_probability", prob.getOrNull(i))
                put("precipitation", precip.getOrNull(i))
                put("wind_speed_10m", wind.getOrNull(i))
                put("wind_gusts_10m", gust.getOrNull(i))
            }
        }
        val complete = idx.count { i -> listOf(temp, cloud, prob, precip, wind, gust).all { it.getOrNull(i) != null } }
        if (complete == 0) return base.with("status" to "no_data", "date" to date, "complete_hours" to 0, "hours" to JsonArray(hours))

        fun avg(l: List<Double?>) = idx.mapNotNull { l.getOrNull(it) }.average()
        fun max(l: List<Double?>) = idx.mapNotNull { l.getOrNull(it) }.maxOrNull() ?: 0.0
        val tMean = avg(temp); val cMean = avg(cloud); val pMax = max(prob); val pSum = idx.sumOf { precip.getOrNull(it) ?: 0.0 }
        val wMean = avg(wind); val gMax = max(gust)
        val sun = idx.sumOf { i -> if ((day.getOrNull(i) ?: 0.0) > 0) 1 - (cloud.getOrNull(i) ?: 100.0) / 100 else 0.0 }
        val components = mapOf(
            "cloud" to 100 - cMean,
            "rain" to (100 - 0.7 * pMax - minOf(30.0, pSum * 10)).coerceIn(0.0, 100.0),
            "wind" to (100 - maxOf(0.0, wMean - 8) * 3).coerceIn(0.0, 100.0),
            "temperature" to (100 - abs(tMean - 20) * 3.5).coerceIn(0.0, 100.0),
        ).mapValues { round(it.value) }
        val score = components.entries.sumOf { (k, v) -> v * (weights[k] ?: 0.0) }.roundToInt().coerceIn(0, 100)
        return base.with(
            "score" to score,
            "status" to "ok",
            "date" to date,
            "complete_hours" to complete,
            "summary" to mapOf(
                "temperature" to round(tMean), "cloud_cover" to round(cMean), "precip_probability" to pMax,
                "precip_sum" to round(pSum, 2), "sunshine_h" to round(sun), "wind_mean" to round(wMean), "gust_max" to round(gMax),
            ),
            "components" to components,
            "hours" to JsonArray(hours),
        )
    }

    private companion object {
        val COMPARED = setOf(
            "time", "temperature_2m", "apparent_temperature", "precipitation", "precipitation_probability",
            "wind_speed_10m", "wind_gusts_10m", "wind_direction_10m", "relative_humidity_2m", "cloud_cover",
            "pressure_msl", "weather_code",
        )
        val SLOTS = mapOf("all" to 6..21, "morning" to 6..11, "afternoon" to 12..17, "evening" to 18..21)
        val WEIGHTS: Map<String, Map<String, Double>> = mapOf(
            "sunny" to mapOf("cloud" to 0.5, "rain" to 0.25, "wind" to 0.15, "temperature" to 0.1),
            "dry" to mapOf("cloud" to 0.15, "rain" to 0.6, "wind" to 0.15, "temperature" to 0.1),
            "wind" to mapOf("cloud" to 0.15, "rain" to 0.2, "wind" to 0.55, "temperature" to 0.1),
        )
    }
}
