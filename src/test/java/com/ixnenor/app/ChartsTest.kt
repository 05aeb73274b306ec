/*
 * Tests the model comparison in two ways. One calls the charts' state functions (loadModelState,
 * compareModelsJob, ModelSelectionUpdater) with plain Compose state holders and reads the holders
 * afterwards. The other drives the charts screen of a launched app, finding chart elements through
 * their texts and then tapping, swiping or sharing. Some cases restart or stop the backend to
 * change what it serves.
 */
package com.ixnenor.app

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import app.weather.ui.ModelSelectionUpdater
import app.weather.ui.compareModelsJob
import app.weather.ui.loadModelState
import app.weather.ui.preferencesCacheReader
import app.weather.ui.preferencesCacheWriter
import com.ixnenor.shared.ComparisonEnvelope
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApiFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The model comparison charts (J7) and their rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChartsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val ankara = Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul")

    /**
     * runBlocking returns only once compareModelsJob has finished, so the holders read afterwards
     * carry its final comparison and error.
     */
    private fun compare(place: Place, models: Set<String>, api: com.ixnenor.shared.WeatherApi = WeatherApiFactory.create()) = runBlocking {
        val comparison = mutableStateOf<ComparisonEnvelope?>(null)
        val error = mutableStateOf<String?>(null)
        // Only the place, the models and the client vary between calls; the other holders are
        // fixed for every comparison here.
        compareModelsJob(api, place, mutableStateOf(true), mutableStateOf(models), mutableStateOf(false), error, mutableIntStateOf(2), comparison)
        comparison.value to error.value
    }

    @Test
    fun modelsStartWithThePreferredOnesAndAreClosedWithoutTheCapability() = runBlocking {
        val models = mutableStateOf(emptyList<ModelInfo>())
        val selected = mutableStateOf(emptySet<String>())
        val error = mutableStateOf<String?>(null)
        val enabled = mutableStateOf(false)
        loadModelState(WeatherApiFactory.create(), models, selected, error, mutableStateOf(true), enabled)
        // Four of the seven listed models start out selected.
        assertEquals(setOf("ecmwf_ifs025", "icon_seamless", "gfs_seamless", "meteofrance_arpege_europe"), selected.value)
        assertEquals(7, models.value.size)

        backend.restartWith { it.replace("\"multi_model_compare\": true", "\"multi_model_compare\": false") }
        val closedModels = mutableStateOf(emptyList<ModelInfo>())
        // The same request against the restarted backend, whose capability flag is now off.
        loadModelState(WeatherApiFactory.create(), closedModels, selected, error, mutableStateOf(true), enabled)
        assertEquals(false, enabled.value)
        assertEquals("Model karşılaştırması henüz hesabınız için aktif değil.", error.value)
        assertTrue(closedModels.value.isEmpty())
    }

    @Test
    fun aComparisonNeedsTwoModelsAndTheChoiceKeepsTwoToSix() {
        // One model is too few: the job leaves both the comparison and the error null.
        assertEquals(null to null, compare(ankara, setOf("ecmwf_ifs025")))
        val two = mutableStateOf(setOf("ecmwf_ifs025", "gfs_seamless"))
        // The bounds hold in both directions: the update on gfs_seamless leaves two of two
        // selected, and the update with g below leaves six of six.
        ModelSelectionUpdater(true, ModelInfo("gfs_seamless"), two).invoke()
        assertEquals(2, two.value.size)
        val six = mutableStateOf(setOf("a", "b", "c", "d", "e", "f"))
        ModelSelectionUpdater(false, ModelInfo("g"), six).invoke()
        assertEquals(6, six.value.size)
    }

    @Test
    fun aPlaceWithoutDataShowsTheSyncErrorAndAnOfflineScreenKeepsTheLastComparison() {
        // Bursa has no comparison data on the backend, so the job reports this error instead of a
        // result.
        assertEquals("Modeller senkronize edilemedi. Lütfen tekrar deneyin.", compare(Place("Bursa", 40.1885, 29.061, "Europe/Istanbul"), setOf("ecmwf_ifs025", "gfs_seamless")).second)

        // The lambda builds a new client on each call, so the offline result can only come from
        // the preferences cache.
        val cached = { WeatherApiFactory.create(cacheReader = preferencesCacheReader(context), cacheWriter = preferencesCacheWriter(context)) }
        val online = compare(ankara, setOf("ecmwf_ifs025", "icon_seamless"), cached()).first
        // With the server stopped, the same request has to be answered from what the online call
        // cached.
        backend.backend.stop()
        val offline = compare(ankara, setOf("ecmwf_ifs025", "icon_seamless"), cached())
        assertEquals(online, offline.first)
        assertNull(offline.second)
    }

    /** Opens the charts from the tab bar, with the comparison of the selected place (Ankara) loaded. */
    private fun openCharts() {
        compose.awaitSettled()
        compose.onNodeWithText("Modeller").performClick()
        // The first ECMWF legend entry means the comparison has loaded. The second settle then
        // waits for anything still loading after it.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("ECMWF: ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.awaitSettled()
    }

    /**
     * The selected hour is the first text that starts with the calendar icon.
     */
    private fun selectedHour() = compose.screenTexts().first { it.startsWith("📅 ") }

    @Test
    fun chartsFromTheTabBarDrawTheChosenModelsAndATapOrDragPicksTheHour() {
        launchApp(mapOf("place" to "Ankara")).use {
            openCharts()
            // The preferred models are drawn, each with its value at the selected hour.
            val legend = { compose.screenTexts().filter { it.contains(": ") && it.endsWith("°C") }.map { it.substringBefore(':') } }
            // Legend lines read name, colon and value in °C, so "ECMWF: 12.4°C" becomes "ECMWF".
            assertEquals(listOf("ECMWF", "ICON", "GFS", "ARPEGE"), legend())
            val first = selectedHour()
            // These are the bounds of the ARPEGE legend text in root coordinates; the tap and
            // swipe positions are derived from them.
            val chart = compose.onAllNodesWithText("ARPEGE: ", substring = true).onFirst().fetchSemanticsNode().boundsInRoot
            // The tap lands 80 px below that text at 60% of its right edge: with right at 400 and
            // bottom at 900, it falls at (240, 980).
            compose.onRoot().performTouchInput { click(Offset(chart.right * 0.6f, chart.bottom + 80f)) }
            compose.awaitSettled()
            val tapped = selectedHour()
            assertTrue(first != tapped)
            // The drag runs from 60% to 20% of the same edge, so it ends to the left of the tap.
            compose.onRoot().performTouchInput { swipe(Offset(chart.right * 0.6f, chart.bottom + 80f), Offset(chart.right * 0.2f, chart.bottom + 80f)) }
            compose.awaitSettled()
            assertTrue(selectedHour() !in listOf(first, tapped))
            // Leaving out a model draws the others only.
            compose.onNode(hasText("GFS") and hasClickAction()).performClick()
            // The chip is the node whose whole text is GFS and that has a click action. A legend
            // line such as "GFS: 12°C" doesn't match, because hasText compares the whole text.
            compose.waitUntil(30_000) { legend() == listOf("ECMWF", "ICON", "ARPEGE") }
            // Each drawn model's data is reported as current.
            compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Model Senkronizasyon Durumu"))
            compose.onAllNodesWithText("✅ Güncel").onFirst().assertExists()
            compose.onNodeWithText("❌ Veri alınamadı").assertDoesNotExist()
        }
    }

    @Test
    fun theFullScreenChartSharesItsPngThroughTheFileProvider() {
        launchApp(mapOf("place" to "Ankara")).use { scenario ->
            openCharts()
            // The node that opens the full-screen chart is the clickable sibling of the Sıcaklık
            // title.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Sıcaklık"))).performClick()
            compose.onNodeWithText("📤 Paylaş").performClick()
            var shown: Intent? = null
            // Robolectric records each started activity's intent, and the chooser is read back
            // from the shadow.
            scenario.onActivity { shown = shadowOf(it).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, shown!!.action)
            // The chooser carries the send intent in EXTRA_INTENT.
            val send = shown!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/png", send.type)
            val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.ixnenor.app.fileprovider", uri.authority)
            // The stream URI's last segment names the file in cacheDir/shared_charts, which is
            // decoded directly.
            val image = BitmapFactory.decodeFile(File(File(context.cacheDir, "shared_charts"), uri.lastPathSegment!!).path)
            assertEquals(1920 to 1080, image.width to image.height)
        }
    }

    @Test
    fun accuracyShowsTheStandInsScoresForTheChosenHorizon() {
        launchApp(mapOf("place" to "Ankara")).use {
            openCharts()
            val list = compose.onAllNodes(hasScrollToNodeAction())[0]
            list.performScrollToNode(hasText("🎯 Model Doğruluk Karnesi"))
            list.performScrollToNode(hasText("Genel Lider"))
            // The wait below expects 168, which is 7 × 24 hourly samples, on all seven ranked
            // models.
            compose.onNodeWithText("7 Günlük Tahmin Başarısı (MAE)").assertExists()
            // Each ranked model's sample count: the hours of the horizon in the place's forecast.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("168 örneklem verisi optimize edildi").fetchSemanticsNodes().size == 7 }
            list.performScrollToNode(hasText("14 Gün"))
            compose.onNodeWithText("14 Gün").performClick()
            // Fourteen days ask for more than the stand-in's ten-day forecasts hold.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("240 örneklem verisi optimize edildi").fetchSemanticsNodes().size == 7 }
            // Fourteen days would be 14 × 24 = 336 hours, but each count stays at 240, which is 10
            // × 24.
            compose.onNodeWithText("14 Günlük Tahmin Başarısı (MAE)").assertExists()
        }
    }
}
