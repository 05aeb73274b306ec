// Library members under the names this package's minified code calls them by.
package app.notify.sync

import androidx.core.app.NotificationCompat
import com.google.android.gms.tasks.Task

/**
 * Reading b always gives null, and writing it sets the style's big text.
 */
var NotificationCompat.BigTextStyle.b: CharSequence?
    get() = null
    set(value) {
        bigText(value)
    }

fun Task<*>.f(): Boolean = isSuccessful

/**
 * d returns the task's result, which throws if the task has not completed or has failed.
 */
fun <T> Task<T>.d(): T? = result

/** The raw response of a call. */
val retrofit2.Response<*>.a: okhttp3.Response get() = raw()

val retrofit2.Response<*>.b: Any? get() = body()

/**
 * d is true for HTTP codes 200 to 299.
 */
fun okhttp3.Response.d(): Boolean = isSuccessful
