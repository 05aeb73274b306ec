/*
 * Drives the app's Compose UI under Robolectric to check how places are managed: searching,
 * saving, reordering, renaming and removing them, the tab bar's place menu, the device location,
 * and bringing back the last place at start-up. Each test starts the app with launchApp and closes
 * it through use. It then works through small helpers that click, type and wait on the Turkish
 * texts shown on screen. All helpers share the one compose rule. awaitSaved reads the saved-places
 * section of the screen, so any check on the saved list needs the place manager to be open first.
 */
package com.ixnenor.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Managing places (J4): the place manager over the forecast, and the place menu of the tab bar. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    /**
     * createEmptyComposeRule hosts no content of its own and attaches to the activity that
     * launchApp starts, so every test launches the app before it touches compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test gets the backend this rule provides; the search results such as "İstanbul,
     * Türkiye" and the forecasts the tests wait for come from it.
     */
    @get:Rule
    val backend = BackendRule()

    /** Opens the place manager from the forecast's search control. */
    private fun openPlaces() {
        // Waiting before the click lets the forecast screen finish composing so the search control
        // can be found; the wait after it lets the manager open before callers look for its field.
        compose.awaitSettled()
        compose.onNodeWithText("🔍").performClick()
        compose.awaitSettled()
    }

    private fun search(text: String) {
        val field = compose.onNodeWithText("Şehir veya yer ara")
        // Clearing first makes each call replace the previous query instead of appending to it, so
        // search("a") after "ank" really leaves one letter.
        field.performTextClearance()
        field.performTextInput(text)
        compose.awaitSettled()
        // The "Aranıyor…" label can outlast the idle UI because the query goes to the backend;
        // waiting up to 30 s for it to vanish means the results or the empty state are final when
        // the caller asserts.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Aranıyor…").fetchSemanticsNodes().isEmpty() }
    }

    private fun tap(text: String) {
        // Scrolls the first scrollable container until a node containing [text] is composed, since
        // lazy rows off screen do not exist yet; matching is by substring, so "Ankara" also finds
        // "Ankara, Türkiye".
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))
        // onFirst takes the topmost match when the text appears more than once, for example a name
        // shown both in a result and elsewhere.
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.awaitSettled()
    }

    /** Waits until the saved places' names read [names], top to bottom. */
    private fun awaitSaved(vararg names: String) {
        // Polls the whole screen's texts rather than one node, so the check passes only once the
        // list has recomposed into the expected order.
        compose.waitUntil(30_000) {
            val texts = compose.screenTexts()
            // Keeps the texts between the "Kayıtlı konumlarım" and "Hızlı şehirler" headings and
            // filters them to the three names the tests use; e.g. [Kayıtlı konumlarım, Ankara, ↓
            // Aşağı, İstanbul, Hızlı şehirler, Bursa] yields [Ankara, İstanbul]. Without the first
            // heading, indexOf gives -1 and drop(0) starts from the top.
            texts.drop(texts.indexOf("Kayıtlı konumlarım") + 1).takeWhile { it != "Hızlı şehirler" }
                .filter { it in listOf("İstanbul", "Ankara", "Başkent") } == names.toList()
        }
    }

    @Test
    fun searchListsTheBackendsMatchesAndShowsItsEmptyStates() {
        // Saving İstanbul before searching lets the "ist" query show that an already saved place
        // is still listed as a result.
        launchApp().use {
            openPlaces()
            // A saved place is listed among the results too.
            tap("İstanbul konumunu kaydet")
            awaitSaved("İstanbul")
            search("ist")
            compose.onAllNodesWithText("İstanbul, Türkiye").onFirst().assertExists()
            // A query that matches nothing shows the empty-state text instead of an empty list.
            search("xyzq")
            compose.onNodeWithText("Konum bulunamadı.").assertExists()
            // A query under two letters clears the results without searching.
            search("ank")
            compose.onAllNodesWithText("Ankara, Türkiye").onFirst().assertExists()
            search("a")
            compose.onNodeWithText("Ankara, Türkiye").assertDoesNotExist()
            // A picked result is shown and the manager closes.
            search("ank")
            tap("Ankara, Türkiye")
            // The search field being gone shows the manager closed after the pick.
            compose.onNodeWithText("Şehir veya yer ara").assertDoesNotExist()
            compose.onAllNodesWithText("Ankara", substring = true).onFirst().assertExists()
        }
    }

    /** Opens the edit dialog of the saved place [place] from its menu, enters [name] and [icon] and closes it with [button]. */
    private fun editPlace(place: String, name: String, icon: String, button: String) {
        // Each saved place's menu button carries the place name as its content description;
        // performScrollTo brings it into view before the click.
        compose.onNodeWithContentDescription(place).performScrollTo().performClick()
        compose.onNodeWithText("Adı düzenle").performClick()
        compose.awaitSettled()
        // The name field is found by its placeholder "Yeni Adı Girin"; clearing it and then typing
        // replaces the current name.
        compose.onNodeWithText("Yeni Adı Girin").performTextClearance()
        compose.onNodeWithText("Yeni Adı Girin").performTextInput(name)
        // The icon choices sit in their own scrollable row, so the container that holds [icon] is
        // scrolled, not the page.
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(icon))).performScrollToNode(hasText(icon))
        compose.onNodeWithText(icon).performClick()
        // [button] decides the outcome: "İptal" dismisses without storing, and "Kaydet" stores
        // both the name and the icon.
        compose.onNodeWithText(button).performClick()
        compose.awaitSettled()
    }

    @Test
    fun savedPlacesAreRenamedReorderedAndRemovedAndLastAcrossARestart() {
        launchApp().use {
            openPlaces()
            // Before anything is saved, the manager shows its empty-state text.
            compose.onNodeWithText("Henüz kayıtlı konum yok.").assertExists()
            tap("İstanbul konumunu kaydet")
            awaitSaved("İstanbul")
            // Tapping Ankara shows it and closes the manager, as a picked place does, so the
            // manager is opened again to save Ankara.
            tap("Ankara")
            openPlaces()
            tap("Ankara konumunu kaydet")
            // The newly saved Ankara is listed above İstanbul, which was saved earlier.
            awaitSaved("Ankara", "İstanbul")
            // The first "↓ Aşağı" belongs to the top entry, Ankara, and moves it below İstanbul.
            compose.onAllNodesWithText("↓ Aşağı").onFirst().performClick()
            awaitSaved("İstanbul", "Ankara")
            // The edit dialog: "İptal" keeps the name, "Kaydet" stores the new name and icon.
            editPlace("Ankara", "Başkent", "🌲", "İptal")
            awaitSaved("İstanbul", "Ankara")
            editPlace("Ankara", "Başkent", "🌲", "Kaydet")
            awaitSaved("İstanbul", "Başkent")
        }
        // A new start reads the saved places back and shows the place selected last.
        launchApp().use {
            openPlaces()
            awaitSaved("İstanbul", "Başkent")
            // The 🌲 icon chosen in the dialog comes back with the renamed place.
            compose.onAllNodesWithText("🌲").onFirst().assertExists()
            compose.onNodeWithContentDescription("İstanbul").performClick()
            // "Sil" in İstanbul's menu removes it, which leaves only Başkent.
            compose.onNodeWithText("Sil").performClick()
            awaitSaved("Başkent")
        }
    }

    @Test
    fun theLastSelectedPlaceOpensAgainAtTheStart() {
        // Ankara and its forecast ("Açık"): the selection is stored as its forecast loads.
        val ankaraShown = { compose.waitUntil(30_000) { compose.screenTexts().let { texts -> texts.any { "Ankara" in it } && "Açık" in texts } } }
        // The first launch is given Ankara as its place and the second gets none, so seeing Ankara
        // and its forecast again shows that the stored selection was used.
        launchApp(mapOf("place" to "Ankara")).use { ankaraShown() }
        launchApp().use { ankaraShown() }
    }

    @Test
    fun thePlaceMenuPicksASavedPlace() {
        launchApp().use {
            openPlaces()
            // İstanbul is saved and then Ankara becomes the shown place, so the menu has a saved
            // place that differs from the current one.
            tap("İstanbul konumunu kaydet")
            tap("Ankara")
            compose.onNodeWithText("Konumlar").performClick()
            compose.onNodeWithText("Konum seç").assertExists()
            // Filtering with "ist" leaves no entry that reads exactly "Ankara".
            compose.onNodeWithText("Kayıtlı yerlerde ara").performTextInput("ist")
            compose.onNodeWithText("Ankara").assertDoesNotExist()
            // Picking İstanbul closes the menu ("Konum seç" goes) and makes İstanbul the shown
            // place.
            compose.onNodeWithText("İstanbul").performClick()
            compose.awaitSettled()
            compose.onNodeWithText("Konum seç").assertDoesNotExist()
            compose.onAllNodesWithText("İstanbul", substring = true).onFirst().assertExists()
        }
    }

    @Test
    fun deviceLocationAsksForThePermissionAndQuickCitiesBecomeTheShownPlace() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is enabled on the shadow LocationManager before launch, so a
        // location request can receive the fix simulated later.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        launchApp().use { scenario ->
            openPlaces()
            // Refused: the permission's handler says why nothing was taken.
            tap("Cihaz konumumu kullan")
            // Robolectric does not answer permission requests, so the test reads the last request
            // and delivers a denial for every permission in it, as a refusing user would.
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
            }
            compose.awaitSettled()
            compose.onNodeWithText("Konum izni verilmedi", substring = true).assertExists()
            // Granted: the device's place is found, named and shown.
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            tap("Cihaz konumumu kullan")
            // A network fix near Ankara, stamped with the current time.
            val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 39.92
                longitude = 32.85
                time = System.currentTimeMillis()
            }
            shadowOf(manager).simulateLocation(fix)
            compose.awaitSettled()
            // Naming the fix is asynchronous, so the test waits until the title reads "📍 Ankara".
            compose.waitUntil(30_000) { compose.onAllNodesWithText("📍 Ankara").fetchSemanticsNodes().isNotEmpty() }
            openPlaces()
            // Picking the quick city Bursa then replaces the device's place as the shown one.
            tap("Bursa")
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Bursa", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
