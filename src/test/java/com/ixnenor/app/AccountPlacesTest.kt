/*
 * Drives the account's place list through the UI and checks each change on two sides: the
 * on-screen rows, and the backend's place list read with the same session token. JUnit rules wrap
 * the @Before methods, so BackendRule has already started the backend and cleared the cached token
 * before signIn stores the session. Device places are seeded through WeatherRepository2 and queued
 * edits through LocationSyncRepository, so these tests mix taps with direct repository and API
 * calls.
 */
package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.sync.LocationSyncRepository
import app.sync.SessionTokenStore
import app.weather.WeatherRepository2
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.LocationWrite
import com.ixnenor.shared.Place
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account places (J15): a signed-in user's places, synced both ways from the account screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountPlacesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Must carry the same token that signIn saves, so that API reads and writes here act on the
     * signed-in account.
     */
    private val auth = "Bearer demo-tablet-session"
    /**
     * This is a getter, so each use builds a new client.
     */
    private val api get() = AccountApiFactory.create()

    @Before
    fun signIn() = SessionTokenStore(context).saveToken("demo-tablet-session")

    @After
    fun signOut() = SessionTokenStore(context).clear()

    /** The stand-in's live places of the demo user, in their order. */
    private fun serverPlaces() = runBlocking { api.locations(auth).data }.filter { it.deletedAt == null }.sortedBy { it.position }.map { it.name }

    private fun tap(text: String, index: Int = 0) {
        // index chooses among all nodes with exactly this text in tree order, so tap("Sil", 2)
        // presses the third such button.
        compose.onAllNodesWithText(text)[index].performClick()
        compose.awaitSettled()
    }

    /** Waits until the account's places read [names] on screen, top to bottom. */
    private fun awaitRows(vararg names: String) = compose.waitUntil(15_000) {
        // Rows are texts that start with one of three icons and a space. Only the first space is
        // cut, so "🏢 Ankara Merkez" reads "Ankara Merkez". The whole ordered list must match, so a
        // missing, extra or misplaced row keeps the wait going until it times out.
        compose.screenTexts().filter { it.startsWith("🏠 ") || it.startsWith("🏢 ") || it.startsWith("📍 ") }.map { it.substringAfter(' ') } == names.toList()
    }

    @Test
    fun placesGoUpAndComeDownWithRenamesMovesAndDeletes() {
        // Seeds this device with a selected place and a saved one before the app starts. The
        // account itself already holds İstanbul and Ankara.
        runBlocking {
            WeatherRepository2(context).run {
                updateSelectedPlace(Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul"))
                savePlace(Place("Bursa", 40.1885, 29.061, "Europe/Istanbul"))
            }
        }
        launchApp().use {
            openAccountPlaces()
            awaitRows("İstanbul", "Ankara")

            // This device's saved place goes up to the account.
            tap("Cihazdaki konumları ekle")
            // Only Bursa is added, because Ankara is already on the account.
            awaitRows("İstanbul", "Ankara", "Bursa")
            // serverPlaces drops places that carry deletedAt and orders the rest by position. For
            // example, positions 2, 0 and 1 for Bursa, İstanbul and Ankara give İstanbul, Ankara,
            // Bursa.
            assertEquals(listOf("İstanbul", "Ankara", "Bursa"), serverPlaces())

            // Move and delete from the rows, a rename as the edit dialog's save queues it: each sent to the account.
            tap("↓ Aşağı", 0)
            // The first row's down button swaps it with the row below.
            awaitRows("Ankara", "İstanbul", "Bursa")
            tap("Sil", 2)
            awaitRows("Ankara", "İstanbul")
            // The rename is built from the account's own copy of Ankara, taken from the sync
            // state's server list.
            val ankara = runBlocking { LocationSyncRepository(context, 1).loadState() }.server.first { it.name == "Ankara" }
            runBlocking { LocationSyncRepository(context, 1).updateLocation(ankara, "Başkent", "🏢") }
            // A place added on another device comes down with the next sync.
            runBlocking { api.putLocation(auth, "loc-other-device", LocationWrite("Kadıköy", 40.9903, 29.0297, "Europe/Istanbul", 0, 5, "🏠")) }
            // One sync both sends the queued rename and fetches the other device's place.
            tap("Sunucu ile Eşitle")
            awaitRows("Başkent", "İstanbul", "Kadıköy")
            assertEquals(listOf("Başkent", "İstanbul", "Kadıköy"), serverPlaces())
            compose.onNodeWithText("Konumlar eşitlendi.").assertExists()
        }
    }

    /** Opens the account's places from the forecast's way to the account. */
    private fun openAccountPlaces() {
        compose.awaitSettled()
        // The account entry sits in the first scrollable container and may start out of view.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Hesabım"))
        tap("Hesabım")
        // The places entry only appears once the account screen has loaded.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Konumlar").fetchSemanticsNodes().isNotEmpty() }
        tap("Konumlar")
    }

    @Test
    fun aPlaceChangedOnAnotherDeviceMeanwhileIsAConflictUntilTheServersCopyIsTaken() {
        val repository = LocationSyncRepository(context, 1)
        // Syncing first gives the account's copy of Ankara together with its id and version.
        val ankara = runBlocking { repository.sync() }.server.first { it.name == "Ankara" }
        runBlocking {
            repository.updateLocation(ankara, "Başkent", "🏢")
            // This write uses the version the device last saw, so afterwards the account holds a
            // different Ankara from the one the queued rename was made against.
            api.putLocation(auth, ankara.id, LocationWrite("Ankara Merkez", ankara.latitude, ankara.longitude, ankara.timezone, ankara.version, ankara.position, ankara.icon))
        }
        launchApp().use {
            openAccountPlaces()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Bazı konumlar başka bir cihazda değişmiş.").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Başka cihazın kaydı otomatik olarak ezilmedi.").assertExists()
            // The rename stays queued rather than overwriting the account's copy.
            compose.onNodeWithText("Bekleyen değişiklik: 1").assertExists()
            assertEquals(listOf("İstanbul", "Ankara Merkez"), serverPlaces())
            tap("Sunucudaki sürümü kullan")
            awaitRows("İstanbul", "Ankara Merkez")
            // Taking the account's version drops the local rename, and nothing is sent.
            assertEquals(listOf("İstanbul", "Ankara Merkez"), serverPlaces())
        }
    }

    @Test
    fun aSessionEndedElsewhereAsksForANewLoginAndKeepsTheChangesOnTheDevice() {
        launchApp().use {
            openAccountPlaces()
            awaitRows("İstanbul", "Ankara")
            // Ends every session of this token on the backend while the screen stays open.
            runBlocking { api.logoutAll(auth) }
            tap("Sil", 1)
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Oturum süresi doldu. Yeniden giriş yapın.").fetchSemanticsNodes().isNotEmpty() }
            // The delete still applies on the device, and the count below shows it is kept queued
            // for a later sync.
            awaitRows("İstanbul")
            compose.onNodeWithText("Bekleyen değişiklik: 1").assertExists()
        }
    }
}
