package com.ixnenor.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView

/**
 * The app's start under Robolectric: launches MainActivity the way the launcher does, from its
 * manifest, prints the text on screen and writes a screenshot. System properties: ixnenor.place,
 * ixnenor.tab (intent extras "place" and "open_tab"), ixnenor.screenshot (the PNG's path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        ShadowView.setUseRealDrawTraversals(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("ixnenor.place")?.let { intent.putExtra("place", it) }
        System.getProperty("ixnenor.tab")?.let { intent.putExtra("open_tab", it) }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // The screen has settled once no loading indicator is left.
            runCatching {
                compose.waitUntil(20_000) {
                    compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true)
                        .fetchSemanticsNodes().isEmpty()
                }
            }
            compose.waitForIdle()
            val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
                .fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            println("---- on screen ----")
            texts.forEach { println(it.text) }
            val file = File(System.getProperty("ixnenor.screenshot") ?: "target/screenshot.png")
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(activity.window, bitmap, { result ->
                    check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
                    file.absoluteFile.parentFile.mkdirs()
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }, Handler(Looper.getMainLooper()))
                ShadowLooper.idleMainLooper()
            }
            println("---- screenshot: ${file.absolutePath} ----")
        }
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
