/*
 * Plays both sides of home-screen widgets under Robolectric. installProviders registers each
 * provider of the manifest with the shadow AppWidgetManager, and addWidget binds an id and runs
 * the configure screen. update sends the host's broadcast, while text and view read the views
 * Robolectric shows for a widget id. Each test gets its own copy of stubs/data, which the backend
 * is started on, so it may rewrite a forecast. await keeps the main looper turning while
 * background work finishes.
 */
package com.ixnenor.app

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.weather.WeatherRepository2
import com.ixnenor.shared.Place
import com.ixnenor.stubs.BackendStandIn
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParser

/** Home-screen widgets (J21) under Robolectric's widget host, the launcher's part played here. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val manager: AppWidgetManager get() = AppWidgetManager.getInstance(context)
    /**
     * JUnit makes a new instance for each test, so each test gets its own folder, which stop
     * deletes.
     */
    private val data: File = Files.createTempDirectory("ixnenor-data").toFile()
    private lateinit var backend: BackendStandIn

    private val ankara = Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul", displayName = "Ankara, Türkiye")
    private val istanbul = Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul", displayName = "İstanbul, Türkiye")

    @Before
    fun start() {
        // A copy of the stand-in's data, so a test can change a forecast.
        File("stubs/data").copyRecursively(data)
        // The property is set only while the backend starts and setup is marked, then cleared so
        // it does not carry into later tests in the same JVM.
        System.setProperty("ixnenor.data", data.path)
        backend = startBackend()
        setupDone(true)
        System.clearProperty("ixnenor.data")
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun stop() {
        backend.stop()
        data.deleteRecursively()
    }

    /** The app as a user left it: Ankara shown last, İstanbul saved. */
    private fun usePlaces() = runBlocking {
        WeatherRepository2(context).run {
            updateSelectedPlace(ankara)
            savePlace(istanbul)
        }
    }

    /** The manifest's widget providers with the provider info their meta-data names, installed as Android reads them. */
    private fun installProviders(): List<AppWidgetProviderInfo> = context.packageManager
        .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), PackageManager.GET_META_DATA)
        .map { receiver ->
            AppWidgetProviderInfo().apply {
                provider = ComponentName(context, receiver.activityInfo.name)
                // The provider XML is the resource named in the receiver's meta-data. The loop
                // skips to the root tag, whose android-namespace attributes give configure (null
                // when absent) and initialLayout (0 when absent).
                context.resources.getXml(receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).use { xml ->
                    while (xml.next() != XmlPullParser.START_TAG) Unit
                    configure = xml.getAttributeValue(ANDROID, "configure")?.let { ComponentName(context.packageName, it) }
                    initialLayout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0)
                }
                // Only provider, configure and initialLayout are filled; registering the info with
                // the shadow manager lets bindAppWidgetId and getViewFor work for it.
                shadowOf(manager).addInstalledProvider(this)
            }
        }

    /** Adds widget [id] of [info] as a launcher does: binds it, then starts its configure activity, where [place] is tapped. */
    private fun addWidget(info: AppWidgetProviderInfo, id: Int, place: String) {
        // The id is bound first, so it already belongs to the provider when the configure activity
        // reports back; info.configure!! throws for a provider without a configure activity.
        shadowOf(manager).bindAppWidgetId(id, info.provider)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure!!)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        ActivityScenario.launchActivityForResult<Activity>(configure).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithText(place).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(place).performClick()
            // Only the part before the comma is matched, at the end of the city text: for Ankara,
            // Türkiye the widget must end with Ankara. The activity's result must then be
            // RESULT_OK.
            await("widget $id shows $place") { text(id, R.id.w_city)?.endsWith(place.substringBefore(',')) == true }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }

    /** The host's update broadcast, as at each update period of the provider info. */
    private fun update(info: AppWidgetProviderInfo, id: Int) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /**
     * Tries the condition every 20 ms and idles the main looper between tries, so posted
     * broadcasts and widget updates run; after 20 seconds it throws IllegalStateException naming
     * what was awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Unlike text, this throws when the widget has no view yet or lacks the view id, and it
     * ignores visibility.
     */
    private fun view(id: Int, view: Int): View = shadowOf(manager).getViewFor(id)!!.findViewById<View>(view)!!

    /** The text of a shown view of widget [id], or null. */
    private fun text(id: Int, view: Int): String? =
        shadowOf(manager).getViewFor(id)?.findViewById<TextView>(view)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun eachKindShowsThePlaceChosenForItRefreshesAndOpensTheAppThere() {
        usePlaces()
        // Keyed by simple class name, such as WeatherWidget.
        val providers = installProviders().associateBy { it.provider.className.substringAfterLast('.') }
        // kind to (shows the detail rows, day rows, the chart)
        val kinds = mapOf(
            "WeatherWidget" to Triple(true, 0, true),
            "CompactWidget" to Triple(false, 0, false),
            "StripWidget" to Triple(false, 0, false),
            "WeeklyWidget" to Triple(true, 7, false),
            "ThreeDayWidget" to Triple(true, 3, false),
            "CompactThreeDayWidget" to Triple(true, 3, false),
            "GraphWidget" to Triple(true, 0, true),
        )
        // Set equality fails the test when the manifest gains or loses a widget kind that the
        // table does not list.
        assertEquals(kinds.keys, providers.keys)
        // Ids run from 1 in the table's order, and even indexes use Ankara: WeatherWidget is id 1
        // at Ankara, CompactWidget id 2 at İstanbul, and StripWidget id 3 at Ankara.
        kinds.entries.forEachIndexed { index, (kind, shows) ->
            val id = index + 1
            // Ankara is dry; İstanbul has 2.2 mm in the first hour of its forecast.
            val (place, temperature, rain) = if (index % 2 == 0) Triple("Ankara, Türkiye", "2,5°", null)
            else Triple("İstanbul, Türkiye", "12,8°", "🌧️ yağış (2.2 mm)")
            addWidget(providers.getValue(kind), id, place)
            assertEquals(kind, temperature, text(id, R.id.w_temp))
            assertEquals(kind, rain, text(id, R.id.w_rain))
            // Details count as shown only when the wind text and the details container are both
            // visible.
            assertEquals(kind, shows.first, text(id, R.id.w_wind) != null && view(id, R.id.w_details).visibility == View.VISIBLE)
            // The day count is the number of lines of the days text, or 0 when it is hidden;
            // WeeklyWidget must show 7.
            assertEquals(kind, shows.second, text(id, R.id.w_days)?.lines()?.size ?: 0)
            assertEquals(kind, shows.third, view(id, R.id.w_chart).visibility == View.VISIBLE)
        }

        // Ankara warms up; the next update shows it.
        val weather = File(data, "places/ankara/weather.json")
        // The exact JSON fragment must match the file's spelling; otherwise nothing changes and
        // the await below times out.
        weather.writeText(weather.readText().replace("\"temperature_2m\": 2.5", "\"temperature_2m\": 4.0"))
        // Id 1 is the WeatherWidget at Ankara, so its temperature should turn from 2,5° into 4,0°.
        update(providers.getValue("WeatherWidget"), 1)
        await("the refreshed temperature") { text(1, R.id.w_temp) == "4,0°" }

        // A tap on İstanbul's compact widget opens the app at İstanbul, not at Ankara, shown last.
        view(2, R.id.widget_root).performClick()
        // The click fires the widget's intent, which Robolectric records instead of starting;
        // launching that intent checks where it leads.
        val open = shadowOf(context as Application).nextStartedActivity
        ActivityScenario.launch<MainActivity>(open).use {
            compose.awaitSettled()
            // Kapalı is İstanbul's description, the same text its weather tile shows in TilesTest.
            compose.onNodeWithText("Kapalı").assertExists()
        }
    }

    @Test
    fun withTheStandInStoppedTheStoredValuesShowAsOffline() {
        usePlaces()
        val info = installProviders().first { it.provider.className.endsWith(".WeatherWidget") }
        addWidget(info, 1, "Ankara, Türkiye")
        // With the backend down, the update must fall back to stored values: an offline status and
        // the last temperature, 2,5°.
        backend.stop()
        update(info, 1)
        await("the offline status") { text(1, R.id.w_status)?.startsWith("Çevrimdışı") == true }
        assertEquals("2,5°", text(1, R.id.w_temp))
    }

    @Test
    fun aWidgetWithNoPlaceAsksForOne() {
        val info = installProviders().first { it.provider.className.endsWith(".WeatherWidget") }
        // Bound without running its configure activity, so no place is stored for id 1.
        shadowOf(manager).bindAppWidgetId(1, info.provider)
        update(info, 1)
        // The prompt appears in the temperature view, while the description and days views must be
        // hidden.
        await("the prompt") { text(1, R.id.w_temp) == "Konum seçin" }
        assertNull(text(1, R.id.w_desc))
        assertNull(text(1, R.id.w_days))
    }

    @Test
    fun removingAWidgetForgetsItsPlace() {
        usePlaces()
        val info = installProviders().first { it.provider.className.endsWith(".WeatherWidget") }
        addWidget(info, 1, "İstanbul, Türkiye")
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(info.provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1))
        // await keeps asking the repository, on the IO dispatcher, until the widget's stored place
        // reads null.
        await("the place forgotten") { runBlocking(Dispatchers.IO) { WeatherRepository2(context).loadWidgetPlace(1) } == null }
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
