/*
 * Holds the setup every UI test shares: starting the backend and pointing the app at it, launching
 * the activity, waiting for the screen to settle, listing its texts, and resetting the display
 * settings. BackendRule ties these steps to each test's lifetime, and restartWith swaps the
 * running backend for one built from an edited copy of its data.
 */
package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.datastore.preferences.core.edit
import app.sync.SessionTokenStore
import app.weather.ui.FormComponents
import app.weather.ui.displayDataStore
import kotlinx.coroutines.runBlocking
import com.ixnenor.stubs.BackendStandIn
import java.io.File
import org.junit.rules.ExternalResource

/** Starts the backend stand-in on stubs/data and points the app's backend and third-party URLs at it. */
fun startBackend(): BackendStandIn {
    val backend = BackendStandIn(File(System.getProperty("ixnenor.data") ?: "stubs/data"))
    val url = backend.start()
    // All three settings get the same URL, so the app's API and both outside services are served
    // by this one server.
    for (setting in listOf("ixnenor.api.url", "ixnenor.photon.url", "ixnenor.rainviewer.url")) System.setProperty(setting, url)
    return backend
}

/** Launches MainActivity as the launcher does, with the given intent extras. */
fun launchApp(extras: Map<String, String> = emptyMap()): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // Set up before the launch, so work the activity schedules goes to the test WorkManager whose
    // driver BackgroundSyncTest uses.
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    return ActivityScenario.launch(intent)
}

/** Waits until the shell shows text and no loading indicator is left. */
fun ComposeTestRule.awaitSettled() {
    // The first wait needs some text on screen. Before the first frame there are no progress bars
    // either, so the second wait alone would pass at once.
    waitUntil(30_000) { onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().isNotEmpty() }
    waitUntil(30_000) {
        // The unmerged tree keeps indicators that are merged into a parent visible to this search.
        onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true)
            .fetchSemanticsNodes().isEmpty()
    }
    waitForIdle()
}

/** Every text on screen, in tree order. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        .map { it.text }

/**
 * Empties the display settings store, which is one per process, and marks the first-run setup done
 * or not: the app's tests start past the setup unless they undo it.
 */
fun setupDone(done: Boolean) = runBlocking {
    ApplicationProvider.getApplicationContext<Context>().displayDataStore.edit {
        // Clearing the whole store also drops quiet hours and other keys a test set, so they don't
        // carry into the next test.
        it.clear()
        if (done) it[FormComponents.setupCompletedKey] = true
    }
}

/** The backend stand-in around each test, past the first-run setup. */
class BackendRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = startBackend()
        setupDone(true)
        // The session token's cache is one per process too: no test starts signed in with another's token.
        SessionTokenStore.cachedToken = null
    }

    override fun after() {
        backend.stop()
        // Leaves the store empty, with setup not marked done, for whatever runs after the rule.
        setupDone(false)
    }
}

/** Restarts the stand-in on a copy of its data whose [file] (capabilities.json unless named) [edit] changes. */
fun BackendRule.restartWith(file: String = "capabilities.json", edit: (String) -> String) {
    backend.stop()
    val data = kotlin.io.path.createTempDirectory("stand-in-data").toFile()
    // Copies whatever data directory is current. Because the property is restored below, a second
    // restart starts again from the original data, not from an earlier edit.
    File(System.getProperty("ixnenor.data") ?: "stubs/data").copyRecursively(data)
    File(data, file).run { writeText(edit(readText())) }
    val previous = System.getProperty("ixnenor.data")
    System.setProperty("ixnenor.data", data.path)
    backend = startBackend()
    // Only the backend just started keeps the edited copy. A null previous value is cleared so
    // that the default path applies again.
    if (previous == null) System.clearProperty("ixnenor.data") else System.setProperty("ixnenor.data", previous)
}
