/*
 * Serves bundled files to a WebView and controls where its links lead. Every request reaches
 * shouldInterceptRequest, which tests its URL against the prefix/handler matchers built once in
 * init and streams the matching file from the app's assets, decompressing .svgz files. Navigation
 * reaches shouldOverrideUrlLoading, which leaves the app-asset origin to the WebView, sends other
 * https links to an external activity and blocks every other scheme. When the renderer dies, the
 * WebView is detached and destroyed before the constructor's callback runs.
 */
package app.weather.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.zip.GZIPInputStream

abstract class AssetWebViewClient(
    context: Context,
    val logTag: String,
    val rendererGoneCallback: () -> Unit
) : WebViewClient() {
    val assetPathHandlers: P1.c_2

    init {
        // Exactly one pair is registered: the /assets/ prefix with a handler built from the
        // context.
        val handlers = ArrayList<g1.b_2>()
        handlers.add(g1.b_2("/assets/", P1.a_2(context)))
        val matchers = ArrayList<P1.b_2>()
        for (pair in handlers) {
            val prefix = pair.a as String
            val handler = pair.b as P1.a_2
            matchers.add(P1.b_2(prefix, handler))
        }
        this.assetPathHandlers = P1.c_2(matchers)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        var group: ViewGroup? = null
        val message = "Harita olu\u015fturucu s\u00fcreci sonland\u0131. \u00c7\u00f6kme: " +
            (if (detail != null) detail.didCrash() else null).toString()
        Log.w(this.logTag, message)
        // A destroyed WebView cannot be reused, so it is removed from any ViewGroup parent and
        // then destroyed. The callback still runs when view is null.
        if (view != null) {
            val parent: ViewParent? = view.parent
            if (parent is ViewGroup) {
                group = parent
            }
            if (group != null) {
                group.removeView(view)
            }
            view.destroy()
        }

        this.rendererGoneCallback.invoke()
        // Returning true tells the system the app has handled the lost renderer; returning false
        // would let the system kill the app.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request != null) {
            val url: Uri? = request.url
            if (url != null) {
                for (entry in this.assetPathHandlers.a) {
                    val matcher = entry as P1.b_2
                    val prefix = matcher.b
                    // A matcher applies only when the scheme is exactly https, the authority
                    // equals matcher.a and the path starts with the prefix. Otherwise the loop
                    // moves on to the next matcher.
                    val handler: P1.a_2? =
                        if (url.scheme.equals("http")
                            || !url.scheme.equals("http") && !url.scheme.equals("https")
                            || !url.authority.equals(matcher.a) || url.path?.startsWith(prefix) != true
                        ) {
                            null
                        } else {
                            matcher.c
                        }
                    if (handler == null) {
                        continue
                    }
                    // The prefix is stripped as a regex, then one leading slash is removed. For
                    // example, /assets/map/index.html gives map/index.html, and /assets//x.svgz
                    // gives /x.svgz and then x.svgz.
                    val path = url.path!!.replaceFirst(prefix.toRegex(), "")
                    try {
                        val helper = handler.a
                        val assetPath = if (path.length > 1 && path[0] == '/') {
                            path.substring(1)
                        } else {
                            path
                        }
                        val stream: InputStream = helper.a.assets.open(assetPath, 2)
                        val body: InputStream = if (assetPath.endsWith(".svgz")) GZIPInputStream(stream) else stream
                        val mimeType = C2.b_2.a(path)
                        return WebResourceResponse(mimeType, null, 200, "OK", P1.c_2.b, body)
                    } catch (e: IOException) {
                        Log.e("WebViewAssetLoader", "Error opening asset path: $path", e)
                        // A missing asset still gets a non-null response with no data, so the
                        // WebView does not fetch it from the network and no later matcher is
                        // tried.
                        return WebResourceResponse(null, null, null)
                    }
                }
            }
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null) {
            val url: Uri? = request.url
            if (url != null) {
                val link: String = url.toString()
                // Links on the app-asset origin, with or without the trailing slash, return false.
                // The WebView then loads them, and shouldInterceptRequest serves their files.
                if (link != "https://appassets.androidplatform.net/".trimEnd('/')
                    && !link.startsWith("https://appassets.androidplatform.net/")
                ) {
                    val context: Context = view?.context ?: return true
                    var scheme: String? = null
                    val rawScheme = url.scheme
                    if (rawScheme != null) {
                        scheme = rawScheme.lowercase(Locale.ROOT)
                    }

                    // The scheme is lowercased first, so HTTPS passes. Any other scheme, or no
                    // scheme, is logged and blocked.
                    if (scheme != "https") {
                        Log.w(this.logTag, "Harita i\u00e7inden desteklenmeyen ba\u011flant\u0131 engellendi: $scheme")
                        return true
                    }
                    try {
                        context.startActivity(Intent("android.intent.action.VIEW", url).addFlags(268435456))
                        return true
                    } catch (e: ActivityNotFoundException) {
                        Log.w(this.logTag, "Ba\u011flant\u0131y\u0131 a\u00e7abilecek bir uygulama bulunamad\u0131.")
                        return true
                    }
                }
                return false
            }
        }
        return false
    }
}
