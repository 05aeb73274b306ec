/*
 * Drives the whole app under Robolectric with an empty Compose rule, against the backend that
 * BackendRule starts. Each test opens the app through launchApp with extras, which can be a place
 * name or a full place object, and closes it with use. Tests then either scroll the forecast list
 * to expected texts or count the backend's request log. The scrollTo helper retries until cards
 * that load separately appear. The offline test depends on the order of its steps: one launch
 * stores the forecast, the backend is stopped, and a second launch must then show the stored data.
 */
package com.ixnenor.app

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forecast view (J1), air quality (J2) and the nowcast with lightning (J3), from the start. */
@RunWith(RobolectricTestRunner::class)
class ForecastTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private fun scrollTo(text: String) {
        // The forecast list is the outermost scrolling node; the hour row sits inside it. A card
        // whose data loads on its own may come a little later.
        compose.waitUntil(30_000) { runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true)) }.isSuccess }
        compose.onAllNodesWithText(text, substring = true).onFirst().assertExists()
    }

    @Test
    fun forecastShowsTheCardsWithEachPlacesValues() {
        // Ankara's data is clear, cold and stable; İstanbul's is overcast, rainy and unstable.
        val places = mapOf(
            "Ankara" to listOf("Açık", "Hissedilen -2°C, dondurucu soğuk", "En yüksek 3,5°C · en düşük -6,8°C", "%88", "Çok düşük", "-2,8°C", "Açık ve soğuk"),
            "İstanbul" to listOf("Kapalı", "Hissedilen 9°C, soğuk: mont şart.", "En yüksek 13,3°C · en düşük 8,5°C", "%74", "Düşük", "8,8°C", "Yağış yaklaşıyor"),
        )
        // Each place gets its own launch, closed by use before the next one starts, so the second
        // place's screen starts fresh.
        for ((place, values) in places) {
            launchApp(mapOf("place" to place)).use {
                compose.awaitSettled()
                // The place is searched for by its name before it is shown.
                compose.waitUntil(30_000) { compose.onAllNodesWithText(values[0]).fetchSemanticsNodes().isNotEmpty() }
                // The current card's feels-like line must show before any scrolling.
                compose.onAllNodesWithText("Hissedilen ").onFirst().assertExists()
                // The first value, the sky label, was already awaited above. The section headings
                // and the remaining values are then reached one by one, with ":00 · " standing for
                // any hourly entry.
                for (text in listOf(":00 · ", "Tahmin Grafikleri", "Günlük Tahmin", "Giyim & Yaşam Rehberi", "Konvektif Risk", "Toprak Profili") + values.drop(1)) {
                    scrollTo(text)
                }
            }
        }
    }

    @Test
    fun pullingDownAsksForTheForecastAgain() {
        launchApp(mapOf("place" to "Ankara")).use {
            compose.awaitSettled()
            compose.waitUntil(30_000) { "Açık" in compose.screenTexts() }
            // The lambda recounts the request log on each call. Exactly one more weather request
            // must follow the swipe, and the clear-sky label must still be shown.
            val forecasts = { backend.backend.requests.count { it == "GET api/v1/weather" } }
            val before = forecasts()
            compose.onAllNodes(hasScrollToNodeAction())[0].performTouchInput { swipeDown() }
            compose.awaitSettled()
            compose.waitUntil(30_000) { forecasts() == before + 1 && "Açık" in compose.screenTexts() }
        }
    }

    @Test
    fun theForecastsControlsOpenTheHoursTheGlossaryAndTheMap() {
        launchApp(mapOf("place" to "Ankara")).use {
            compose.awaitSettled()
            // The day summary's chip shows the day's values.
            scrollTo("Detaylar")
            compose.onNodeWithText("Detaylar").performClick()
            scrollTo("Günün değerleri")
            // A day's tap shows the coming hours, column by column.
            scrollTo("Yarın")
            compose.onAllNodesWithText("Yarın").onFirst().performClick()
            scrollTo("⏱️ Saatlik Tahmin")
            // An info mark opens the glossary.
            scrollTo("Konvektif Risk")
            compose.onNodeWithText("Konvektif Risk & Fırtına İndeksi").performClick()
            compose.awaitSettled()
            compose.onNodeWithText("📖 Sözlük").assertExists()
            // The glossary is closed before the next scroll, which acts on the forecast list.
            compose.onNodeWithText("✕ Kapat").performClick()
            compose.awaitSettled()
            // The radar chip opens the map view.
            scrollTo("📡 Radar")
            compose.onNodeWithText("📡 Radar").performClick()
            compose.awaitSettled()
            // The convective card no longer existing shows that the forecast list has given way to
            // the map view.
            compose.onNodeWithText("Konvektif Risk", substring = true).assertDoesNotExist()
            compose.onAllNodesWithText("Radar", substring = true).onFirst().assertExists()
        }
    }

    @Test
    fun airQualityShowsTheEuropeanIndexBand() {
        launchApp(mapOf("place" to "İstanbul")).use {
            compose.awaitSettled()
            // The European index value and its band name must appear together in one text.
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
        // The first launch runs while the backend is up and stores Ankara's forecast.
        launchApp(mapOf("place" to "Ankara")).use { compose.awaitSettled() }
        backend.backend.stop()
        // With the backend stopped, no search by name can run, so this launch gets the place as a
        // full JSON object with its coordinates and zone.
        val ankara = """{"name":"Ankara","lat":39.9334,"lon":32.8597,"timezone":"Europe/Istanbul"}"""
        launchApp(mapOf("place" to ankara)).use {
            compose.awaitSettled()
            // The offline notice and the stored sky label must both be on screen at the same time.
            compose.waitUntil(30_000) { compose.screenTexts().containsAll(listOf("Bağlantı kurulamadı; son indirilen tahmin gösteriliyor.", "Açık")) }
        }
    }

    @Test
    fun placeWithoutDataShowsTheErrorState() {
        // The backend has no data for this place, so the error text and a retry button are
        // expected.
        launchApp(mapOf("place" to "Bursa")).use {
            compose.awaitSettled()
            compose.waitUntil(30_000) { "Tahmine ulaşılamadı. Bağlantınızı kontrol edin." in compose.screenTexts() }
            compose.onNodeWithText("Tekrar dene").assertExists()
        }
    }
}
