// Part of the stand-in for the app's backend, which can't be had. This file is the HTTP server
// itself: it binds 127.0.0.1 on a free port, parses each request, routes it to the handlers in
// PlaceData.kt, MapData.kt and AccountState.kt, and writes their JSON (or the error JSON) back.
package com.ixnenor.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** One parsed request. [path] has no leading slash; [query] keeps the last value of each name. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: String,
    /** "http://host:port" as the client addressed this server. */
    val origin: String,
) {
    fun header(name: String): String? = headers[name.lowercase()]

    fun param(name: String): String? = query[name]?.takeIf { it.isNotBlank() }

    fun double(name: String): Double? = param(name)?.let {
        it.toDoubleOrNull()?.takeIf { d -> d.isFinite() } ?: throw ApiError(422, "validation_error", "'$name' bir sayı olmalı.")
    }

    fun int(name: String): Int? = param(name)?.let {
        it.toIntOrNull() ?: throw ApiError(422, "validation_error", "'$name' bir tam sayı olmalı.")
    }

    fun required(name: String): String = param(name) ?: throw ApiError(422, "validation_error", "'$name' parametresi gerekli.")

    fun requiredDouble(name: String): Double = double(name) ?: throw ApiError(422, "validation_error", "'$name' parametresi gerekli.")

    fun requiredInt(name: String): Int = int(name) ?: throw ApiError(422, "validation_error", "'$name' parametresi gerekli.")

    /** The body as a JSON object; anything else is a 422. */
    fun json(): JsonObject = runCatching { Json.parseToJsonElement(body) as JsonObject }.getOrElse {
        throw ApiError(422, "validation_error", "İstek gövdesi bir JSON nesnesi olmalı.")
    }
}

/** A response: a JSON body, or none (204). */
class Res(val status: Int, val body: JsonElement?)

fun ok(body: JsonElement) = Res(200, body)

fun noContent() = Res(204, null)

