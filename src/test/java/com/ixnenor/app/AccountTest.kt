/*
 * Covers sign-in, the session list, logout and the admin screen through the UI, and the
 * access-code screen after the backend restarts with guest access off. Each outcome is checked on
 * two sides: what SessionTokenStore holds on the device, and whether the backend still accepts
 * that token, which statusOf reads.
 */
package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.apiStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Matches by substring, so a fragment of a longer line is enough.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun scrollTo(text: String) = compose.waitUntil(15_000) {
        // performScrollToNode throws while no matching node exists, so the wait retries the scroll
        // until the content has loaded.
        runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    private fun click(text: String) {
        // Scrolls first only when no node with this text is in the tree yet, as happens for list
        // items that have not been composed.
        if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))
        // A button is off while the screen still loads.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Clicks the first enabled match, then waits for idle so the click's recomposition
        // finishes.
        compose.onAllNodes(hasText(text) and isEnabled()).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Clicks [text] in the open dialog; the screen behind it may show the same word. */
    private fun confirm(text: String) {
        val button = hasText(text) and hasAnyAncestor(isDialog()) and isEnabled()
        compose.waitUntil(15_000) { compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        // onNode needs exactly one match, so a second enabled dialog button with this text would
        // fail the click.
        compose.onNode(button).performClick()
        compose.waitForIdle()
    }

    private fun openAccount() {
        compose.awaitSettled()
        click("Hesabım")
        waitFor("Geri")
    }

    private fun logIn(user: String, password: String) {
        // Fields are found by their label text. performTextInput appends to whatever the field
        // already holds.
        compose.onNode(hasSetTextAction() and hasText("E-posta")).performTextInput(user)
        compose.onNode(hasSetTextAction() and hasText("Şifre")).performTextInput(password)
        click("Giriş Yap")
    }

    private fun statusOf(token: String): Int? = runBlocking {
        // Returns null when the token still works. A failed call gives its status instead, such as
        // 401 once the session has ended.
        runCatching { AccountApiFactory.create().me("Bearer $token") }.exceptionOrNull()?.apiStatus()
    }

    @Test
    fun loginShowsTheProfileAndSessionsAndLogoutEndsTheSession() {
        launchApp(mapOf("place" to "Ankara")).use {
            openAccount()
            logIn("ayse", "yanlis")
            waitFor("Giriş bilgileri geçersiz veya oturum süresi doldu.")
            // Uses replacement rather than input, because input would append to the wrong password
            // already typed.
            compose.onNode(hasSetTextAction() and hasText("Şifre")).performTextReplacement("ayse123")
            click("Giriş Yap")
            waitFor("IxneNor · Oturum açık")
            waitFor("Bu cihaz")
            compose.onAllNodesWithText("ayse").onFirst().assertExists()
            compose.onAllNodesWithText("Yönetim").fetchSemanticsNodes().let { assertEquals(0, it.size) }
        }
        val token = SessionTokenStore(context).loadToken()
        assertNotNull(token)
        // Checked after the scenario closes: the saved token is still accepted by the backend.
        assertNull(statusOf(token!!))
        // The session lasts across a restart: the account opens on the profile.
        SessionTokenStore.cachedToken = null
        // Dropping the per-process token cache makes this launch read the token from storage, so
        // opening on the profile shows the token was persisted.
        launchApp(mapOf("place" to "Ankara")).use {
            openAccount()
            waitFor("IxneNor · Oturum açık")
            click("Bu cihazdan çıkış yap")
            waitFor("Bu cihazdan çıkış yapılsın mı?")
            confirm("Çıkış yap")
            waitFor("E-posta")
        }
        assertNull(SessionTokenStore(context).loadToken())
        // Logout ends the session on the backend too, not only on the device.
        assertEquals(401, statusOf(token))
    }

    @Test
    fun anotherDevicesSessionAndThenAllSessionsEnd() {
        launchApp(mapOf("place" to "Ankara")).use {
            openAccount()
            logIn("demo", "demo123")
            scrollTo("Galaxy Tab S9")
            // click takes the first enabled match. The confirmation text, which names the device
            // scrolled to, shows which row's button was pressed.
            click("Çıkış yap")
            waitFor("Galaxy Tab S9 cihazının hesap erişimi sonlandırılacak.")
            confirm("Çıkış yap")
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Galaxy Tab S9").fetchSemanticsNodes().isEmpty() }
            // That device's token, the same one AccountPlacesTest signs in with, is now refused,
            // while this device's own token still works.
            assertEquals(401, statusOf("demo-tablet-session"))
            val token = SessionTokenStore(context).loadToken()!!
            assertNull(statusOf(token))
            click("Tüm oturumları kapat")
            click("Tamam")
            waitFor("E-posta")
            // Ending all sessions clears this device's stored token as well.
            assertNull(SessionTokenStore(context).loadToken())
            assertEquals(401, statusOf(token))
        }
    }

    @Test
    fun closedGuestAccessAsksForACodeThatOpensTheForecast() {
        // The edit turns off one flag in the copied capabilities file, and the restarted backend
        // serves that copy from then on.
        backend.restartWith { it.replace("\"guest_access_enabled\": true", "\"guest_access_enabled\": false") }
        launchApp(mapOf("place" to "Ankara")).use {
            waitFor("Erişim Kodu Doğrulama")
            compose.onNode(hasSetTextAction() and hasText("Erişim Kodu (WN-XXXXXX)")).performTextInput("YANLIS")
            click("Kodu Doğrula ve Başla")
            waitFor("Girilen erişim kodu veya bilgiler geçersiz.")
            // onNode with only the set-text matcher needs this screen to hold a single text field.
            // The code that gets accepted is typed with a leading space.
            compose.onNode(hasSetTextAction()).performTextReplacement(" ixne-2026")
            click("Kodu Doğrula ve Başla")
            // A fragment of the forecast's text shows that the code opened the forecast.
            waitFor("Hissedilen ")
        }
    }

    @Test
    fun adminRowOpensTheServersStatusAndTheCacheReset() {
        launchApp(mapOf("place" to "Ankara")).use {
            openAccount()
            logIn("demo", "demo123")
            waitFor("IxneNor · Oturum açık")
            click("Yönetim")
            // Each value comes from the backend's seed data. Scrolling to it also waits until it
            // has loaded.
            scrollTo("Skyvane Sunucu: v1.3.7 (Derleme 137)")
            scrollTo("Bugünkü Kullanım: 60 / 10000")
            scrollTo("Kullanıcı: 2 · Misafir: 1")
            scrollTo("Galaxy Tab S9")
            scrollTo("Toplam Girdi")
            click("🗑️ Tüm Önbelleği Sıfırla")
            click("Evet, Temizle")
            scrollTo("Önbellek başarıyla sıfırlandı.")
        }
        // The request log holds exactly one cache-clear call, so the confirmed reset is sent once.
        assertEquals(1, backend.backend.requests.count { it == "POST api/v1/admin/cache/clear" })
    }
}
