/*
 * Builds and posts a notification whose tap opens MainActivity and whose action button opens it on
 * the map tab, and refreshes the push-messaging token. readStoredToken asks Firebase for the
 * current token under a time limit, falls back to the copy registerToken saved under "fcm_token",
 * and uploads the chosen token on the IO dispatcher.
 */
package app.notify.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnenor.app.MainActivity
import com.ixnenor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import Z0.a_2
import Z0.e_2
import Z0.g_2
import Z0.n_2

object NotificationHelper {
    fun showNotification(
        context: Context,
        notificationId: Int,
        channelId: String?,
        title: String,
        body: String,
        locationKey: String?,
        notificationType: String?
    ) {
        R1.H_2.D(context)
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            locationKey?.let { putExtra("EXTRA_LOCATION_KEY", it) }
            notificationType?.let { putExtra("EXTRA_NOTIFICATION_TYPE", it) }
        }

        // The request code is the notification id, and with FLAG_UPDATE_CURRENT, reposting the
        // same id replaces the extras of the earlier PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Second intent opens the map tab for the radar action button.
        val radarIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            locationKey?.let { putExtra("EXTRA_LOCATION_KEY", it) }
            putExtra("EXTRA_NAV_TAB", "MAP") // signfies radar tab navigation
            // Unlike the tap intent, this one always carries a type, which is "radar_action" when
            // notificationType is null.
            putExtra("EXTRA_NOTIFICATION_TYPE", notificationType ?: "radar_action")
        }

        // The offset keeps this request code apart from the tap intent's, so neither overwrites
        // the other's extras: id 7 gives codes 7 and 100007.
        val radarPendingIntent = PendingIntent.getActivity(
            context,
            100000 + notificationId,
            radarIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = g_2(context, channelId)
        builder.s.icon = R.drawable.log
        builder.o = -0xB91D01
        builder.e = g_2.b(title)
        builder.f = g_2.b(body)
        val style = e_2()
        style.b = g_2.b(body)
        builder.e(style)
        // Only the exact channel id "alerts" gives 1; any other id, including null, gives 0.
        builder.j = if (channelId == "alerts") 1 else 0
        builder.c(true)
        builder.g = pendingIntent
        builder.b.add(a_2(R.drawable.log, "🗺️ Canlı Radarı Aç", radarPendingIntent))
        val notification = builder.a()

        // If posting throws a SecurityException, the notification is dropped without telling the
        // caller.
        try {
            n_2(context).a(notificationId, notification)
        } catch (_: SecurityException) {
            // Notification permission not granted
        }
    }

    suspend fun readStoredToken(context: Context): Boolean {
        val prefs = context.getSharedPreferences("ixnenor_fcm", Context.MODE_PRIVATE)

        // 1. Fetch the current FCM token, falling back to the stored one
        val currentToken = try {
            // Waits at most 5000 ms; a null task result, a non-String value, a timeout or any
            // other throw all leave currentToken null.
            withTimeout(5000) {
                suspendCancellableCoroutine<Any?> { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskResumer(continuation))
                }
            } as? String
        } catch (e: Throwable) {
            null
        }

        val tokenToUse = if (currentToken.isNullOrEmpty() || currentToken.isBlank()) {
            prefs.getString("fcm_token", null)
        } else {
            currentToken
        }

        // Returns false without any network call when neither Firebase nor storage has a non-blank
        // token.
        if (tokenToUse.isNullOrEmpty() || tokenToUse.isBlank()) {
            return false
        }

        // 2. Register the token with the backend
        return withContext(Dispatchers.IO) {
            registerToken(context, tokenToUse)
        }
    }
}
