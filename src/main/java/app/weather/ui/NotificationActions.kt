/*
 * Maps an integer kind to one action, run by invoking the object as a function. The actions are:
 * reading a key from SessionTokenStore, reading or creating a stored guest token, posting a test
 * notification with a confirmation toast, or opening the system notification settings for this
 * app. Helpers are built from the application context, while the toast and the activity launch use
 * the given context. The result type is Any, so callers that need a string must cast it; the
 * notification and settings branches yield Unit.
 */
package app.weather.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import app.notify.sync.NotificationHelper
import app.sync.SessionTokenStore
import java.util.UUID

/**
 * Holds only the context and kind, so NotificationCardContent creates a fresh instance for each
 * click.
 */
class NotificationActions(private val context: Context, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> SessionTokenStore(context.applicationContext).deriveFallbackKey()
        1 -> {
            val sharedPreferences = context.applicationContext.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
            // A missing or blank token is replaced by a random UUID saved with apply(), so the
            // disk write is asynchronous but later reads in this process see the new value at
            // once.
            var string = sharedPreferences.getString("guest_token", null)
            if (string.isNullOrBlank()) {
                string = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("guest_token", string).apply()
            }
            string
        }
        2 -> {
            // Test Bildirimi Aktivasyonu
            NotificationHelper.showNotification(
                context,
                9999,
                "alerts",
                "🔔 IxneNor Canlı Test Bildirimi",
                "Tüm meteorolojik alarm kanalları ve sabah/akşam özetleri cihazınızda aktif!",
                null,
                "alert_test"
            )
            Toast.makeText(context, "🔔 Test bildirimi gönderildi!", Toast.LENGTH_SHORT).show()
        }

        3 -> SessionTokenStore(context.applicationContext).deriveFallbackKey()
        4 -> {
            val sharedPreferences = context.applicationContext.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
            var string = sharedPreferences.getString("guest_token", null)
            if (string.isNullOrBlank()) {
                string = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("guest_token", string).apply()
            }
            string
        }
        // The package extra makes the settings screen open on this app's entry rather than a
        // general list.
        5 -> context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply { putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName) })
        6 -> context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply { putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName) })
        7 -> SessionTokenStore(context.applicationContext).deriveFallbackKey()
        else -> {
            // Any kind outside 0 to 7 lands here and behaves like kinds 1 and 4, returning the
            // stored or newly created guest token.
            val sharedPreferences = context.applicationContext.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
            var string = sharedPreferences.getString("guest_token", null)
            if (string.isNullOrBlank()) {
                string = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("guest_token", string).apply()
            }
            string
        }
    }
}
