/*
 * Posts each tapped id onto the WebView's UI thread and calls handler with it there, so invoke
 * returns before handler runs.
 */
package S3

import android.webkit.WebView

/** The scout page's point taps, handed from the WebView's bridge thread to the main thread (kind 8). */
class c_2(private val view: WebView, private val kind: Int, private val handler: Function1<*, *>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: String) {
        view.post { (handler as (String) -> Any?)(id) }
    }
}
