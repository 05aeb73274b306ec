// androidx.webkit's WebViewAssetLoader as the code that the minifier inlined from it
// (AssetWebViewClient.shouldInterceptRequest) reads it, under its minified names: the loader's path
// matchers, each with its host, path prefix and handler, and the assets handler's helper over the
// app's context.
package P1

import android.content.Context

/** WebViewAssetLoader: its path matchers [a]; [b] are the extra response headers (none). */
class c_2(@JvmField val a: List<b_2>) {
    companion object {
        /**
         * A single empty map shared by every c_2, since it lives in the companion.
         */
        @JvmField
        val b: Map<String, String> = emptyMap()
    }
}

/** PathMatcher: host [a], path prefix [b] and handler [c]. */
class b_2(@JvmField val b: String, @JvmField val c: a_2) {
    /**
     * Every matcher has this same fixed host; only the path prefix b and the handler c differ
     * between instances.
     */
    @JvmField
    val a: String = "appassets.androidplatform.net"
}

/** AssetsPathHandler: its asset helper [a]. */
class a_2(context: Context) {
    /**
     * Created once per handler from the context passed in, which the helper keeps as its field a.
     */
    @JvmField
    val a: Helper = Helper(context)

    /** AssetHelper: the context [a] whose assets it opens. */
    class Helper(@JvmField val a: Context)
}
