// Part of the stand-in for the app's backend, which can't be had. This file keeps the account
// side in memory: users, sessions, synced locations, notification history, relay options, FCM
// tokens and guests, seeded from data/account/users.json and changed only by the requests it
// answers (login, logout, location writes, access codes, ...). Nothing is written back to disk.
package com.ixnenor.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * Answers account requests in memory: every public method holds one lock, and most find their
 * owner through session(), which needs an unexpired Bearer token and refreshes its lastUsed, or
 * through guest(), which reads X-Guest-Token and creates an empty guest on first sight. They then
 * change that owner's maps and return ok or noContent, or throw ApiError. Locations stay
 * JsonObjects, most location writes raise version by one, deletes only set deleted_at, and
 * location lists come out sorted by position, name, then id. The init block turns seeded
 * minutes-ago offsets into times and moves id counters past the seeded ids.
 */
class AccountState(file: File) {
    private open class Owner {
        /** Locations by id, in CloudLocation shape. */
        val locations = LinkedHashMap<String, JsonObject>()
        /** History entries in NotificationHistoryEntry shape. */
        val notifications = mutableListOf<JsonObject>()
        /** Registered FCM tokens and what was sent with them. */
        val fcmTokens = LinkedHashMap<String, JsonObject>()
    }

    private class User(val id: Long, val username: String, val password: String, val isAdmin: Boolean) : Owner() {
        var relay = JsonObject(emptyMap())
        var userKey: String? = null
        var channelKey: String? = null
    }

    private class Guest : Owner() {
        var failedCodes = 0
        var access: JsonObject? = null
    }

    private class Session(val id: Long, val token: String, val user: User, val deviceName: String, var lastUsed: Instant, val expires: Instant)

    private val lock = Any()
    private val seed: JsonObject = if (file.isFile) readObject(file) else JsonObject(emptyMap())
    private val sessionDays = (seed.int("session_days") ?: 30).toLong()
    private val maxCodeAttempts = seed.int("max_code_attempts") ?: 5
    private val relayUrl = seed.str("relay_api_url") ?: "https://api.relaynox.com/1/messages.json"
    private val users = LinkedHashMap<Long, User>()
    private val sessions = LinkedHashMap<String, Session>()
    private val guests = LinkedHashMap<String, Guest>()
    private var nextSessionId = 1L
    private var nextNotificationId = 1L
    private var nextGuestLocation = 1L
    private val random = SecureRandom()

    init {
        val now = Instant.now()
        fun minutesAgo(o: JsonObject, key: String) = o.dbl(key)?.let { now.minusSeconds((it * 60).toLong()) }
        fun fill(owner: Owner, o: JsonObject) {
            o.arr("locations")?.forEach { l ->
                val loc = l as JsonObject
                val deleted = minutesAgo(loc, "deleted_minutes_ago")
                owner.locations[loc.str("id")!!] = location(loc.without("deleted_minutes_ago").with("deleted_at" to deleted?.let { nowIso(it) }))
            }
            o.arr("notifications")?.forEach { n ->
                val entry = n as JsonObject
                val sent = minutesAgo(entry, "minutes_ago") ?: now
                owner.notifications += entry.without("minutes_ago").with("sent_at" to sentAt(sent))
                nextNotificationId = maxOf(nextNotificationId, (entry.long("id") ?: 0) + 1)
            }
            o.arr("fcm_tokens")?.forEach { t -> (t as JsonPrimitive).contentOrNull?.let { owner.fcmTokens[it] = buildJsonObject { put("token", it) } } }
        }
        seed.arr("users")?.forEach { u ->
            val o = u as JsonObject
            val user = User(o.long("id")!!, o.str("username")!!, o.str("password")!!, o.bool("is_admin") ?: false)
            fill(user, o)
            val relay = o.obj("relay") ?: JsonObject(emptyMap())
            user.userKey = relay.str("user_key")?.takeIf { it.isNotBlank() }
            user.channelKey = relay.str("channel_key")?.takeIf { it.isNotBlank() }
            user.relay = relay.without("user_key", "channel_key")
            users[user.id] = user
            o.arr("sessions")?.forEach { s ->
                val so = s as JsonObject
                val id = so.long("id")!!
                sessions[so.str("token")!!] = Session(id, so.str("token")!!, user, so.str("device_name") ?: "",
                    minutesAgo(so, "last_used_minutes_ago") ?: now, now.plus(Duration.ofDays(sessionDays)))
                nextSessionId = maxOf(nextSessionId, id + 1)
            }
        }
        seed.arr("guests")?.forEach { g ->
            val o = g as JsonObject
            fill(guests.getOrPut(o.str("token")!!) { Guest() }, o)
        }
    }

