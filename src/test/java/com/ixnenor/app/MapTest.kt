/*
 * Tests the map tab, whose page runs in a WebView. Robolectric loads no page, so the tests play
 * the page's side by hand. openMap finds the WebView, fires the client's finished callback,
 * fetches the registered bridge and calls onMapReady. After that, every script the app sends is
 * captured by the RecordingWebView shadow and matched by prefix or exact text. The helpers that
 * wait also advance the main looper's clock, because the web view's frames and playback only move
 * as that clock passes. Other checks read the MapViewModel's state, call the API directly for
 * expected values, and call the WebViewClient's intercept and override methods with hand-built
 * requests.
 */
package com.ixnenor.app

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.weather.WeatherRepository2
import app.weather.ui.MapViewModel
import com.ixnenor.shared.MapField
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApiFactory
import com.ixnenor.shared.weatherNumber
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Robolectric's WebView, keeping every script run in it (its own shadow keeps the last). */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * Filled in call order; the tests search it by prefix and read the newest match.
     */
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // The script is recorded before delegating, so ShadowWebView still handles the script and
        // its callback as before.
        scripts += script
        super.evaluateJavascript(script, callback)
    }
}

/** The radar and weather map (J5), from the start with the map tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class], qualifiers = "w411dp-h891dp")
class MapTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Ankara's coordinates reappear in the centerAtPlace script and in the grid bounds further
     * down, so those numbers must stay in step with these.
     */
    private val istanbul = Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul")
    private val ankara = Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul")

    /**
     * Searches the view tree depth first and returns the first WebView it meets, or null if there
     * is none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** The map page as it loads: the client's page callback, then the page's ready call to the bridge. */
    private fun openMap(app: ActivityScenario<MainActivity>): Pair<WebView, AndroidMapBridge> {
        compose.awaitSettled()
        var view: WebView? = null
        // The view tree is read on the activity's thread. view stays null unless the map is on
        // screen, and then the !! below fails.
        app.onActivity { view = find(it.window.decorView) }
        val page = shadowOf(view!!)
        // The finished callback is called by hand with the URL the shadow recorded, since no page
        // actually loads.
        page.webViewClient.onPageFinished(view, page.lastLoadedUrl)
        // Returns the object the app registered as AndroidBridge; the cast fails if anything else
        // is registered under that name.
        val bridge = page.getJavascriptInterface("AndroidBridge") as AndroidMapBridge
        // Calling onMapReady as the page would lets the app start sending its scripts.
        bridge.onMapReady()
        compose.awaitSettled()
        return view!! to bridge
    }

    /**
     * Waits until [condition] holds, the main looper's clock going on meanwhile: Robolectric runs a
     * frame that the map's web view asks for only as that clock passes.
     */
    private fun awaitMap(timeoutMillis: Long, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /**
     * Works only because the class's Config installs RecordingWebView as the WebView shadow.
     */
    private fun WebView.scripts() = Shadow.extract<RecordingWebView>(this).scripts

    private fun WebView.awaitScript(start: String): String {
        // On timeout, the error lists the first 60 characters of each script and the backend's
        // requests, so the failure shows what was sent instead.
        runCatching { awaitMap(30_000) { scripts().any { it.startsWith(start) } } }
            .onFailure { throw AssertionError("no script $start in ${scripts().map { s -> s.take(60) }}; asked: ${backend.backend.requests}", it) }
        // The newest match is returned, so a repeated call such as setRadarFrame yields its latest
        // argument.
        return scripts().last { it.startsWith(start) }
    }

    /** Waits until the page has been sent [script]. */
    private fun WebView.await(script: String) = runCatching { awaitMap(30_000) { script in scripts() } }
        .onFailure { throw AssertionError("no script $script in ${scripts()}", it) }.getOrThrow()

    private fun mapModel(app: ActivityScenario<MainActivity>): MapViewModel {
        var model: MapViewModel? = null
        // Fetches the activity's MapViewModel on the activity thread; the tests then poll its
        // state.value.
        app.onActivity { model = ViewModelProvider(it)[MapViewModel::class.java] }
        return model!!
    }

    /**
     * The open_tab extra starts the app directly on the map tab.
     */
    private fun launchMap(place: Place) = launchApp(mapOf("place" to place.key, "open_tab" to "MAP"))

    @Test
    fun mapPageShowsTheRadarFramesTimelineAndAnimation() {
        launchApp(mapOf("place" to ankara.key)).use { app ->
            compose.awaitSettled()
            // Matching the Tab role as well selects the navigation tab labelled Radar.
            compose.onNode(hasText("Radar") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
            val (view, bridge) = openMap(app)
            // The page is loaded from the app's assets through the asset-loader host.
            assertEquals("https://appassets.androidplatform.net/assets/leaflet/map.html", shadowOf(view).lastLoadedUrl)
            view.awaitScript("window.initMap && window.initMap(")
            view.awaitScript("window.centerAtPlace && window.centerAtPlace(39.9334, 32.8597);")
            assertEquals("window.setRadarVisible && window.setRadarVisible(true);", view.awaitScript("window.setRadarVisible"))
            // The stand-in's rainbow radar: 6 frames up to now and 12 ahead, the last observed one shown.
            val source = view.awaitScript("window.setRadarSource")
            assertTrue(source.startsWith("window.setRadarSource && window.setRadarSource(\"rainbow\", '[{\"id\":\"rainbow_"))
            // Counts the frames by their id prefix inside the JSON passed to setRadarSource.
            assertEquals(18, Regex("\"id\":\"rainbow_").findAll(source).count())
            // With six past frames at indices 0 to 5, index 5 is the newest observed frame.
            assertEquals("window.setRadarFrame && window.setRadarFrame(5);", view.awaitScript("window.setRadarFrame"))

            // The page's replies are played by hand: 18 frames loaded with index 5 current, then a
            // change to frame 5.
            bridge.onRadarFramesLoaded(18, 5)
            bridge.onFrameChanged(5, 0)
            compose.awaitSettled()
            // Index 5 reads as 6 of 18, because the label counts from one.
            compose.onNodeWithText("Radar Canlı · 6/18").assertExists()
            compose.onAllNodesWithText("▶").onFirst().performClick()
            // Advancing the main clock by 700 ms lets playback step once, to frame 6.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            view.await("window.setRadarFrame && window.setRadarFrame(6);")
            // A step on the timeline's frame slider.
            compose.onNodeWithText("Radar Oynatılıyor", substring = true).performClick()
            // The animation may have gone on a frame: the slider over the 18 frames, wherever it stands.
            compose.onAllNodes(SemanticsMatcher("frame slider") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == 0f..17f }).onFirst()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(9f) }
            // Setting the slider to 9 on its 0 to 17 range must send frame 9 to the page.
            view.await("window.setRadarFrame && window.setRadarFrame(9);")
        }
    }

    @Test
    fun layerPickerModeAndBasemapSendTheirScripts() {
        launchMap(ankara).use { app ->
            val (view, _) = openMap(app)
            compose.onAllNodesWithContentDescription("Harita veri kaynakları").onFirst().performClick()
            // awaitMap keeps the main clock moving while the sheet's options appear.
            awaitMap(30_000) { compose.onAllNodesWithText("Yağış").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Yağış").onFirst().performClick()
            compose.awaitSettled()
            // Choosing a grid layer hides the radar, and then the grid JSON is sent with its layer
            // and unit.
            view.await("window.setRadarVisible && window.setRadarVisible(false);")
            view.awaitScript("window.setGridData && window.setGridData('{\"layer\":\"precipitation\",\"unit\":\"mm\"")
            compose.onNodeWithText("Uydu").performClick()
            view.await("window.setBasemap && window.setBasemap('satellite');")
            // Selecting Radar again clears the grid by sending null.
            compose.onAllNodes(hasText("Radar") and isSelectable()).onFirst().performClick()
            view.await("window.setGridData && window.setGridData(null);")
        }
    }

    /**
     * Stores the places through the repository on the test thread before launch, so the app starts
     * with them already saved.
     */
    private fun save(vararg places: Place) = runBlocking {
        val repository = WeatherRepository2(ApplicationProvider.getApplicationContext<Context>())
        places.forEach { repository.savePlace(it) }
    }

    @Test
    fun lightningAndSavedPlacesReachThePage() {
        save(istanbul, ankara)
        launchMap(istanbul).use { app ->
            val (view, _) = openMap(app)
            val pins = view.awaitScript("window.setSavedPlaces")
            // The pins script itself is the failure message.
            assertTrue(pins, pins.contains("\"name\":\"İstanbul\"") && pins.contains("\"name\":\"Ankara\""))
            compose.onNodeWithText("\u26a1").performClick()
            compose.awaitSettled()
            val strikes = view.awaitScript("window.setLightningData && window.setLightningData('[")
            // The strike at these coordinates comes from the backend's lightning data; its ts is
            // left unmatched.
            assertTrue(strikes, strikes.contains("{\"lat\":41.4086,\"lon\":29.2376,\"ts\":"))
        }
    }

    @Test
    fun aTapShowsTheValueThereAndAPinSelectsItsPlace() {
        save(istanbul, ankara)
        launchMap(ankara).use { app ->
            val (_, bridge) = openMap(app)
            compose.onAllNodes(hasText("Tahmin") and isSelectable()).onFirst().performClick()
            // The grid must be loaded before the click, because otherwise there is no value to
            // show for the tapped point.
            awaitMap(30_000) { mapModel(app).state.value.gridField != null }
            bridge.onMapClicked(39.5, 33.2)
            compose.awaitSettled()
            val api = WeatherApiFactory.create()
            // The bounds are Ankara's latitude ±3.5 and longitude ±5, for example 39.9334 - 3.5 =
            // 36.4334 and 32.8597 - 5 = 27.8597. The expected value is sampled from that same
            // temperature grid at the tapped point.
            val grid = runBlocking { api.mapGrid(36.4334, 43.4334, 27.8597, 37.8597, "temperature_2m", 0) }.data
            val value = MapField(grid).sample(39.5, 33.2)!!
            // The value is formatted by weatherNumber to one decimal, and the tapped coordinates
            // are shown to four decimals.
            awaitMap(30_000) { compose.screenTexts().containsAll(listOf("${weatherNumber(value, 1)} °C", "📍 39.5000°, 33.2000°")) }

            // The pin call selects İstanbul. Closing the card and going back must then show that
            // place's forecast.
            bridge.onSelectSavedPlace(istanbul.lat, istanbul.lon, "İstanbul")
            compose.awaitSettled()
            compose.onNodeWithText("✕").performClick()
            compose.onNodeWithText("←").performClick()
            // Back on the forecast, of the place the pin chose: İstanbul's is overcast.
            awaitMap(30_000) { "Kapalı" in compose.screenTexts() }
        }
    }

    @Test
    fun rainViewerFramesComeFromItsIndexAtTheSetHost() {
        launchMap(ankara).use { app ->
            val (view, _) = openMap(app)
            // The radar label opens the source choice, and the escaped label picks that source.
            compose.onNodeWithText("Radar Canlı", substring = true).performClick()
            compose.onNodeWithText("\ud83d\udce1 RainViewer").performClick()
            compose.awaitSettled()
            // The stand-in's index: six past frames, every 10 minutes, with their tile paths.
            val source = view.awaitScript("window.setRadarSource && window.setRadarSource(\"rainviewer\"")
            // Group 1 must repeat as the time and at the end of the tile path. Each slash in the
            // path is matched with two literal backslashes, the escaping the path carries inside
            // the script's quoted JSON.
            val frame = Regex("""\{"id":"rv_(\d+)","time":\1,"future":false,"query":\{"path":"\\\\/v2\\\\/radar\\\\/\1"}}""")
            // Exactly six frames must match, all of them marked as not in the future.
            assertEquals(6, frame.findAll(source).count())
            compose.onAllNodesWithText("RainViewer Küresel Radar Ağı", substring = true).onFirst().assertExists()
        }
    }

    @Test
    fun whenTheBackendGoesAwayTheMapSaysWhatFailedToLoad() {
        launchMap(ankara).use { app ->
            openMap(app)
            // The layer catalogue has come before the backend goes.
            awaitMap(30_000) { mapModel(app).state.value.catalogue != null }
            compose.onNodeWithText("Radar Canlı", substring = true).performClick()
            // From here on, the radar index and the humidity layer must both fail to load, each
            // with its own message.
            backend.backend.stop()
            compose.onNodeWithText("\ud83d\udce1 RainViewer").performClick()
            awaitMap(30_000) { compose.screenTexts().any { it.startsWith("Radar kareleri yüklenemedi: ") } }
            compose.onAllNodes(hasText("Tahmin") and isSelectable()).onFirst().performClick()
            // The humidity option comes from the catalogue the app already holds, so it still
            // shows with the backend gone.
            awaitMap(30_000) { "Nem" in compose.screenTexts() }
            compose.onNodeWithText("Nem").performClick()
            awaitMap(30_000) { "Harita katmanı yüklenemedi." in compose.screenTexts() }
        }
    }

    @Test
    fun thePageAndLeafletAreServedFromTheAssetsAndDefineEveryFunctionCalled() {
        launchMap(ankara).use { app ->
            val (view, _) = openMap(app)
            compose.onNodeWithText("\u26a1").performClick()
            compose.onAllNodesWithContentDescription("Harita veri kaynakları").onFirst().performClick()
            compose.onNodeWithText("Koyu").performClick()
            // The lightning chip and the dark basemap make the app send setLightningData and
            // setBasemap. Advancing the clock by 1300 ms lets those scripts go out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
            compose.awaitSettled()
            val client = shadowOf(view).webViewClient
            // Requests go straight to the client's interceptor, as the page loader would send
            // them.
            fun get(url: String) = client.shouldInterceptRequest(view, request(url))
            val page = get("https://appassets.androidplatform.net/assets/leaflet/map.html")!!
            assertEquals("text/html", page.mimeType)
            val html = page.data.bufferedReader().readText()
            // Collects the name of every function the app called in the window.name && form.
            val called = view.scripts().mapNotNull { Regex("^window\\.(\\w+) &&").find(it)?.groupValues?.get(1) }.toSet()
            assertTrue(called.toString(), called.containsAll(listOf("initMap", "invalidateMap", "setBasemap", "setLightningData", "setRadarSource")))
            // Every called function must be assigned on window in the page, so no script calls an
            // undefined one.
            for (name in called) assertTrue(name, html.contains("window.$name = function"))
            // The page's own files: Leaflet's script and style beside it.
            for (file in Regex("(?:src|href)=\"([^\"]+)\"").findAll(html).map { it.groupValues[1] }) {
                // Every file the page names by src or href must be served from the same asset
                // folder with data in it.
                assertTrue(file, get("https://appassets.androidplatform.net/assets/leaflet/$file")!!.data.available() > 0)
            }
            // A missing asset still gets a response, but with null data. A host outside the assets
            // gets no response at all.
            assertNull(get("https://appassets.androidplatform.net/assets/leaflet/none.js")!!.data)
            assertNull(get("https://tile.example.org/1/2/3.png"))
            // Links off the page: https opens outside the app, anything else is blocked.
            assertTrue(client.shouldOverrideUrlLoading(view, request("http://example.org/")))
            // The http link is consumed, and no activity is started for it.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.org/")))
            // The https link is handed to an activity with the link as its data;
            // nextStartedActivity removes it from the queue.
            assertEquals("https://example.org/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        }
    }

    /**
     * A minimal main-frame GET with no headers, no gesture and no redirect, which is enough for
     * the client's two methods.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
