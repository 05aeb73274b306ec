/*
 * Drives the Wear OS tile services the way a tile host would, for a place the app has just shown.
 * The test starts the backend, marks setup done, opens the app at the place, waits until its name
 * is on screen and closes the app before asking for tiles. requestTiles, which TilesTest also
 * uses, creates each service found in the manifest. It waits on the tile and resource futures by
 * turning the main looper through await.
 */
package com.ixnenor.app

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.wear.tiles.RequestBuilders
import androidx.wear.tiles.TileService
import java.util.concurrent.Future
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The example of the Wear OS tiles (README): plays the tile host under Robolectric against the
 * backend stand-in. The app is opened past its first-run setup at a place (system property
 * ixnenor.place, as for StartApp; Ankara when unset) until that place's forecast is shown, since
 * the tiles show the place the app showed last; then each tile service of the manifest is
 * created, asked for its tile and resources, and its layout is printed.
 */
@RunWith(RobolectricTestRunner::class)
class TileHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showTiles() {
        val backend = startBackend()
        setupDone(true)
        val place = System.getProperty("ixnenor.place") ?: "Ankara"
        launchApp(mapOf("place" to place)).use {
            // The forecast's card names its place once that place's forecast is shown.
            compose.waitUntil(30_000) { place in compose.screenTexts() }
            compose.awaitSettled()
        }
        requestTiles().forEach { (service, layout) -> println("---- $service ----\n$layout") }
        backend.stop()
    }

    companion object {
        /**
         * Each tile service of the manifest, found by the tile provider action and created as the
         * host binds it, with its tile's layout and the version of its resources.
         */
        fun requestTiles(): Map<String, String> {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Setting the package limits the query to this app's services that answer the
            // tile-provider bind action; flags 0 asks for no extra information.
            val services = context.packageManager.queryIntentServices(
                Intent("androidx.wear.tiles.action.BIND_TILE_PROVIDER").setPackage(context.packageName), 0,
            )
            return services.associate { info ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.serviceInfo.name) as Class<TileService>
                // create() runs the service's onCreate as a bind would, with no real host
                // connection.
                val service = Robolectric.buildService(type).create().get()
                // Both requests come from default builders, so they carry no device parameters and
                // no earlier resource version.
                val tile = await(service.onTileRequest(RequestBuilders.TileRequest.Builder().build()))
                val resources = await(service.onTileResourcesRequest(RequestBuilders.ResourcesRequest.Builder().build()))
                // single() and the !! expect exactly one timeline entry with a layout; a tile with
                // none or several throws here and fails the test.
                val layout = tile.tileTimeline!!.timelineEntries.single().layout!!.root
                // Keyed by simple class name, such as WeatherTileService, which is how TilesTest
                // looks the tiles up; the value is the layout's text form followed by both
                // resource versions.
                type.simpleName to "$layout\n(resources ${resources.version}, tile resources ${tile.resourcesVersion})"
            }
        }

        /** The tiles start on the main thread: it runs until [future] is done. */
        private fun <T> await(future: Future<T>): T {
            val end = System.currentTimeMillis() + 20_000
            // The futures complete only when main-looper work runs, so each pass idles the looper
            // and sleeps 10 ms; after 20 seconds check throws IllegalStateException.
            while (!future.isDone) {
                check(System.currentTimeMillis() < end) { "no answer from the tile service" }
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            // The future is done here, so get() returns at once or rethrows the service's failure
            // wrapped in ExecutionException.
            return future.get()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(TileHost::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
