/*
 * Tests the notification features from app start, against the account and guest state held by the
 * backend that BackendRule runs. Before launch, each test either stores a session token or writes
 * a guest token. The helpers then navigate the UI: tap scrolls the outermost list and clicks,
 * openNotifications and openRelay open their forms, and switches reads the dialog's switches in a
 * fixed order that the tests index into. After the app closes, get asks the backend directly, with
 * the same token header, to confirm what was saved. Saves answer with a toast on the main looper,
 * so the waits for them idle that looper.
 */
package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.sync.SessionTokenStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * A place's notification preferences (J16), the relay channel (J17) and the notification history
 * (J18), from the app's start, against the stand-in's account state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    /**
     * Read from the application context on each access.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    // The session store keeps its token in memory too, across this process's tests.
    @Before
    @After
    fun signedOut() {
        // Runs both before and after each test, so a token signed in by one test never carries
        // over to another.
        SessionTokenStore.cachedToken = null
    }

    /**
     * Storing the session token makes the app start as that account.
     */
    private fun signIn(token: String) = SessionTokenStore(context).saveToken(token)

    private fun guest(token: String) =
        context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE).edit().putString("guest_token", token).commit()

    /** The stand-in's answer to a GET of [path] with the given header. */
    private fun get(path: String, header: Pair<String, String>): JsonObject {
        // The base URL comes from the ixnenor.api.url system property. Reading inputStream throws
        // on an error status, which fails the test at that point.
        val connection = URL(System.getProperty("ixnenor.api.url") + path).openConnection() as HttpURLConnection
        connection.setRequestProperty(header.first, header.second)
        return Json.parseToJsonElement(connection.inputStream.bufferedReader().readText()).jsonObject
    }

    private fun tap(text: String) {
        // Acts on the first scrollable node, the outermost list, so the target must be reachable
        // within it.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.awaitSettled()
    }

    /**
     * Counts substring matches without asserting, for use inside waitUntil.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** Opens the history from the forecast's foot. */
    private fun openHistory() {
        compose.awaitSettled()
        tap("Bildirim geçmişi")
        // The foot's link and the history heading differ only in letter case. Matching is
        // case-sensitive, so this wait finds the heading.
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

    /**
     * True only when the switch's toggle state is On.
     */
    private fun switchOn(index: Int) =
        switches()[index].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

    @Test
    fun aGuestSeesThisDevicesHistoryAndTheWayToSignIn() {
        // A guest token with no session, so the history shown is this device's.
        guest("guest-demo")
        launchApp().use {
            openHistory()
            compose.onNodeWithText("Kadıköy: 25 dakika içinde yağmur.").assertExists()
            compose.onNodeWithText("Üye Girişi Gerekli").assertExists()
        }
    }

    @Test
    fun aPlaceOnWithNoChannelIsNotSaved() {
        guest("guest-notify")
        launchApp().use {
            openNotifications("İstanbul", saved = false)
            // Switches 1 and 2 are web and Android, both on by default, and the relay starts off,
            // so after these clicks no channel is left.
            for (index in listOf(1, 2)) switches()[index].performClick()
            compose.onNodeWithText("Kaydet").performClick()
            // idleMainLooper lets the toast post. The dialog must still be open afterwards.
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "Hata: En az bir bildirim kanalı seçin." }
            compose.onNodeWithText("Konum Bildirimleri", substring = true).assertExists()
        }
        // After the app has closed, the backend holds no location for this guest.
        assertEquals(0, get("api/v1/guest/locations", "X-Guest-Token" to "guest-notify")["data"]!!.jsonArray.size)
    }

    /** Saves the shown [place] in the place manager and opens its notification dialog. */
    private fun openNotifications(place: String, saved: Boolean) {
        compose.awaitSettled()
        compose.onNodeWithText("🔍").performClick()
        compose.awaitSettled()
        // An unsaved place is saved first, which shows its notification control in the off state.
        if (!saved) tap("$place konumunu kaydet")
        // Because the control's label differs by state, the wait also confirms whether the place
        // was saved.
        val control = if (saved) "🔔 Bildirimler Açık" else "🔕 Bildirimler Kapalı"
        compose.waitUntil(10_000) { count(control) > 0 }
        tap(control)
        compose.waitUntil(10_000) { count("Konum Bildirimleri") > 0 }
        compose.awaitSettled()
    }

    /** Turns web push, radar and the quota shield off and saves: the server's answer is told, and the card reads on. */
    private fun saveWithoutWebRadarAndShield(answer: String) {
        // Indices 1, 4 and 5 are web push, radar and the quota shield, all on by default, so one
        // click turns each of them off.
        for (index in listOf(1, 4, 5)) switches()[index].performClick()
        compose.onNodeWithText("Kaydet").performClick()
        // The save runs on the main thread: its answer comes as the main looper runs.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == answer }
        // The place's card must then read as notifications on.
        compose.waitUntil(10_000) { count("🔔 Bildirimler Açık") > 0 }
    }

    private fun assertSaved(notifications: JsonObject) {
        assertEquals("true", notifications["enabled"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["webpush"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["radar"]!!.jsonPrimitive.content)
        assertEquals("false", notifications["radar_quota_saver"]!!.jsonPrimitive.content)
        // Only Android is left as a channel, since the relay was off.
        assertEquals(listOf("android"), notifications["channels"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun aGuestsPlaceNotificationsAreSavedAndComeBackAfterARestart() {
        guest("guest-notify")
        launchApp().use {
            openNotifications("İstanbul", saved = false)
            saveWithoutWebRadarAndShield("İstanbul bildirim tercihleri sunucuyla eşitlendi.")
        }
        // The guest must have exactly one location, checked after the first launch has closed.
        val saved = get("api/v1/guest/locations", "X-Guest-Token" to "guest-notify")["data"]!!.jsonArray.single().jsonObject
        assertEquals("İstanbul", saved["name"]!!.jsonPrimitive.content)
        assertSaved(saved["notifications"]!!.jsonObject)
        launchApp().use {
            openNotifications("İstanbul", saved = true)
            // The first six switches come back as saved: place on, web off, Android on, relay off,
            // radar off, shield off.
            assertEquals(listOf(true, false, true, false, false, false), (0..5).map(::switchOn))
        }
    }

    @Test
    fun editingAThresholdLeavesTheGeneralTemplate() {
        guest("guest-notify")
        launchApp().use {
            openNotifications("İstanbul", saved = false)
            // Index 8 is the alerts switch, the last in the dialog's order.
            switches()[8].performClick()
            compose.onNodeWithText("Genel Şablon", substring = true).performClick()
            compose.waitUntil(10_000) { count("Genel Bildirim Şablonu Devrede") > 0 }
            // Changing one threshold away from the general template must make the saved mode
            // custom.
            field("Yağış olasılığı").performTextReplacement("70")
            compose.onNodeWithText("Kaydet").performClick()
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "İstanbul bildirim tercihleri sunucuyla eşitlendi." }
        }
        val saved = get("api/v1/guest/locations", "X-Guest-Token" to "guest-notify")["data"]!!.jsonArray.single().jsonObject
        assertEquals("custom", saved["notifications"]!!.jsonObject["mode"]!!.jsonPrimitive.content)
    }

    @Test
    fun anAccountsPlaceNotificationsAreSavedToItsOwnCopyOfThePlace() {
        signIn("demo-tablet-session")
        // The account already holds an Ankara location on the backend.
        launchApp(mapOf("place" to "Ankara")).use {
            openNotifications("Ankara", saved = false)
            saveWithoutWebRadarAndShield("Ankara bildirim tercihleri güncellendi.")
        }
        val places = get("api/v1/account/locations", "Authorization" to "Bearer demo-tablet-session")["data"]!!.jsonArray
        val ankara = places.map { it.jsonObject }.filter { it["name"]!!.jsonPrimitive.content == "Ankara" }
        // A single Ankara carrying the account's existing id shows that the save updated that copy
        // rather than adding a new one.
        assertEquals("loc-demo-ankara", ankara.single()["id"]!!.jsonPrimitive.content)
        assertSaved(ankara.single()["notifications"]!!.jsonObject)
    }

    /** Opens the relay form from the account: its saved settings are loaded into it. */
    private fun openRelay() {
        compose.awaitSettled()
        tap("Hesabım")
        compose.waitUntil(30_000) { count("Bildirim kanalı") > 0 }
        tap("Bildirim kanalı")
        // The key field's label marks a key as already stored, which shows that the saved settings
        // were loaded into the form.
        compose.waitUntil(30_000) { count("RelayNox bildirimleri") > 0 && count("Kullanıcı anahtarı (kayıtlı)") > 0 }
    }

    /**
     * Finds an editable node whose label or text contains the given label.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))

    private fun relay() = get("api/v1/account/relay", "Authorization" to "Bearer demo-tablet-session")["data"]!!.jsonObject

    @Test
    fun relayKeysPriorityAndSoundAreSavedAndATestShowsTheStandInsAnswer() {
        signIn("demo-tablet-session")
        launchApp().use {
            openRelay()
            field("Ses adı").performTextReplacement("siren")
            field("Tekrar aralığı").performTextReplacement("120")
            field("Kullanıcı anahtarı").performTextInput("uYeniAnahtar")
            // The priority is chosen by tapping the option labelled 2.
            compose.onNodeWithText("2").performClick()
            tap("Ayarları kaydet")
            compose.waitUntil(30_000) { count("RelayNox ayarları kaydedildi.") > 0 }
            val saved = relay()
            // Expects priority 2, sound siren, retry 120 and a stored user key, all read as
            // strings from the JSON.
            assertEquals(listOf("2", "siren", "120", "true"), listOf("priority", "sound", "retry", "has_user_key").map { saved[it]!!.jsonPrimitive.content })
            tap("Kaydedilen ayarlarla test gönder")
            compose.waitUntil(30_000) { count("RelayNox test bildirimini kabul etti.") > 0 }
        }
    }

    @Test
    fun aRelayTurnedOffIsRefusedATestAndOutOfRangeSettingsAreNotSaved() {
        signIn("demo-tablet-session")
        launchApp().use {
            openRelay()
            // A retry under 30 seconds: the stand-in refuses the save and keeps the saved settings.
            field("Tekrar aralığı").performTextReplacement("5")
            tap("Ayarları kaydet")
            compose.waitUntil(30_000) { count("Anahtarları, kanal durumunu ve yönetici iznini kontrol edin.") > 0 }
            // The backend keeps the earlier retry value of 60.
            assertEquals("60", relay()["retry"]!!.jsonPrimitive.content)
            field("Tekrar aralığı").performTextReplacement("60")
            // Switch 0 on this form sets the enabled flag, which is checked as false below.
            switches()[0].performClick()
            tap("Ayarları kaydet")
            compose.waitUntil(30_000) { count("RelayNox ayarları kaydedildi.") > 0 }
            assertEquals("false", relay()["enabled"]!!.jsonPrimitive.content)
            tap("Kaydedilen ayarlarla test gönder")
            // With the relay off, a test send is refused with the same message as the refused
            // save.
            compose.waitUntil(30_000) { count("Anahtarları, kanal durumunu ve yönetici iznini kontrol edin.") > 0 }
        }
    }
}
