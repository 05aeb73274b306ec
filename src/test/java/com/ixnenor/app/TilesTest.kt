/*
 * Opens the app at İstanbul with the backend rule active, lets it settle and closes it. It then
 * asks for both tiles through TileHost.requestTiles and compares the quoted texts of each layout
 * with İstanbul's forecast.
 */
package com.ixnenor.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wear OS tiles (J22), asked by the tile host for the place the app showed last. */
@RunWith(RobolectricTestRunner::class)
class TilesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun bothTilesShowThePlacesForecast() {
        launchApp(mapOf("place" to "İstanbul")).use { compose.awaitSettled() }
        val texts = TileHost.requestTiles().mapValues { (_, layout) ->
            Regex("Text \"(.*)\"").findAll(layout).map { it.groupValues[1] }.toList()
        }
        assertEquals(listOf("📍 İstanbul", "☁️ 12,8°", "Kapalı", "▲ 13°  ▼ 9°"), texts["WeatherTileService"])
        val precipitation = texts.getValue("PrecipitationTileService")
        assertEquals(listOf("📍 İstanbul", "🌧️ %77"), precipitation.take(2))
        // The next four hours: time, chance and amount.
        assertEquals(4, precipitation.drop(2).size)
        // A row reads like 14:00  %35  0,4 mm: two spaces between fields and a comma as decimal
        // mark.
        assertTrue(precipitation.drop(2).all { it.matches(Regex("\\d\\d:00  %\\d+  \\d+,\\d mm")) })
    }
}
