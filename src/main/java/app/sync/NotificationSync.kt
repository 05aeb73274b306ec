/*
 * Background step run by LocationSyncWorker: it loads the session token and builds the account
 * API, and returns retry for the first three attempts, then failure, if either throws. A signed-in
 * user gets a location sync and then the notification history; a guest gets guest notifications
 * under a saved random id. New pushed entries are shown according to the user's settings, the
 * highest id is saved, and any later error is ignored so the work still succeeds.
 */
package app.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import app.notify.sync.NotificationHelper
import app.weather.ui.DataStoreHolder
import com.ixnenor.app.account.LocationSyncWorker
import com.ixnenor.shared.AccountApiFactory
import kotlinx.coroutines.flow.first
import java.time.LocalTime
import java.util.UUID

class NotificationSync {

    suspend fun run(worker: LocationSyncWorker): Result {
        val ctx = worker.applicationContext

        val token = try {
            SessionTokenStore(ctx).loadToken()
        } catch (_: Exception) {
            return retryOrFailure(worker)
        }

        val api = try {
            AccountApiFactory.create()
        } catch (_: Exception) {
            return retryOrFailure(worker)
        }

        if (token != null) {
            // A failed location sync does not stop the notification fetch.
            runCatching {
                val profile = api.me("Bearer $token").data
                LocationSyncRepository(ctx, profile.id).sync()
            }
        }

        try {
            NotificationHelper.readStoredToken(ctx)

            val entries = if (token == null) {
                val prefs = ctx.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
                val guestToken = prefs.getString("guest_token", null)
                    ?.takeIf { it.isNotBlank() }
                    ?: UUID.randomUUID().toString().also {
                        prefs.edit().putString("guest_token", it).apply()
                    }
                api.guestNotifications(guestToken, 30).data
            } else {
                api.history("Bearer $token").data
            }

            if (entries.isEmpty()) return Result.success()

            val notifPrefs = ctx.getSharedPreferences("ixnenor_sync", Context.MODE_PRIVATE)
            // Defaults to -1 when nothing has been seen yet, so every entry with an id of 0 or
            // more counts as new.
            val lastSeenId = notifPrefs.getLong("last_notif_id", -1L)

            val pushStatuses = setOf("sent", "delivered", "partial", "no_subscribers")
            val newEntries = entries
                .filter { it.id > lastSeenId && it.status in pushStatuses }
                .sortedBy { it.id }

            if (newEntries.isEmpty()) return Result.success()

            val settings = DataStoreHolder(ctx).dataFlow.first()
            if (settings.notificationsEnabled) {
                val nowHour = LocalTime.now().hour
                // Only the three highest ids are shown, but the id saved below covers every new
                // entry, so the skipped ones are never shown later.
                for (entry in newEntries.takeLast(3)) {
                    if (settings.dndEnabled) {
                        val start = settings.dndStartHour
                        val end = settings.dndEndHour
                        // A window whose start is after its end wraps past midnight: start 22 and
                        // end 7 cover hours 22–23 and 0–6, while an equal start and end give no
                        // quiet hours.
                        val inDnd = if (start > end) nowHour >= start || nowHour < end
                                    else nowHour in start until end
                        if (inDnd) continue
                    }
                    if (entry.type.startsWith("morning") && !settings.morningSummaryEnabled) continue
                    if (entry.type.startsWith("evening") && !settings.eveningSummaryEnabled) continue

                    val channelId = if (entry.type.startsWith("summary")) "summary" else "alerts"
                    val title = entry.title ?: "IxneNor · ${if (entry.type.startsWith("summary")) "Hava Durumu Özeti" else "Meteorolojik Uyarı"}"
                    NotificationHelper.showNotification(
                        ctx,
                        (entry.id % Int.MAX_VALUE).toInt(),
                        channelId,
                        title,
                        entry.body,
                        null,
                        entry.type,
                    )
                }
            }

            // Saved even when notifications are disabled or suppressed, so those entries are not
            // shown later either.
            notifPrefs.edit().putLong("last_notif_id", newEntries.maxOf { it.id }).apply()
        } catch (_: Exception) {
            // Notification errors do not fail the work.
        }

        return Result.success()
    }

    private fun retryOrFailure(worker: LocationSyncWorker): Result {
        return if (worker.runAttemptCount < 3) Result.retry() else Result.failure()
    }
}
