/*
 * Runs the app's launch as one Robolectric test, in a fixed order. It starts the backend and turns
 * the place and tab properties into launch extras. It then opens the app through launchApp, prints
 * the screen's texts and copies the window into a PNG while the scenario is still open. The
 * backend is stopped only after the scenario is closed, and main runs the same test through
 * JUnitCore so it can be started as a plain program.
 */
package com.ixnenor.app

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView

/**
 * The app's start under Robolectric: launches MainActivity the way the launcher does, from its
 * manifest, against the backend stand-in (stubs/), prints the text on screen and writes a
 * screenshot. System properties: ixnenor.place, ixnenor.tab (intent extras "place" and
 * "open_tab"), ixnenor.screenshot (the PNG's path), ixnenor.data (the stand-in's data folder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Real draw traversals make Robolectric actually draw the views, so PixelCopy in native
        // graphics mode has pixels to copy.
        ShadowView.setUseRealDrawTraversals(true)
        val backend = startBackend()
        // Only properties that are set become extras; with just ixnenor.place=Ankara the map is
        // {place=Ankara}.
        val extras = listOfNotNull(
            System.getProperty("ixnenor.place")?.let { "place" to it },
            System.getProperty("ixnenor.tab")?.let { "open_tab" to it },
        ).toMap()
        launchApp(extras).use { scenario ->
            runCatching { compose.awaitSettled() }
            println("---- on screen ----")
            compose.screenTexts().forEach(::println)
            val file = File(System.getProperty("ixnenor.screenshot") ?: "target/screenshot.png")
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The bitmap takes the decor view's size, so the window must already be laid out:
                // createBitmap rejects a zero width or height.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(activity.window, bitmap, { result ->
                    check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
                    file.absoluteFile.parentFile.mkdirs()
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }, Handler(Looper.getMainLooper()))
                // PixelCopy answers through the main-looper handler, and idling the looper here
                // runs that callback, so the PNG is written before its path is printed.
                ShadowLooper.idleMainLooper()
            }
            println("---- screenshot: ${file.absolutePath} ----")
        }
        backend.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
