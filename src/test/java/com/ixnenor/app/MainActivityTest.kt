/*
 * Checks two things the main activity does when it starts. First, it must show the shell's tabs
 * and enqueue the periodic location sync exactly once in WorkManager. Second, a start that finds a
 * stored forecast for the selected place must post one alert on the alerts channel. The alert test
 * needs two launches in order: the first stores the forecast and the selection, and the second
 * makes the check.
 */
package com.ixnenor.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    @Test
    fun startShowsTheShellAndSchedulesTheSync() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The test WorkManager must be set up before launch, because the activity enqueues its
        // sync during start.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Tahmin").assertExists()
            compose.onNodeWithText("Radar").assertExists()
            val periodic = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ixnenor_location_sync").get()
            // A single ENQUEUED entry under the unique name means the periodic sync was enqueued
            // once and not replaced or doubled.
            assertEquals(listOf(WorkInfo.State.ENQUEUED), periodic.map { it.state })
        }
    }

    @Test
    fun startCheckPostsAnAlertForTheSelectedPlacesStoredForecast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The first start stores İstanbul's forecast and selection; its next hours cross the
        // default rain threshold (40 %).
        launchApp().use { compose.awaitSettled() }
        launchApp().use {
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            compose.waitUntil(30_000) { notifications.allNotifications.isNotEmpty() }
            // The shadow manager keeps the notifications from both starts, so single() requires
            // that exactly one was posted in total.
            val alert = notifications.allNotifications.single()
            assertEquals("alerts", alert.channelId)
            assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("İstanbul: önümüzdeki 12 saatte yağış olasılığı"))
        }
    }
}
