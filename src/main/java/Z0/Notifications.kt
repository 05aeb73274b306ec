// NotificationCompat under the names the minified code gives it. The builder keeps its fields
// package-private, so the minified field writes go through its setters.
package Z0

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

typealias a_2 = NotificationCompat.Action

typealias e_2 = NotificationCompat.BigTextStyle

/**
 * A null channelId becomes the empty string before it reaches the builder. Each property below
 * keeps its last written value in its backing field and forwards it to the matching builder
 * setter, so build() sees every write; reading a property back never asks the builder.
 */
class g_2(context: Context, channelId: String?) : NotificationCompat.Builder(context, channelId ?: "") {
    /** The notification itself, as far as the minified code sets it: its small icon. */
    inner class Fields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    /**
     * s is one Fields object tied to this builder, so writing s.icon sets this builder's small
     * icon.
     */
    val s = Fields()

    var o: Int = 0
        set(value) {
            field = value
            setColor(value)
        }

    var e: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var j: Int = 0
        set(value) {
            field = value
            // This goes through the builder's priority property, so the value reaches setPriority
            // unchanged; for example, 1 means high priority.
            priority = value
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    /** The actions added so far. */
    val b: ArrayList<NotificationCompat.Action> get() = mActions

    fun e(style: NotificationCompat.Style) = setStyle(style)

    fun c(autoCancel: Boolean) = setAutoCancel(autoCancel)

    /**
     * a builds a new Notification from the fields set so far, and later writes don't change it.
     */
    fun a() = build()

    /**
     * b leaves null, and any text of up to 5120 characters, as it is; a 6000-character text comes
     * back as its first 5120 characters.
     */
    companion object {
        /** A text cut to the length a notification keeps (5 120 characters). */
        fun b(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}

/** NotificationManagerCompat of a context, with the platform manager it wraps as [b]. */
class n_2(private val context: Context) {
    /**
     * The !! throws NullPointerException when the context has no NotificationManager service.
     */
    @JvmField
    val b: android.app.NotificationManager = context.getSystemService(android.app.NotificationManager::class.java)!!

    /**
     * The permission lint is silenced, so callers must make sure notifications may be posted.
     * Posting again with the same id replaces the earlier notification.
     */
    @android.annotation.SuppressLint("MissingPermission")
    fun a(id: Int, notification: android.app.Notification) = NotificationManagerCompat.from(context).notify(id, notification)
}
