package com.ixnenor.app

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forecast screen (J1), air quality (J2) and the nowcast with lightning (J3), from the start. */
@RunWith(RobolectricTestRunner::class)
class ForecastTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private fun scrollTo(text: String) {
        // The forecast list is the outermost scrolling node; the hour row sits inside it.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))
        compose.onAllNodesWithText(text, substring = true).onFirst().assertExists()
    }

    @Test
    fun forecastShowsCurrentHourlyAndDailyValuesOfTheChosenPlace() {
        launchApp(mapOf("place" to "Ankara")).use {
            compose.awaitSettled()
            compose.onNodeWithText("Hissedilen", substring = true).assertExists()
            // Ankara's data is clear and cold; İstanbul's is overcast.
            compose.onNodeWithText("Açık").assertExists()
            scrollTo(":00 · ")
            scrollTo("En yüksek / en düşük")
        }
        launchApp(mapOf("place" to "İstanbul")).use {
            compose.awaitSettled()
            compose.onNodeWithText("Kapalı").assertExists()
        }
    }

    @Test
    fun airQualityShowsTheEuropeanIndexBand() {
        launchApp(mapOf("place" to "İstanbul")).use {
            compose.awaitSettled()
            scrollTo("AQI 18 · Çok iyi")
        }
    }

    @Test
    fun nowcastAndLightningShowForThePlace() {
        launchApp(mapOf("place" to "İstanbul")).use {
            compose.awaitSettled()
            scrollTo("Yağış yaklaşıyor")
            scrollTo("3sa Yağış Riski: %85")
            scrollTo("yıldırım · en yakını")
        }
    }

    @Test
    fun offlineStartShowsTheCachedForecastWithTheOfflineNotice() {
        launchApp(mapOf("place" to "Ankara")).use { compose.awaitSettled() }
        backend.backend.stop()
        val ankara = """{"name":"Ankara","lat":39.9334,"lon":32.8597,"timezone":"Europe/Istanbul"}"""
        launchApp(mapOf("place" to ankara)).use {
            compose.awaitSettled()
            compose.onNodeWithText("Bağlantı kurulamadı; son indirilen tahmin gösteriliyor.").assertExists()
            compose.onNodeWithText("Açık").assertExists()
        }
    }

    @Test
    fun placeWithoutDataShowsTheErrorState() {
        launchApp(mapOf("place" to "Bursa")).use {
            compose.awaitSettled()
            compose.onNodeWithText("Tahmine ulaşılamadı. Bağlantınızı kontrol edin.").assertExists()
            compose.onNodeWithText("Tahmin yok.").assertExists()
        }
    }
}