/** Thrown by handlers; answered as {"error":{"code","message"}} with [status]. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun notFound(message: String): Nothing = throw ApiError(404, "not_found", message)

class BackendStandIn(private val dataDir: File) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private val places = PlaceData(dataDir)
    private val maps = MapData(dataDir, places)
    private val accounts = AccountState(File(dataDir, "account/users.json"))

    /** What the stand-in has served from the data folder, for the status report's cache block. */
    private val served = ConcurrentHashMap<String, Instant>()

    private class Route(val method: String, val pattern: Regex, val handle: (Req, List<String>) -> Res)

    private val routes: List<Route> = listOf(
        // WeatherApi
        Route("GET", Regex("api/v1/geocode")) { r, _ -> places.geocode(r) },
        Route("GET", Regex("api/v1/weather")) { r, _ -> track(r, places.weather(r)) },
        Route("GET", Regex("api/v1/air-quality")) { r, _ -> track(r, places.airQuality(r)) },
        Route("GET", Regex("api/v1/supplements")) { r, _ -> track(r, places.supplements(r)) },
        Route("GET", Regex("api/v1/scout")) { r, _ -> maps.scout(r) },
        Route("GET", Regex("api/v1/map/layers")) { _, _ -> maps.layers() },
        Route("GET", Regex("api/v1/map/radar/frames")) { r, _ -> maps.radarFrames(r) },
        Route("GET", Regex("api/v1/map/grid")) { r, _ -> track(r, maps.grid(r)) },
        Route("GET", Regex("api/v1/map/lightning")) { r, _ -> maps.lightning(r) },
        Route("GET", Regex("api/v1/capabilities")) { r, _ -> maps.capabilities(accounts.guestGranted(r)) },
        Route("GET", Regex("api/v1/system/status")) { _, _ -> ok(status()) },
        Route("GET", Regex("api/v1/models")) { _, _ -> maps.models() },
        Route("GET", Regex("api/v1/models/accuracy")) { r, _ -> maps.accuracy(r) },
        Route("GET", Regex("api/v1/compare")) { r, _ -> track(r, maps.compare(r)) },
        // AccountApi, and the login calls the app is about to declare
        Route("POST", Regex("api/v1/auth/login")) { r, _ -> accounts.login(r) },
        Route("POST", Regex("api/v1/auth/logout")) { r, _ -> accounts.logout(r) },
        Route("POST", Regex("api/v1/auth/logout-all")) { r, _ -> accounts.logoutAll(r) },
        Route("GET", Regex("api/v1/account/me")) { r, _ -> accounts.me(r) },
        Route("GET", Regex("api/v1/account/sessions")) { r, _ -> accounts.sessions(r) },
        Route("DELETE", Regex("api/v1/account/sessions/([^/]+)")) { r, p -> accounts.endSession(r, p[0]) },
        Route("GET", Regex("api/v1/account/notifications")) { r, _ -> accounts.history(r) },
        Route("GET", Regex("api/v1/account/locations")) { r, _ -> accounts.locations(r) },
        Route("PUT", Regex("api/v1/account/locations/order")) { r, _ -> accounts.reorder(r) },
        Route("PUT", Regex("api/v1/account/locations/([^/]+)/notifications")) { r, p -> accounts.updateNotifications(r, p[0]) },
        Route("PUT", Regex("api/v1/account/locations/([^/]+)")) { r, p -> accounts.putLocation(r, p[0]) },
        Route("DELETE", Regex("api/v1/account/locations/([^/]+)")) { r, p -> accounts.deleteLocation(r, p[0]) },
        Route("POST", Regex("api/v1/account/fcm-tokens")) { r, _ -> accounts.registerFcm(r) },
        Route("DELETE", Regex("api/v1/account/fcm-tokens")) { r, _ -> accounts.revokeFcm(r) },
        Route("GET", Regex("api/v1/account/relay")) { r, _ -> accounts.relay(r) },
        Route("PUT", Regex("api/v1/account/relay")) { r, _ -> accounts.saveRelay(r) },
        Route("POST", Regex("api/v1/account/relay/test")) { r, _ -> accounts.testRelay(r) },
        Route("GET", Regex("api/v1/guest/notifications")) { r, _ -> accounts.guestHistory(r) },
        Route("GET", Regex("api/v1/guest/locations")) { r, _ -> accounts.guestLocations(r) },
        Route("POST", Regex("api/v1/guest/locations")) { r, _ -> accounts.createGuestLocation(r) },
        Route("PATCH", Regex("api/v1/guest/locations/([^/]+)")) { r, p -> accounts.updateGuestLocation(r, p[0]) },
        Route("POST", Regex("api/v1/guest/fcm-tokens")) { r, _ -> accounts.registerGuestFcm(r) },
        Route("POST", Regex("api/v1/guest/access-code")) { r, _ -> accounts.claimAccessCode(r) },
        Route("GET", Regex("api/v1/admin/system/status")) { r, _ -> accounts.requireAdmin(r); ok(status()) },
        Route("POST", Regex("api/v1/admin/cache/clear")) { r, _ -> accounts.requireAdmin(r); served.clear(); noContent() },
        // Third-party services the app calls directly: Photon's reverse geocoder, RainViewer's index
        Route("GET", Regex("reverse")) { r, _ -> places.photonReverse(r) },
        Route("GET", Regex("public/weather-maps.json")) { r, _ -> maps.rainViewerIndex(r) },
    )

    /** Binds 127.0.0.1 on an ephemeral port; returns the base URL, e.g. "http://127.0.0.1:40123/". */
    @Synchronized
    fun start(): String {
        check(server == null) { "already started" }
        val count = AtomicInteger()
        val pool = Executors.newFixedThreadPool(4) { task ->
            Thread(task, "backend-stand-in-${count.incrementAndGet()}").apply { isDaemon = true }
        }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return "http://127.0.0.1:${http.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** The paths asked for, in order ("GET api/v1/weather"), for the tests that count requests. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private fun answer(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI.path.trim('/')}"
        val res = try {
            dispatch(read(exchange))
        } catch (e: ApiError) {
            error(e.status, e.code, e.message ?: "")
        } catch (e: Exception) {
            System.err.println("backend stand-in: ${exchange.requestMethod} ${exchange.requestURI}: $e")
            error(500, "internal_error", "Beklenmeyen sunucu hatası.")
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (res.body == null) {
            exchange.sendResponseHeaders(res.status, -1)
        } else {
            val bytes = res.body.toString().toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(res.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun read(exchange: HttpExchange): Req {
        val uri = exchange.requestURI
        val query = LinkedHashMap<String, String>()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { part ->
            val name = URLDecoder.decode(part.substringBefore('='), Charsets.UTF_8)
            query[name] = URLDecoder.decode(part.substringAfter('=', ""), Charsets.UTF_8)
        }
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to (v.lastOrNull() ?: "") }
        val host = headers["host"] ?: "127.0.0.1:${exchange.localAddress.port}"
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return Req(exchange.requestMethod.uppercase(), uri.path.trim('/'), query, headers, body, "http://$host")
    }

    private fun dispatch(req: Req): Res {
        var pathMatched = false
        for (route in routes) {
            val match = route.pattern.matchEntire(req.path) ?: continue
            pathMatched = true
            if (route.method == req.method) return route.handle(req, match.groupValues.drop(1))
        }
        if (pathMatched) throw ApiError(405, "method_not_allowed", "${req.method} bu adreste desteklenmiyor.")
        notFound("Böyle bir adres yok: /${req.path}")
    }

    private fun error(status: Int, code: String, message: String) = Res(status, buildJsonObject {
        put("error", buildJsonObject { put("code", code); put("message", message) })
    })

    /** Remembers what was served (endpoint and place), so the status report has real cache numbers. */
    private fun track(req: Req, res: Res): Res {
        val lat = req.param("lat") ?: req.param("lat_min")
        val lon = req.param("lon") ?: req.param("lon_min")
        served["${req.path}|$lat|$lon|${req.param("layer") ?: ""}|${req.param("model") ?: req.param("models") ?: ""}"] = Instant.now()
        return res
    }

    /** system-status.json with the live parts filled in: time, account counts, strikes, cache. */
    private fun status(): JsonObject {
        val now = Instant.now()
        val ages = served.values.map { ChronoUnit.MINUTES.between(it, now) }
        val cache = buildJsonObject {
            put("total_entries", served.size)
            put("fresh", ages.count { it < 10 })
            put("stale", ages.count { it in 10..59 })
            put("expired", ages.count { it >= 60 })
            put("last_generated", served.values.maxOrNull()?.truncatedTo(ChronoUnit.SECONDS)?.toString())
        }
        return maps.status(now, accounts.operations(now), cache)
    }
}
