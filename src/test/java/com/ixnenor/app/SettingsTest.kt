package com.ixnenor.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.datastore.preferences.core.edit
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
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // The store is one per process, so each test starts and ends with it empty.
    @Before
    @After
    fun clearStore() {
        runBlocking { context.displayDataStore.edit { it.clear() } }
    }

    private fun stored() = runBlocking { DataStoreHolder(context).data.first() }

    private fun store(settings: DisplayPreferences) = runBlocking { DataStoreHolder(context).collectLocationFlow(settings) }

    @Test
    fun everySettingIsStoredAndReadBack() {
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
            context.displayDataStore.edit {
                it[FormComponents.themeModeKey] = "AMOLED"
                it[FormComponents.textScaleKey] = "HUGE"
            }
        }
        val settings = stored()
        assertEquals(ThemeMode.DARK, settings.themeMode)
        assertTrue(settings.amoled)
        assertEquals(TextScale.STANDARD, settings.textScale)
        assertTrue(!settings.setupCompleted)
    }

    @Test
    fun unitChipsSetTheirUnitAndKeepTheRest() {
        val start = DisplayPreferences(showTempDecimals = false)
        val results = (0..9).map { kind ->
            var result: DisplayPreferences? = null
            NavigationAction(kind, { it: Any? -> result = it as DisplayPreferences }, start).invoke()
            result!!
        }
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
            repository.updateSelectedPlace(istanbul)
            repository.fetchPlaceWeather(istanbul, null)
        }
        // Only the rain-chance rule is on; İstanbul's next hours reach 40 % but never 100 %.
        val rainOnly = DisplayPreferences(
            alertPrecipThreshold = 1000.0, alertWindEnabled = false, alertFrostEnabled = false, alertStormEnabled = false,
        )
        fun check(settings: DisplayPreferences): Int {
            store(settings)
            runBlocking(Dispatchers.IO) { SmartNotificationEngine.runCheck(context) }
            return notifications.allNotifications.size
        }
        assertEquals(0, check(rainOnly.copy(alertRainThreshold = 100)))
        val hour = LocalTime.now().hour
        assertEquals(0, check(rainOnly.copy(dndEnabled = true, dndStartHour = (hour + 23) % 24, dndEndHour = (hour + 1) % 24)))
        assertEquals(1, check(rainOnly))
    }

    @Test
    fun testNotificationPostsOnTheAlertsChannelAndSystemSettingsOpenForTheApp() {
        NotificationActions(context, 2)()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("alerts", posted.channelId)
        NotificationActions(context, 5)()
        val intent: Intent = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(context.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