    // ── Sign-in ─────────────────────────────────────────────────────────────────────────────

    fun login(req: Req): Res = synchronized(lock) {
        val body = req.json()
        val username = body.str("username")?.trim()
        val password = body.str("password")
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) throw ApiError(422, "validation_error", "Kullanıcı adı ve parola gerekli.")
        val user = users.values.firstOrNull { it.username == username && it.password == password }
            ?: throw ApiError(401, "invalid_credentials", "Kullanıcı adı veya parola hatalı.")
        val token = ByteArray(32).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
        val now = Instant.now()
        sessions[token] = Session(nextSessionId++, token, user, body.str("device_name") ?: "", now, now.plus(Duration.ofDays(sessionDays)))
        ok(buildJsonObject { put("token", token) })
    }

    fun logout(req: Req): Res = synchronized(lock) {
        sessions.remove(session(req).token)
        noContent()
    }

    fun logoutAll(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        sessions.values.removeIf { it.user === user }
        noContent()
    }

    fun me(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        ok(buildJsonObject {
            put("data", buildJsonObject { put("id", user.id); put("username", user.username); put("is_admin", user.isAdmin) })
        })
    }

    fun sessions(req: Req): Res = synchronized(lock) {
        val current = session(req)
        val list = sessions.values.filter { it.user === current.user }.sortedByDescending { it.lastUsed }.map {
            buildJsonObject {
                put("id", it.id)
                put("device_name", it.deviceName)
                put("is_current", it === current)
                put("last_used_at", nowIso(it.lastUsed))
                put("expires_at", nowIso(it.expires))
            }
        }
        ok(buildJsonObject { put("data", JsonArray(list)) })
    }

    fun endSession(req: Req, id: String): Res = synchronized(lock) {
        val user = session(req).user
        val target = sessions.values.firstOrNull { it.user === user && it.id.toString() == id }
            ?: notFound("Böyle bir oturum yok.")
        sessions.remove(target.token)
        noContent()
    }

    fun requireAdmin(req: Req) = synchronized(lock) {
        if (!session(req).user.isAdmin) throw ApiError(403, "forbidden", "Bu işlem yalnızca yöneticiler içindir.")
    }

    // ── History ─────────────────────────────────────────────────────────────────────────────

    fun history(req: Req): Res = synchronized(lock) {
        ok(historyOf(session(req).user, Int.MAX_VALUE))
    }

    fun guestHistory(req: Req): Res = synchronized(lock) {
        ok(historyOf(guest(req), (req.int("limit") ?: 20).coerceIn(1, 200)))
    }

    private fun historyOf(owner: Owner, limit: Int): JsonObject {
        val all = owner.notifications.sortedWith(compareByDescending<JsonObject> { it.str("sent_at") ?: "" }.thenByDescending { it.long("id") })
        val page = all.take(limit)
        return buildJsonObject {
            put("data", JsonArray(page))
            put("meta", buildJsonObject { put("next_cursor", if (all.size > page.size) page.last().long("id") else null) })
        }
    }

    // ── Account locations ───────────────────────────────────────────────────────────────────

    fun locations(req: Req): Res = synchronized(lock) { ok(page(session(req).user)) }

    fun reorder(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        val ids = req.json().arr("locations")?.map { (it as? JsonObject)?.str("id") ?: "" }
            ?: throw ApiError(422, "validation_error", "'locations' listesi gerekli.")
        ids.firstOrNull { it !in user.locations }?.let { throw ApiError(422, "unknown_location", "Bilinmeyen konum: $it") }
        val order = ids.distinct() + sorted(user).map { it.str("id")!! }.filter { it !in ids }
        order.forEachIndexed { position, id ->
            val loc = user.locations.getValue(id)
            user.locations[id] = loc.with("position" to position, "version" to (loc.int("version") ?: 0) + 1)
        }
        ok(page(user))
    }

    fun putLocation(req: Req, id: String): Res = synchronized(lock) {
        val user = session(req).user
        val body = req.json()
        val name = body.str("name")?.trim()
        val lat = body.dbl("latitude")
        val lon = body.dbl("longitude")
        if (name.isNullOrEmpty() || lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) {
            throw ApiError(422, "validation_error", "Ad, enlem ve boylam geçerli olmalı.")
        }
        val existing = user.locations[id]
        val version = (existing?.int("version") ?: body.int("version") ?: 0) + 1
        val loc = (existing ?: JsonObject(emptyMap())).with(
            "id" to id, "name" to name, "latitude" to lat, "longitude" to lon,
            "timezone" to (body.str("timezone") ?: existing?.str("timezone") ?: "auto"),
            "version" to version,
            "position" to (body.int("position") ?: existing?.int("position") ?: user.locations.size),
            "icon" to if ("icon" in body) body.str("icon") else existing?.str("icon"),
            "deleted_at" to null,
        )
        user.locations[id] = location(loc)
        ok(buildJsonObject { put("data", user.locations.getValue(id)) })
    }

    /** Soft delete: the row stays with its deleted_at, one version on. */
    fun deleteLocation(req: Req, id: String): Res = synchronized(lock) {
        val user = session(req).user
        val loc = user.locations[id] ?: notFound("Böyle bir konum yok.")
        user.locations[id] = loc.with("deleted_at" to nowIso(), "version" to (loc.int("version") ?: 0) + 1)
        noContent()
    }

    fun updateNotifications(req: Req, id: String): Res = synchronized(lock) {
        val user = session(req).user
        val loc = user.locations[id] ?: notFound("Böyle bir konum yok.")
        val b = req.json()
        val n = notifications(loc.obj("notifications") ?: JsonObject(emptyMap()))
        val changed = n.with(*listOf("enabled", "webpush", "android", "channels", "morning", "evening", "alerts", "radar",
            "radar_quota_saver", "morning_time", "evening_time", "quiet_start", "quiet_end")
            .filter { it in b }.map { it to b[it] }.toTypedArray())
            .let { if ("thresholds" in b) it.with("alert_rules" to b["thresholds"]) else it }
            .let { if ("channel" in b) it.with("mode" to b["channel"]) else it }
        user.locations[id] = loc.with("notifications" to changed, "version" to (loc.int("version") ?: 0) + 1)
        ok(buildJsonObject { put("data", user.locations.getValue(id)) })
    }

    // ── Guest locations ─────────────────────────────────────────────────────────────────────

    fun guestLocations(req: Req): Res = synchronized(lock) { ok(page(guest(req))) }

    fun createGuestLocation(req: Req): Res = synchronized(lock) {
        val guest = guest(req)
        val b = req.json()
        val name = b.str("name")?.trim()
        val lat = b.dbl("latitude") ?: b.dbl("lat")
        val lon = b.dbl("longitude") ?: b.dbl("lon")
        if (name.isNullOrEmpty() || lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) {
            throw ApiError(422, "validation_error", "Ad, enlem ve boylam geçerli olmalı.")
        }
        var id: String
        do id = "gloc-${nextGuestLocation++}" while (id in guest.locations)
        val loc = JsonObject(emptyMap()).with(
            "id" to id, "name" to name, "latitude" to lat, "longitude" to lon, "timezone" to (b.str("timezone") ?: "auto"),
            "version" to 1, "position" to guest.locations.size, "icon" to (b.str("icon") ?: "📍"),
        )
        guest.locations[id] = location(guestNotifications(loc, b))
        ok(buildJsonObject { put("data", guest.locations.getValue(id)) })
    }

    fun updateGuestLocation(req: Req, id: String): Res = synchronized(lock) {
        val guest = guest(req)
        val loc = guest.locations[id] ?: notFound("Böyle bir konum yok.")
        val b = req.json()
        val changes = mutableListOf<Pair<String, Any?>>()
        b.str("name")?.trim()?.takeIf { it.isNotEmpty() }?.let { changes += "name" to it }
        (b.dbl("latitude") ?: b.dbl("lat"))?.let { changes += "latitude" to it }
        (b.dbl("longitude") ?: b.dbl("lon"))?.let { changes += "longitude" to it }
        b.str("timezone")?.let { changes += "timezone" to it }
        b.str("icon")?.let { changes += "icon" to it }
        changes += "version" to (loc.int("version") ?: 0) + 1
        guest.locations[id] = location(guestNotifications(loc.with(*changes.toTypedArray()), b))
        ok(buildJsonObject { put("data", guest.locations.getValue(id)) })
    }

    /** The notification fields of a GuestLocationWrite, applied to the location's notifications. */
    private fun guestNotifications(loc: JsonObject, b: JsonObject): JsonObject {
        val names = mapOf(
            "enabled" to "enabled", "notifications_enabled" to "enabled", "mode" to "mode", "channels" to "channels",
            "webpush" to "webpush", "android" to "android", "notify_morning" to "morning", "notify_evening" to "evening",
            "notify_alerts" to "alerts", "notify_radar" to "radar", "radar" to "radar", "radar_quota_saver" to "radar_quota_saver",
            "morning_time" to "morning_time", "evening_time" to "evening_time", "quiet_start" to "quiet_start",
            "quiet_end" to "quiet_end", "alert_rules" to "alert_rules",
        )
        val given = names.filterKeys { it in b && b[it] !is JsonNull }
        if (given.isEmpty()) return loc
        val n = notifications(loc.obj("notifications") ?: JsonObject(emptyMap()))
        return loc.with("notifications" to n.with(*given.map { (from, to) -> to to b[from] }.toTypedArray()))
    }

    // ── FCM tokens ──────────────────────────────────────────────────────────────────────────

    fun registerFcm(req: Req): Res = synchronized(lock) { register(session(req).user, req) }

    fun registerGuestFcm(req: Req): Res = synchronized(lock) { register(guest(req), req) }

    private fun register(owner: Owner, req: Req): Res {
        val body = req.json()
        val token = body.str("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "validation_error", "'token' gerekli.")
        owner.fcmTokens[token] = body.with("registered_at" to nowIso())
        return noContent()
    }

    fun revokeFcm(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        val token = req.json().str("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "validation_error", "'token' gerekli.")
        user.fcmTokens.remove(token)
        noContent()
    }

    // ── Guest access codes ──────────────────────────────────────────────────────────────────

    fun claimAccessCode(req: Req): Res = synchronized(lock) {
        val guest = guest(req)
        if (guest.failedCodes >= maxCodeAttempts) throw ApiError(429, "too_many_attempts", "Çok fazla hatalı deneme. Daha sonra tekrar deneyin.")
        val code = req.json().str("code")?.trim() ?: throw ApiError(422, "validation_error", "'code' gerekli.")
        val match = seed.arr("access_codes")?.map { it as JsonObject }?.firstOrNull { it.str("code").equals(code, ignoreCase = true) }
        if (match == null) {
            guest.failedCodes++
            throw ApiError(422, "invalid_code", "Erişim kodu geçersiz.")
        }
        val grant = buildJsonObject {
            put("granted", true)
            put("code", match.str("code"))
            put("expires_at", nowIso(Instant.now().plus(Duration.ofDays((match.long("valid_days") ?: 30)))))
        }
        guest.access = grant
        ok(buildJsonObject { put("data", grant) })
    }

    /** True when the request's X-Guest-Token redeemed an access code. */
    fun guestGranted(req: Req): Boolean = synchronized(lock) {
        req.header("X-Guest-Token")?.trim()?.let { guests[it]?.access } != null
    }

    // ── Relay ───────────────────────────────────────────────────────────────────────────────

    fun relay(req: Req): Res = synchronized(lock) { ok(relayOf(session(req).user)) }

    fun saveRelay(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        val b = req.json()
        val priority = b.int("priority") ?: 0
        val retry = b.int("retry") ?: 60
        val expire = b.int("expire") ?: 3600
        if (priority !in -2..2 || retry < 30 || expire !in 0..10800) {
            throw ApiError(422, "validation_error", "Öncelik −2…2, yineleme ≥ 30 sn, süre ≤ 10800 sn olmalı.")
        }
        if (b.bool("clear_keys") == true) {
            user.userKey = null
            user.channelKey = null
        }
        b.str("user_key")?.trim()?.takeIf { it.isNotEmpty() }?.let { user.userKey = it }
        b.str("channel_key")?.trim()?.takeIf { it.isNotEmpty() }?.let { user.channelKey = it }
        user.relay = user.relay.with(
            "enabled" to (b.bool("enabled") ?: false), "priority" to priority, "sound" to (b.str("sound") ?: ""),
            "retry" to retry, "expire" to expire,
        )
        ok(relayOf(user))
    }

    /** 204 when the relay could send (enabled, both keys); the test message lands in the history. */
    fun testRelay(req: Req): Res = synchronized(lock) {
        val user = session(req).user
        if (user.relay.bool("enabled") != true || user.userKey == null || user.channelKey == null) {
            throw ApiError(422, "relay_not_configured", "Röle kapalı ya da anahtarlar eksik.")
        }
        user.notifications += buildJsonObject {
            put("id", nextNotificationId++)
            put("type", "relay_test")
            put("channel", "relay")
            put("status", "sent")
            put("title", "IxneNor test bildirimi")
            put("body", "Röle ayarlarınız çalışıyor.")
            put("sent_at", sentAt(Instant.now()))
        }
        noContent()
    }

    /** A history time as the server sends it: local time with its offset ("2026-05-01T08:30:12+00:00"). */
    private fun sentAt(time: Instant) = time.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssxxx"))

    private fun relayOf(user: User) = buildJsonObject {
        put("data", buildJsonObject {
            put("enabled", user.relay.bool("enabled") ?: false)
            put("api_url", relayUrl)
            put("priority", user.relay.int("priority") ?: 0)
            put("sound", user.relay.str("sound") ?: "")
            put("retry", user.relay.int("retry") ?: 60)
            put("expire", user.relay.int("expire") ?: 3600)
            put("has_user_key", user.userKey != null)
            put("has_channel_key", user.channelKey != null)
        })
    }

    // ── Status ──────────────────────────────────────────────────────────────────────────────

    /** The operations block of the system status, counted from the state. */
    fun operations(now: Instant): JsonObject = synchronized(lock) {
        val owners: List<Owner> = users.values + guests.values
        val since = sentAt(now.minus(Duration.ofHours(24)))
        val recent = owners.flatMap { it.notifications }.filter { (it.str("sent_at") ?: "") >= since }
        val live = owners.flatMap { it.locations.values }.filter { it.str("deleted_at") == null }
        buildJsonObject {
            put("users_count", users.size)
            put("guests_count", guests.size)
            put("locations_count", live.size)
            put("push_active", live.count { it.obj("notifications")?.bool("enabled") == true })
            put("fcm_tokens_count", owners.sumOf { it.fcmTokens.size })
            put("notifications_24h", recent.size)
            put("notifications_sent_24h", recent.count { it.str("status") == "sent" })
        }
    }

    // ── Internals ───────────────────────────────────────────────────────────────────────────

    private fun session(req: Req): Session {
        val header = req.header("Authorization")?.trim().orEmpty()
        val token = if (header.startsWith("Bearer ", ignoreCase = true)) header.substring(7).trim() else ""
        val session = sessions[token]?.takeIf { it.expires.isAfter(Instant.now()) }
            ?: throw ApiError(401, "unauthenticated", "Oturum açmanız gerekiyor.")
        session.lastUsed = Instant.now()
        return session
    }

    private fun guest(req: Req): Guest {
        val token = req.header("X-Guest-Token")?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw ApiError(401, "guest_token_required", "Misafir kimliği (X-Guest-Token) gerekli.")
        return guests.getOrPut(token) { Guest() }
    }

    private fun sorted(owner: Owner) =
        owner.locations.values.sortedWith(compareBy<JsonObject>({ it.int("position") ?: 0 }, { it.str("name") ?: "" }, { it.str("id") ?: "" }))

    private fun page(owner: Owner) = buildJsonObject { put("data", JsonArray(sorted(owner))) }

    /** A location in CloudLocation shape, its notifications (if any) completed to the full shape. */
    private fun location(loc: JsonObject): JsonObject {
        val out = loc.with(
            "timezone" to (loc.str("timezone") ?: "auto"),
            "version" to (loc.int("version") ?: 0),
            "position" to (loc.int("position") ?: 0),
        )
        return out.obj("notifications")?.let { out.with("notifications" to notifications(it)) } ?: out
    }

    /** CloudLocationNotifications with every field present, taking the given values over the defaults. */
    private fun notifications(given: JsonObject): JsonObject = JsonObject(
        LinkedHashMap(buildJsonObject {
            put("enabled", false)
            put("mode", "default")
            put("webpush", true)
            put("android", true)
            put("channels", json(listOf("webpush", "android")))
            put("morning", false)
            put("evening", false)
            put("alerts", false)
            put("radar", false)
            put("radar_quota_saver", true)
            put("morning_time", "08:00")
            put("evening_time", "20:00")
            put("quiet_start", null as String?)
            put("quiet_end", null as String?)
            put("alert_rules", null as String?)
        }).apply { putAll(given) }
    )
}
