/*
 * Static helpers. H and j pass coroutine results to and from Results, rethrowing a carried failure
 * or wrapping an exception as one. D registers two notification channels, the first with high
 * importance and the second with default importance.
 */
package R1

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Static helpers that the minifier merged into one class; callers reach each by its short name. */
object H_2 {
    /** Rethrows the exception a resumed coroutine's result carries, if it carries one. */
    @JvmStatic
    fun H(result: Any?) = Results.throwOnFailure(result)

    /** A failed coroutine result carrying [exception]. */
    @JvmStatic
    fun j(exception: Throwable): Any = Results.createFailure(exception)


    /**
     * The app's start-up step: creates the notification channels that the sync posts to,
     * "alerts" for weather warnings and "summary" for the morning and evening summaries.
     */
    @JvmStatic
    fun D(context: Context) {
        // Without the service, D returns quietly and creates neither channel.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Creating a channel whose id already exists doesn't add a second one, so D can run at
        // every start.
        manager.createNotificationChannel(
            NotificationChannel("alerts", "Meteorolojik Uyarılar", NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel("summary", "Hava Durumu Özeti", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
