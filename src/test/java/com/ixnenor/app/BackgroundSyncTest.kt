/*
 * Runs LocationSyncWorker in two ways: through WorkManager's test driver on the unique periodic
 * work that launching the app enqueues, and directly with TestListenableWorkerBuilder. What it
 * posted is then read from Robolectric's shadow NotificationManager. Behaviour is steered through
 * the display settings store, which BackendRule's setupDone(false) wipes after each test.
 */
package com.ixnenor.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.sync.LocationSyncRepository
import app.sync.SessionTokenStore
import app.weather.ui.FormComponents
import app.weather.ui.displayDataStore
import com.ixnenor.app.account.LocationSyncWorker
import java.io.File
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Background sync (J19): the periodic work that MainActivity schedules, run as WorkManager runs it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun posted(): List<Notification> = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A notification without a title gives "null" here and so matches no real title.
     */
    private fun titled(title: String) = posted().filter { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == title }

    /**
     * The edit replaces the text "id": 104, with a complete entry 105 followed by {"id": 104, so
     * the new entry sits just before entry 104. The JSON stays valid as long as id is that entry's
     * first key. The backend BackendRule started is replaced by one serving the edited copy.
     */
    @Before
    fun signIn() {
        // The stand-in's demo user, with a plain summary of the day beside its seeded history.
        backend.restartWith("account/users.json") { it.replace("\"id\": 104,", "\"id\": 105, \"type\": \"summary_daily\", \"channel\": \"push\", \"status\": \"delivered\", \"body\": \"Bugün parçalı bulutlu.\", \"minutes_ago\": 3},\n        {\"id\": 104,") }
        SessionTokenStore(context).saveToken("demo-tablet-session")
    }

    @After
    fun signOut() = SessionTokenStore(context).clear()

    private fun quietHours(start: Int, end: Int) = runBlocking {
        context.displayDataStore.edit {
            it[FormComponents.dndEnabledKey] = true
            it[FormComponents.dndStartHourKey] = start
            it[FormComponents.dndEndHourKey] = end
        }
    }

    /** Runs the periodic work once, as WorkManager's test driver runs it when its period and network are there. */
    private fun runPeriodicSync() {
        // single() also checks that the launched app enqueued exactly one piece of work under this
        // name.
        val id = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ixnenor_location_sync").get().single().id
        WorkManagerTestInitHelper.getTestDriver(context)!!.run {
            // With both the constraints and the period marked met, the test driver runs the work.
            setAllConstraintsMet(id)
            setPeriodDelayMet(id)
        }
    }

    @Test
    fun periodicSyncBringsThePlacesAndPostsTheNewNotifications() {
        launchApp().use {
            compose.awaitSettled()
            // Runs only after the app has settled, so the periodic work is already enqueued.
            runPeriodicSync()
            compose.waitUntil(30_000) { titled("IxneNor · Hava Durumu Özeti").isNotEmpty() }
            // The three newest pushed entries: the failed one never shows, the oldest is passed over.
            assertEquals("summary", titled("IxneNor · Hava Durumu Özeti").single().channelId)
            assertEquals("alerts", titled("Yağış yaklaşıyor").single().channelId)
            assertEquals("alerts", titled("Ankara akşam özeti").single().channelId)
            assertTrue(titled("Günaydın İstanbul").isEmpty() && titled("Kuvvetli rüzgâr").isEmpty())
            // The same run also pulled the account's places into the device's sync state.
            val places = runBlocking { LocationSyncRepository(context, 1).loadState() }.server.map { it.name }
            assertTrue(places.containsAll(listOf("İstanbul", "Ankara")))
        }
    }

    @Test
    fun quietHoursHoldTheNotificationsBack() {
        val hour = LocalTime.now().hour
        // The window starts at the current hour: at 14:20 it is 14 to 15, and at 23:10 it wraps to
        // 23 to 0.
        quietHours(hour, (hour + 1) % 24)
        // The run still reports success while nothing is posted.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(posted().none { it.channelId == "summary" } && titled("Yağış yaklaşıyor").isEmpty())
        // Entries held back in quiet hours stay seen: the next run outside them posts nothing old.
        quietHours((hour + 2) % 24, (hour + 3) % 24)
        // The second window lies away from the current hour: at 14:20 it is 16 to 17, and at 22:10
        // it is 0 to 1.
        runWorker()
        assertTrue(titled("Yağış yaklaşıyor").isEmpty())
    }

    @Test
    fun aGuestGetsItsOwnEntriesAndMorningSummariesCanBeTurnedOff() {
        // Removes the session so that only the guest token saved below is present.
        SessionTokenStore(context).clear()
        // commit() writes synchronously, so the token is stored before the worker runs.
        context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE).edit().putString("guest_token", "guest-demo").commit()
        runBlocking { context.displayDataStore.edit { it[FormComponents.morningSummaryEnabledKey] = false } }
        runWorker()
        assertEquals("alerts", titled("Yağış yaklaşıyor").single().channelId)
        // Neither the morning entry nor the signed-in account's evening entry is posted for the
        // guest.
        assertTrue(titled("Günaydın Kadıköy").isEmpty() && titled("Ankara akşam özeti").isEmpty())
    }

    /**
     * Calls doWork directly, skipping WorkManager's scheduling and constraints.
     */
    private fun runWorker() = runBlocking { TestListenableWorkerBuilder<LocationSyncWorker>(context).build().doWork() }
}
