package app.sync

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.notify.sync.NotificationHelper
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.GuestLocationWrite
import com.ixnenor.shared.LocationNotificationUpdate
import com.ixnenor.shared.LocationWrite
import kotlinx.serialization.json.JsonPrimitive
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend function of a CoroutineScope. It saves one location's notification settings
 * from Compose state holders into SharedPreferences under keyPrefix, then sends them to the
 * server. The account API is used when a token is stored, and the guest API with a locally kept
 * guest id is used otherwise.
 */
class SaveLocationNotificationsJob(
    private val prefs: SharedPreferences,
    private val context: android.content.Context,
    private val location: CloudLocation,
    private val onComplete: () -> Unit,
    private val savingState: MutableState<Boolean>,
    private val webPushEnabled: MutableState<Boolean>,
    private val androidEnabled: MutableState<Boolean>,
    private val relayEnabled: MutableState<Boolean>,
    private val masterEnabled: MutableState<Boolean>,
    private val mode: MutableState<String>,
    private val morningEnabled: MutableState<Boolean>,
    private val eveningEnabled: MutableState<Boolean>,
    private val alertsEnabled: MutableState<Boolean>,
    private val radarEnabled: MutableState<Boolean>,
    private val keyPrefix: String,
    private val morningTime: MutableState<String>,
    private val eveningTime: MutableState<String>,
    private val quotaSaver: MutableState<Boolean>,
    private val rainProbability: MutableIntState,
    private val precipitationSum: MutableDoubleState,
    private val windSpeed: MutableDoubleState,
    private val windGust: MutableDoubleState,
    private val temperatureLow: MutableDoubleState,
    private val temperatureHigh: MutableDoubleState,
    private val stormAlerts: MutableState<Boolean>,
    private val frostAlerts: MutableState<Boolean>,
    private val quietEnabled: MutableState<Boolean>,
    private val quietStart: MutableState<String>,
    private val quietEnd: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Lets the job be passed wherever a suspend (CoroutineScope) -> Unit block is expected, such
    // as a launch call; the scope is ignored and run does all the work.
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Reads each state holder at the moment it reaches it, so a value changed while the job is
    // running may or may not be picked up. Any exception thrown in the body ends in a long Toast,
    // and onComplete is then skipped.
    suspend fun run() {
        // Set before any work so the UI can show progress; the finally block puts it back to false
        // whether the save succeeds or fails.
        savingState.value = true
        try {
            // The order is fixed as webpush, android, relaynox, so enabling only Android and relay
            // gives ["android", "relaynox"].
            val channels = buildList {
                if (webPushEnabled.value) add("webpush")
                if (androidEnabled.value) add("android")
                if (relayEnabled.value) add("relaynox")
            }
            // error throws IllegalStateException, which the catch below turns into a Toast, so
            // nothing is written to prefs or the server. The channel list may be empty only when
            // the master switch is off.
            if (masterEnabled.value && channels.isEmpty()) {
                error("En az bir bildirim kanalı seçin.")
            }

            val masterOn = masterEnabled.value
            // In "default" mode each of the four kinds is on whenever master is on, whatever its
            // own switch says; in any other mode its switch counts. With master on, mode "custom"
            // and morning off, localMorning is false, but with mode "default" it is true. With
            // master off, all four are false.
            val useAutoMode = mode.value == "default"
            val localMorning = masterOn && (useAutoMode || morningEnabled.value)
            val localEvening = masterOn && (useAutoMode || eveningEnabled.value)
            val localAlerts = masterOn && (useAutoMode || alertsEnabled.value)
            val localRadar = masterOn && (useAutoMode || radarEnabled.value)
            val quotaSaverValue = quotaSaver.value
            // Quiet hours are sent as null when disabled, while the prefs below still keep the raw
            // start and end strings, so the times survive the toggle being switched off and on.
            val quietStartValue = if (quietEnabled.value) quietStart.value else null
            val quietEndValue = if (quietEnabled.value) quietEnd.value else null
            val icon = location.icon ?: "📍"

            // Written before any network call, so the local settings persist even if the upload
            // fails. Doubles are narrowed to Float because SharedPreferences has no double type.
            prefs.edit {
                putBoolean("${keyPrefix}_master", masterOn)
                putString("${keyPrefix}_mode", mode.value)
                putBoolean("${keyPrefix}_webpush", webPushEnabled.value)
                putBoolean("${keyPrefix}_android", androidEnabled.value)
                putBoolean("${keyPrefix}_morning", localMorning)
                putString("${keyPrefix}_morning_time", morningTime.value)
                putBoolean("${keyPrefix}_evening", localEvening)
                putString("${keyPrefix}_evening_time", eveningTime.value)
                putBoolean("${keyPrefix}_alerts", localAlerts)
                putBoolean("${keyPrefix}_radar", localRadar)
                putBoolean("${keyPrefix}_radar_quota_saver", quotaSaverValue)
                putInt("${keyPrefix}_rain_prob", rainProbability.intValue)
                putFloat("${keyPrefix}_precip_sum", precipitationSum.doubleValue.toFloat())
                putFloat("${keyPrefix}_wind_speed", windSpeed.doubleValue.toFloat())
                putFloat("${keyPrefix}_wind_gust", windGust.doubleValue.toFloat())
                putFloat("${keyPrefix}_temp_low", temperatureLow.doubleValue.toFloat())
                putFloat("${keyPrefix}_temp_high", temperatureHigh.doubleValue.toFloat())
                putBoolean("${keyPrefix}_storm", stormAlerts.value)
                putBoolean("${keyPrefix}_frost", frostAlerts.value)
                putBoolean("${keyPrefix}_quiet_enabled", quietEnabled.value)
                putString("${keyPrefix}_quiet_start", quietStart.value)
                putString("${keyPrefix}_quiet_end", quietEnd.value)
            }

            // A null token selects the guest branch below.
            val tokenStore = TokenStore(context.applicationContext)
            val token = tokenStore.loadToken()
            val api = AccountApiFactory.create()
            // linkedMapOf keeps insertion order, so the keys go out in the order listed. The same
            // map is sent as thresholds for accounts and as alertRules for guests, and numbers
            // keep full double precision here, unlike in prefs.
            val thresholds = linkedMapOf(
                "mode" to JsonPrimitive(mode.value),
                "webpush" to JsonPrimitive(webPushEnabled.value),
                "android" to JsonPrimitive(androidEnabled.value),
                "radar" to JsonPrimitive(localRadar),
                "radar_quota_saver" to JsonPrimitive(quotaSaverValue),
                "rain_probability" to JsonPrimitive(rainProbability.intValue),
                "precipitation_sum" to JsonPrimitive(precipitationSum.doubleValue),
                "wind_speed" to JsonPrimitive(windSpeed.doubleValue),
                "wind_gust" to JsonPrimitive(windGust.doubleValue),
                "temperature_low" to JsonPrimitive(temperatureLow.doubleValue),
                "temperature_high" to JsonPrimitive(temperatureHigh.doubleValue),
                "storm" to JsonPrimitive(stormAlerts.value),
                "frost" to JsonPrimitive(frostAlerts.value)
            )

            if (token != null) {
                // The prefix follows the HTTP bearer token scheme.
                val auth = "Bearer $token"
                // A failed location upload does not stop the notification update
                runCatching {
                    // Uploads the location record with the fallback pin icon chosen above, before
                    // its notification settings are sent.
                    api.putLocation(auth, location.id, LocationWrite(
                        name = location.name,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        timezone = location.timezone,
                        version = location.version,
                        position = location.position,
                        icon = icon
                    ))
                }
                // Not wrapped in runCatching, so a failure here jumps to the catch, with no
                // success Toast and no onComplete. enabled and push_enabled both take the master
                // switch, while channel carries the mode string and channels carries the list.
                api.updateLocationNotifications(auth, location.id, LocationNotificationUpdate(
                    enabled = masterEnabled.value,
                    push_enabled = masterEnabled.value,
                    channel = mode.value,
                    channels = channels,
                    webpush = webPushEnabled.value,
                    android = androidEnabled.value,
                    morning = localMorning,
                    evening = localEvening,
                    alerts = localAlerts,
                    radar = localRadar,
                    radar_quota_saver = quotaSaver.value,
                    morning_time = morningTime.value,
                    evening_time = eveningTime.value,
                    quiet_start = if (quietEnabled.value) quietStart.value else null,
                    quiet_end = if (quietEnabled.value) quietEnd.value else null,
                    thresholds = thresholds
                ))
                // Shown only after the notification update returns without throwing.
                Toast.makeText(context, "${location.name} bildirim tercihleri güncellendi.", Toast.LENGTH_SHORT).show()
            } else {
                // The guest identity is a random UUID kept in its own private prefs file. It is
                // created once and then reused, and a stored blank value is replaced as well.
                val guestPrefs = context.applicationContext.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
                var guestToken = guestPrefs.getString("guest_token", null)
                if (guestToken.isNullOrBlank()) {
                    guestToken = UUID.randomUUID().toString()
                    guestPrefs.edit { putString("guest_token", guestToken) }
                }

                // Coordinates go into both latitude/longitude and lat/lon, and radar into both
                // radar and notifyRadar, so either field name is filled.
                val payload = GuestLocationWrite(
                    name = location.name,
                    icon = icon,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    lat = location.latitude,
                    lon = location.longitude,
                    timezone = location.timezone,
                    notificationsEnabled = masterOn,
                    enabled = masterOn,
                    mode = mode.value,
                    channels = channels,
                    webpush = webPushEnabled.value,
                    android = androidEnabled.value,
                    notifyMorning = localMorning,
                    notifyEvening = localEvening,
                    notifyAlerts = localAlerts,
                    radar = localRadar,
                    notifyRadar = localRadar,
                    radarQuotaSaver = quotaSaverValue,
                    morningTime = morningTime.value,
                    eveningTime = eveningTime.value,
                    quietStart = quietStartValue,
                    quietEnd = quietEndValue,
                    alertRules = thresholds
                )
                // Match an existing guest location by id or by nearly identical coordinates
                val existingLocationId = runCatching { api.guestLocations(guestToken).data }
                    .getOrDefault(emptyList())
                    .firstOrNull { it.id == location.id || (abs(it.latitude - location.latitude) < 0.005 && abs(it.longitude - location.longitude) < 0.005) }
                    ?.id
                // If listing the guest's locations failed, runCatching gave an empty list, so this
                // falls through to create. A match needs the same id, or both coordinate gaps
                // under 0.005 degrees. For example, 41.010 against 41.014 differs by 0.004 and
                // matches, while 41.010 against 41.016 does not. The first match in the server's
                // order is used.
                if (existingLocationId != null) {
                    api.updateGuestLocation(guestToken, existingLocationId, payload)
                } else {
                    api.createGuestLocation(guestToken, payload)
                }
                NotificationHelper.readStoredToken(context.applicationContext)
                Toast.makeText(context, "${location.name} bildirim tercihleri sunucuyla eşitlendi.", Toast.LENGTH_SHORT).show()
            }
            // Reached only after every step of the chosen branch has succeeded.
            onComplete()
        } catch (ex: Exception) {
            // Catches the error from the channel check as well as any API failure, and shows the
            // exception's message.
            Toast.makeText(context, "Hata: ${ex.message}", Toast.LENGTH_LONG).show()
        } finally {
            // Runs on every path, so the saving flag never stays set after the job ends.
            savingState.value = false
        }
    }
}
