package com.ixnenor.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.weather.ui.WeatherViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Managing places (J4) from the place list tab. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private fun openPlaces() {
        compose.awaitSettled()
        compose.onNodeWithText("Konumlar").performClick()
        compose.waitForIdle()
    }

    private fun search(text: String) {
        val field = compose.onNodeWithText("Şehir veya yer ara")
        field.performTextClearance()
        field.performTextInput(text)
        compose.awaitSettled()
    }

    private fun tap(text: String) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
        compose.awaitSettled()
    }

    /** Waits until the saved places' names read [names], top to bottom. */
    private fun awaitSaved(vararg names: String) {
        compose.waitUntil(10_000) {
            val texts = compose.screenTexts()
            texts.drop(texts.indexOf("Kayıtlı konumlar") + 1).filter { it in listOf("İstanbul", "Ankara", "Başkent") } == names.toList()
        }
    }

    @Test
    fun searchListsTheBackendsMatchesAndShowsItsEmptyStates() {
        launchApp().use {
            openPlaces()
            search("ist")
            compose.onAllNodesWithText("İstanbul, Türkiye").onFirst().assertExists()
            search("ank")
            compose.onAllNodesWithText("Ankara, Türkiye").onFirst().assertExists()
            search("xyzq")
            compose.onNodeWithText("Konum bulunamadı.").assertExists()
            // A query under two letters clears the results without searching.
            search("a")
            compose.onNodeWithText("Ankara, Türkiye").assertDoesNotExist()
        }
    }

    @Test
    fun savedPlacesAreRenamedReorderedAndRemovedAndLastAcrossARestart() {
        launchApp().use { scenario ->
            openPlaces()
            tap("☆ Konumlarıma kaydet")
            awaitSaved("İstanbul")
            tap("Ankara")
            compose.onNodeWithText("Konumlar").performClick()
            compose.awaitSettled()
            tap("☆ Konumlarıma kaydet")
            awaitSaved("Ankara", "İstanbul")
            compose.onAllNodesWithText("↓").onFirst().performClick()
            awaitSaved("İstanbul", "Ankara")
            // The edit dialog's save, called directly: a text field in a dialog never lets
            // Robolectric's compose clock idle.
            scenario.onActivity { activity ->
                val viewModel = ViewModelProvider(activity)[WeatherViewModel::class.java]
                viewModel.editPlace(viewModel.uiState.value.locations[1], "Başkent", "🏠")
            }
            awaitSaved("İstanbul", "Başkent")
        }
        // A new start reads the saved places back from the cache.
        launchApp().use {
            openPlaces()
            awaitSaved("İstanbul", "Başkent")
            compose.onAllNodesWithText("🏠").onFirst().assertExists()
            compose.onAllNodesWithText("🗑️ Sil").onFirst().performClick()
            awaitSaved("Başkent")
        }
    }

    @Test
    fun deviceLocationBecomesANamedPlace() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        launchApp().use {
            openPlaces()
            tap("📍 Cihaz konumumu kullan")
            val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 39.92
                longitude = 32.85
                time = System.currentTimeMillis()
            }
            shadowOf(manager).simulateLocation(fix)
            compose.awaitSettled()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("📍 Ankara").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
