package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.sync.SessionTokenStore
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * A place's notification preferences (J16), the relay channel (J17) and the notification history
 * (J18), from the app's start, against the stand-in's account state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NotificationsTest {
    // Effects resume on the test's dispatcher, as the app's resume on its main thread: the save
    // shows its toast from there.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @get:Rule
    val backend = BackendRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun signIn(token: String) = SessionTokenStore(context).saveToken(token)

    private fun guest(token: String) =
        context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE).edit().putString("guest_token", token).commit()

    /** The stand-in's answer to a GET of [path] with the given header. */
    private fun get(path: String, header: Pair<String, String>): JsonObject {
        val connection = URL(System.getProperty("ixnenor.api.url") + path).openConnection() as HttpURLConnection
        connection.setRequestProperty(header.first, header.second)
        return Json.parseToJsonElement(connection.inputStream.bufferedReader().readText()).jsonObject
    }

    private fun tap(text: String) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.awaitSettled()
    }

    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** Opens the history from the forecast's foot. */
    private fun openHistory() {
        compose.awaitSettled()
        tap("Bildirim geçmişi")
        compose.waitUntil(10_000) { count("Bildirim Geçmişi") > 0 }
        compose.awaitSettled()
    }

    @Test
    fun theHistoryListsTheLastThreeDaysMergedPerMinute() {
        signIn("demo-tablet-session")
        launchApp().use {
            openHistory()
            compose.onNodeWithText("İstanbul: yaklaşık 25 dakika içinde orta şiddette yağmur bekleniyor.").assertExists()
            // The same alert sent to Android and to the web at one minute is one row of both channels.
            assertEquals(1, count("İzmir: akşam saatlerinde fırtına bekleniyor."))
            assertEquals(1, count("📱 Android + 🌐 Web"))
            // Older than three days: not listed.
            assertEquals(0, count("Dört gün önceki sabah özeti."))
        }
    }

    /** The dialog's switches, top to bottom: the place's, its channels (web, Android, RelayNox), radar, quota shield, morning, evening, alerts. */
    private fun switches() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))

    private fun switchOn(index: Int) =
        switches()[index].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

    /** Saves İstanbul in the place manager and opens its notification dialog. */
    private fun openIstanbulsNotifications(saved: Boolean) {
        compose.awaitSettled()
        compose.onNodeWithText("🔍").performClick()
        compose.awaitSettled()
        if (!saved) tap("İstanbul konumunu kaydet")
        val control = if (saved) "🔔 Bildirimler Açık" else "🔕 Bildirimler Kapalı"
        compose.waitUntil(10_000) { count(control) > 0 }
        tap(control)
        compose.waitUntil(10_000) { count("Konum Bildirimleri") > 0 }
        compose.awaitSettled()
    }

    /** Turns web push, radar and the quota shield off and saves; the card then reads on. */
    private fun saveWithoutWebRadarAndShield() {
        for (index in listOf(1, 4, 5)) switches()[index].performClick()
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitUntil(10_000) { count("🔔 Bildirimler Açık") > 0 }
    }

    private fun assertSaved(notifications: JsonObject) {
        assertEquals("true", notifications["enabled"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["webpush"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["radar"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["radar_quota_saver"]!!.jsonPrimitive.content)
        assertEquals(listOf("android"), notifications["channels"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun aGuestsPlaceNotificationsAreSavedAndComeBackAfterARestart() {
        guest("guest-notify")
        launchApp().use {
            openIstanbulsNotifications(saved = false)
            saveWithoutWebRadarAndShield()
        }
        val saved = get("api/v1/guest/locations", "X-Guest-Token" to "guest-notify")["data"]!!.jsonArray.single().jsonObject
        assertEquals("İstanbul", saved["name"]!!.jsonPrimitive.content)
        assertSaved(saved["notifications"]!!.jsonObject)
        launchApp().use {
            openIstanbulsNotifications(saved = true)
            assertEquals(listOf(true, false, true, false, false, false), (0..5).map(::switchOn))
        }
    }

    @Test
    fun anAccountsPlaceNotificationsAreSavedToItsOwnCopyOfThePlace() {
        signIn("demo-tablet-session")
        launchApp().use {
            openIstanbulsNotifications(saved = false)
            // The account's İstanbul is already on, with its morning summary.
            assertTrue(switchOn(0) && switchOn(6))
            saveWithoutWebRadarAndShield()
        }
        val places = get("api/v1/account/locations", "Authorization" to "Bearer demo-tablet-session")["data"]!!.jsonArray
        val istanbul = places.map { it.jsonObject }.filter { it["name"]!!.jsonPrimitive.content == "İstanbul" }
        assertEquals("loc-demo-istanbul", istanbul.single()["id"]!!.jsonPrimitive.content)
        assertSaved(istanbul.single()["notifications"]!!.jsonObject)
    }
}
