/*
 * Tests the scout feature in two ways. One drives WeatherViewModel2, the view model the activity
 * holds, by calling its load and option methods and polling uiState until it settles. The other
 * goes through the Compose UI, from the forecast's explore button into the scout list, its map
 * page and a point's report. RecordingWebView stands in as the WebView shadow so the scripts sent
 * to the map page can be read back, and the fixed screen qualifiers give the layouts a phone-sized
 * window. One test restarts the backend with the sunny_scout capability turned off.
 */
package com.ixnenor.app

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.ixnenor.app.AndroidScoutBridge
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import app.weather.ui.MapEventHandler
import app.weather.ui.ScoutState
import app.weather.ui.WeatherViewModel2
import com.ixnenor.shared.Place
import com.ixnenor.shared.scoutPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The scout (J6): its capability check, its loads and the ranking of its points, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class], qualifiers = "w411dp-h891dp")
class ScoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * These coordinates are the ones that the initMap script and the directions link are checked
     * against.
     */
    private val istanbul = Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul")

    /** Runs [actions] on the scout as the activity holds it, centred on İstanbul. */
    private fun <T> withScout(actions: (WeatherViewModel2) -> T): T = launchApp().use { scenario ->
        var scout: WeatherViewModel2? = null
        // Getting the view model with the activity as owner returns the instance in that
        // activity's store rather than a separate one.
        scenario.onActivity { scout = ViewModelProvider(it, ViewModelProvider.AndroidViewModelFactory(it.application))[WeatherViewModel2::class.java] }
        // Selecting İstanbul before [actions] runs gives every load the same centre.
        scout!!.selectPlace(istanbul)
        // [actions] runs inside use, while the activity is still alive; its result is returned
        // after the scenario closes.
        actions(scout!!)
    }

    /** The scout's state once its check and load are over. */
    private fun WeatherViewModel2.settled(): ScoutState {
        // Polls for at most 20 s; after the deadline the last state is returned as it stands, so a
        // load that never ends shows up as a failed assertion.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            // Idling the main looper runs the queued main-thread work, such as state updates, and
            // the short sleep gives background work time between polls.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            val state = uiState.value
        } while ((state.checking || state.busy || (state.result == null && state.message == null)) && System.currentTimeMillis() < deadline)
        return uiState.value
    }

    /** The scout after a load with [radius], [day], [slot] and [mode]. */
    private fun scout(radius: Int = 400, day: Int = 0, slot: String = "all", mode: String = "sunny"): ScoutState = withScout {
        // The options are set first so that refreshPlaceData loads with them.
        it.setSlotAndMode(radius, day, slot, mode)
        it.refreshPlaceData()
        it.settled()
    }

    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))

    @Test
    fun theForecastsExploreButtonOpensTheScoutAroundTheShownPlaceAndItsBackControlReturns() {
        launchApp(mapOf("place" to "İstanbul")).use {
            compose.awaitSettled()
            // The "Kapalı" condition text shows İstanbul's forecast has loaded before the explore
            // button is looked for.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Kapalı").fetchSemanticsNodes().isNotEmpty() }
            scrollTo("🔍 Çevremi Keşfet")
            compose.onNodeWithText("🔍 Çevremi Keşfet").performClick()
            // The scout's header shows the centre place and a 30 km radius.
            compose.onNodeWithText("📍 İstanbul · 30 km").assertExists()
            // The scout's own explore button asks the stand-in; İstanbul, its only point within 30 km, is the centre.
            scrollTo("🔍 Çevremi Keşfet")
            compose.onAllNodesWithText("🔍 Çevremi Keşfet").onFirst().performClick()
            compose.awaitSettled()
            // The scout call is checked in the backend's request log as "GET api/v1/scout".
            assertTrue("GET api/v1/scout" in backend.backend.requests)
            // performScrollToNode fails when no node matches, so scrolling to the ranked entry
            // also asserts that it exists.
            scrollTo("⭐ #1 İstanbul · Merkez")
            scrollTo("← Geri")
            compose.onNodeWithText("← Geri").performClick()
            // Back closes the scout: the header is gone and the forecast's charts section can be
            // reached again.
            compose.onNodeWithText("📍 İstanbul · 30 km").assertDoesNotExist()
            scrollTo("Tahmin Grafikleri")
        }
    }

    @Test
    fun theScoutAsksForTheChosenDaySlotAndModeAndRanksItsPoints() {
        val state = scout(day = 1, slot = "morning", mode = "wind")
        val data = state.result!!.data
        // The loaded data echoes back the day, slot and mode that were requested.
        assertEquals(Triple(1, "morning", "wind"), Triple(data.dayOffset, data.timeSlot, data.mode))
        // Bursa has no forecast, so it has no score and drops out. Clear Ankara outscores overcast
        // İstanbul, which comes first when the nearest are asked for and drops under a minimum.
        assertEquals(3, data.points.size)
        assertEquals(listOf("ankara", "istanbul"), scoutPoints(data.points, state.minimum, state.nearest).map { it.id })
        assertEquals(listOf("istanbul", "ankara"), scoutPoints(data.points, state.minimum, true).map { it.id })
        assertEquals(listOf("ankara"), scoutPoints(data.points, 50, false).map { it.id })
    }

    @Test
    fun anotherDayFromTheOptionsAsksAgainAndTheFilterOnlyReorders() {
        withScout { scout ->
            scout.discover()
            // discover loads with the default day offset, 0.
            assertEquals(0, scout.settled().result!!.data.dayOffset)
            // The options panel's handlers: the day (kind 6) asks again, the order (kind 3) does not.
            MapEventHandler(scout, 6)("2")
            assertEquals(2, scout.settled().result!!.data.dayOffset)
            // placeRequestId marks the last load; keeping it lets the next assertion show that no
            // new load started.
            val asked = scout.placeRequestId
            MapEventHandler(scout, 3)("distance")
            // Ordering by distance sets nearest while placeRequestId stays the same.
            assertEquals(true to asked, scout.uiState.value.nearest to scout.placeRequestId)
        }
    }

    @Test
    fun withTheCapabilityOffTheScoutStaysClosedAndAFailedLoadSaysSo() {
        // With radius 0 the load ends in the connection-error message rather than a result.
        assertEquals("Keşif verisi alınamadı. Bağlantınızı kontrol edip tekrar deneyin.", scout(radius = 0).message)
        // Restarts the backend with its config text edited so that sunny_scout is false, and the
        // next capability check sees it off.
        backend.restartWith { it.replace("\"sunny_scout\": true", "\"sunny_scout\": false") }
        val closed = scout()
        // With the capability off nothing loads: the scout is not allowed, holds no result and
        // shows the account message.
        assertFalse(closed.allowed)
        assertNull(closed.result)
        assertEquals("Keşif hesabınız için açık değil. Hesabım bölümünden giriş yapabilirsiniz.", closed.message)
    }

    /** From İstanbul's forecast, the scout's explore control and its result. */
    private fun exploreAroundIstanbul() {
        compose.awaitSettled()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Kapalı").fetchSemanticsNodes().isNotEmpty() }
        scrollTo("🔍 Çevremi Keşfet")
        compose.onNodeWithText("🔍 Çevremi Keşfet").performClick()
        scrollTo("🔍 Çevremi Keşfet")
        // The first click opened the scout from the forecast; the scout has its own button with
        // the same label, and onFirst clicks that one to load.
        compose.onAllNodesWithText("🔍 Çevremi Keşfet").onFirst().performClick()
        compose.awaitSettled()
    }

    @Test
    fun theMapPageShowsThePointsAndATappedPointOpensItsReport() {
        launchApp(mapOf("place" to "İstanbul")).use { scenario ->
            exploreAroundIstanbul()
            // Scrolling to the hint beside the map brings the map into composition.
            scrollTo("Noktaya dokunarak detaylı raporu açın")
            var view: WebView? = null
            // The WebView lives in the window's view tree, not in the semantics tree, so the tree
            // is searched repeatedly until it appears.
            compose.waitUntil(30_000) {
                scenario.onActivity { view = find(it.window.decorView) }
                view != null
            }
            val page = shadowOf(view!!)
            assertEquals("https://appassets.androidplatform.net/assets/leaflet/scout_map.html", page.lastLoadedUrl)
            // The asset behind the loaded URL's path is packaged, so the page has something to
            // show.
            assertNotNull(view!!.context.assets.open("leaflet/scout_map.html"))
            // Robolectric never finishes loading a page, so onPageFinished is called by hand, and
            // the client then sends its scripts.
            page.webViewClient.onPageFinished(view, page.lastLoadedUrl)
            val scripts = Shadow.extract<RecordingWebView>(view).scripts
            // initMap receives the centre and the name; setPoints receives the points as escaped
            // JSON, followed by 30 and the id "istanbul".
            assertTrue(scripts.any { it.startsWith("window.initMap && window.initMap(41.0082, 28.9784, 'İstanbul'") })
            assertTrue(scripts.toString(), scripts.any { it.startsWith("window.setPoints && window.setPoints(\"[{\\\"id\\\":\\\"istanbul\\\"") && it.endsWith(", 30, \"istanbul\");") })
            // The page's tap on a point, as scout_map.html makes it: the point's report opens.
            (page.getJavascriptInterface("ScoutBridge") as AndroidScoutBridge).onPointClicked("istanbul")
            // The report's back label "← Keşfe dön" shows the report is open.
            compose.waitUntil(30_000) { "← Keşfe dön" in compose.screenTexts() }
        }
    }

    @Test
    fun aPointsReportOpensItsForecastAndTheDirectionsToIt() {
        launchApp(mapOf("place" to "İstanbul")).use { scenario ->
            exploreAroundIstanbul()
            // The best point's report, back to the list, and the report again.
            scrollTo("🔍 Detaylı Raporu Aç →")
            // Opening the report, going back and opening it again checks that the back path leaves
            // the list usable.
            compose.onNodeWithText("🔍 Detaylı Raporu Aç →").performClick()
            compose.onNodeWithText("← Keşfe dön").performClick()
            scrollTo("🔍 Detaylı Raporu Aç →")
            compose.onNodeWithText("🔍 Detaylı Raporu Aç →").performClick()
            compose.onNodeWithText("🗺️ Google Maps'te Yol Tarifi Aç ↗").performClick()
            // The directions button starts an ACTION_VIEW intent on a directions URL whose
            // destination is the point's coordinates.
            scenario.onActivity { activity ->
                val directions = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, directions.action)
                assertEquals("https://www.google.com/maps/dir/?api=1&destination=41.0082,28.9784", directions.dataString)
            }
            // Its forecast: the scout closes on the point's place.
            compose.onNodeWithText("🌤️ Bu Noktanın 16 Günlük Tahminini Aç").performClick()
            // The point's forecast loads (shown by "Kapalı") and the scout header is gone.
            compose.waitUntil(30_000) { "Kapalı" in compose.screenTexts() }
            compose.onNodeWithText("📍 İstanbul · 30 km").assertDoesNotExist()
        }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null while none
     * is attached.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
