/*
 * Checks the settings screen, the first-run setup, the glossary and the store of display
 * preferences under Robolectric. The UI tests launch the app, change choices on screen and read
 * the store back with stored(). Each choice waits for its own write, so later choices do not race
 * earlier ones. The store tests write DisplayPreferences through DataStoreHolder and compare what
 * comes back, or write raw keys to see how unknown names are read. Other tests call the handlers
 * directly: NavigationAction for the unit chips, SmartNotificationEngine for the start check with
 * its threshold and quiet hours, and NotificationActions for the system settings intent.
 */
package com.ixnenor.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.weather.WeatherRepository2
import app.weather.ui.DataStoreHolder
import app.weather.ui.DisplayPreferences
import app.weather.ui.FormComponents
import app.weather.ui.NavigationAction
import app.weather.ui.NotificationActions
import app.weather.ui.TextScale
import app.weather.ui.ThemeMode
import app.weather.ui.collectLocationFlow
import app.weather.ui.displayDataStore
import com.ixnenor.shared.Place
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads the current preferences once, since first() stops collecting after one value.
     */
    private fun stored() = runBlocking { DataStoreHolder(context).data.first() }

    /**
     * runBlocking makes the write of [settings] finish before the caller continues.
     */
    private fun store(settings: DisplayPreferences) = runBlocking { DataStoreHolder(context).collectLocationFlow(settings) }

    private fun scrollToAndClick(text: String) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /** Picks a setting's choice and waits until the store holds it. */
    private fun choose(text: String) {
        // Takes a snapshot and then waits until the stored value differs, since the write happens
        // asynchronously; clicking a choice that is already selected never changes the store, so
        // waitUntil throws after 30 s.
        val before = stored()
        scrollToAndClick(text)
        compose.waitUntil(30_000) { stored() != before }
        compose.waitForIdle()
    }

    // Native graphics measure text by its size.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun settingsOpenFromTheTabBarAndEachChoiceTakesEffectAndLasts() {
        // The shadow records every notification posted during the test.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The title's measured height stands for the text scale, and it only reflects the scale
        // with native graphics.
        fun titleHeight() = compose.onNodeWithText("📍 Ankara").fetchSemanticsNode().size.height
        var standardHeight = 0
        launchApp(mapOf("place" to "Ankara")).use {
            compose.awaitSettled()
            // Measured before any choice is made, at the standard scale.
            standardHeight = titleHeight()
            compose.onNodeWithText("Ayarlar").performClick()
            for (choice in listOf("Koyu", "Büyük", "°F Fahrenhayt", "m/s", "DWD ICON Seamless")) choose(choice)
            scrollToAndClick("🔔 Test bildirimi gönder")
            // single() also shows that no other notification was posted.
            assertEquals("alerts", notifications.allNotifications.single().channelId)
            scrollToAndClick("✓ Tamam (Tahmine Dön)")
            compose.awaitSettled()
            compose.onNodeWithText("Rüzgâr").assertExists()
            // The wind label and a value in m/s show that the unit choice took effect.
            compose.onAllNodesWithText("3 m/s", substring = true).onFirst().assertExists()
        }
        // After a restart: the same units, the larger text, and ICON's forecast, asked for by name.
        launchApp(mapOf("place" to "Ankara")).use {
            compose.awaitSettled()
            compose.onAllNodesWithText("°F", substring = true).onFirst().assertExists()
            // The title is taller than the height measured before the larger scale was chosen.
            assertTrue(titleHeight() > standardHeight)
            // The model choice shows in the cache key, which holds Ankara's coordinates to five
            // decimals and "icon_seamless".
            val iconForecast = runBlocking(Dispatchers.IO) { WeatherRepository2(context).cache.findCachedEntry("forecast:39.93340:32.85970:icon_seamless") }
            assertTrue(iconForecast != null)
        }
        // Checked after both launches: the dark theme is still in the store after the restart.
        assertEquals(ThemeMode.DARK, stored().themeMode)
    }

    @Test
    fun glossaryOpensFromTheSettingsSourcesAndATermShowsItsScale() {
        launchApp().use {
            compose.awaitSettled()
            compose.onNodeWithText("Ayarlar").performClick()
            scrollToAndClick("Veri kaynakları ve lisansları görüntüle")
            compose.onNodeWithText("📖 Meteoroloji Sözlüğü").assertExists()
            compose.onNodeWithText("Terim veya ölçüm ara...").performTextInput("rüzgâr hamlesi")
            // The card's second icon is its toggle.
            compose.onAllNodesWithText("💥", useUnmergedTree = true)[1].performClick()
            // The scale entry appears only once the card's toggle has expanded it.
            compose.onNodeWithText("Yıkıcı hamle / Fırtına darbesi").assertExists()
            compose.onNodeWithText("🛡️ Kaynaklar").performClick()
            compose.onNodeWithText("Blitzortung TOA").assertExists()
        }
    }

    @Test
    fun aFreshInstallShowsTheSetupAndFinishingItStoresTheChoices() {
        // Marks setup as not done so the app starts as it would on a fresh install.
        setupDone(false)
        launchApp().use {
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Yazılar rahat okunuyor mu?").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Çok büyük").performClick()
            compose.onNodeWithText("✓ Tamam (Tahmine Dön)").performClick()
            // The store's write lands off the main thread; the setup leaves once it has.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Yazılar rahat okunuyor mu?").fetchSemanticsNodes().isEmpty() }
            compose.awaitSettled()
        }
        assertEquals(TextScale.EXTRA_LARGE, stored().textScale)
        assertTrue(stored().setupCompleted)
    }

    @Test
    fun everySettingIsStoredAndReadBack() {
        // Positional arguments fill every field, so any field the store drops or changes breaks
        // the equality.
        val chosen = DisplayPreferences(
            ThemeMode.LIGHT, true, TextScale.EXTRA_LARGE, true, true, true, true, "icon_seamless", 30, "f", false, "knots",
            "inch", "mmhg", false, false, "07:00", false, "21:00", true, 23, 6, false, 60, 10.0, false, 45, 70, false, -2.0,
            false, true, 38.0, false, false, false, "rainbow",
        )
        store(chosen)
        assertEquals(chosen, stored())
    }

    @Test
    fun storedThemeAndScaleNamesFallBackOrMapToDarkOnBlack() {
        runBlocking {
            // Writes names the enums do not have, "AMOLED" and "HUGE", straight to the raw keys.
            context.displayDataStore.edit {
                it[FormComponents.themeModeKey] = "AMOLED"
                it[FormComponents.textScaleKey] = "HUGE"
            }
        }
        val settings = stored()
        // "AMOLED" reads back as DARK with the amoled flag set, and the unknown scale falls back
        // to STANDARD.
        assertEquals(ThemeMode.DARK, settings.themeMode)
        assertTrue(settings.amoled)
        assertEquals(TextScale.STANDARD, settings.textScale)
    }

    @Test
    fun unitChipsSetTheirUnitAndKeepTheRest() {
        // Starting with decimals off lets the test see that no chip turns them on.
        val start = DisplayPreferences(showTempDecimals = false)
        // Kinds 0 to 9 are the ten unit chips; each result is whatever its handler passes to the
        // callback.
        val results = (0..9).map { kind ->
            var result: DisplayPreferences? = null
            // NavigationAction calls the callback with an updated copy of start.
            NavigationAction(kind, { it: Any? -> result = it as DisplayPreferences }, start).invoke()
            result!!
        }
        // Order of kinds: 0–1 temperature, 2–3 precipitation, 4–5 pressure, 6–9 wind.
        assertEquals(listOf("c", "f"), results.take(2).map { it.tempUnit })
        assertEquals(listOf("mm", "inch"), results.subList(2, 4).map { it.precipUnit })
        assertEquals(listOf("hpa", "mmhg"), results.subList(4, 6).map { it.pressureUnit })
        assertEquals(listOf("kmh", "ms", "knots", "mph"), results.drop(6).map { it.windUnit })
        assertTrue(results.none { it.showTempDecimals })
    }

    @Test
    fun theStartCheckFollowsTheStoredThresholdAndQuietHours() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val istanbul = Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul")
        runBlocking {
            val repository = WeatherRepository2(context)
            // The selected place and its forecast are stored first so that the check has hours to
            // judge.
            repository.updateSelectedPlace(istanbul)
            repository.fetchPlaceWeather(istanbul, null)
        }
        // Only the rain-chance rule is on; İstanbul's next hours reach 40 % but never 100 %.
        val rainOnly = DisplayPreferences(
            alertPrecipThreshold = 1000.0, alertWindEnabled = false, alertFrostEnabled = false, alertStormEnabled = false,
        )
        // Stores [settings], runs one check and returns the total number of notifications posted
        // so far, not only this check's.
        fun check(settings: DisplayPreferences): Int {
            store(settings)
            runBlocking(Dispatchers.IO) { SmartNotificationEngine.runCheck(context) }
            return notifications.allNotifications.size
        }
        // A 100 % threshold is never reached, so nothing posts.
        assertEquals(0, check(rainOnly.copy(alertRainThreshold = 100)))
        val hour = LocalTime.now().hour
        // Quiet hours run from one hour before now to one hour after, wrapping with % 24; e.g. at
        // hour 0 they run from 23 to 1, so the check stays silent.
        assertEquals(0, check(rainOnly.copy(dndEnabled = true, dndStartHour = (hour + 23) % 24, dndEndHour = (hour + 1) % 24)))
        // With rainOnly's stored threshold and no quiet hours, the check posts its first
        // notification, which makes the total 1.
        assertEquals(1, check(rainOnly))
    }

    @Test
    fun systemNotificationSettingsOpenForTheApp() {
        // Kind 5 of NotificationActions opens the system's notification settings for this app.
        NotificationActions(context, 5)()
        // The intent is started from the application context, so the Application's shadow records
        // it.
        val intent: Intent = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(context.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
