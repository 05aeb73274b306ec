/*
 * Checks push handling through the messaging service that the app's manifest declares, found and
 * created the way Android would start it. The token test hands the service NEW_TOKEN intents and
 * compares the backend's admin counts before and after, once with a saved session token and once
 * without. The message test posts a RemoteMessage and reads the resulting notification from the
 * shadow NotificationManager. signOut clears the session after each test so that a token saved
 * here does not carry into the next.
 */
package com.ixnenor.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.sync.SessionTokenStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnenor.shared.AccountApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push token registration (J20): the manifest's messaging service, as the push service starts it. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @get:Rule
    val backend = BackendRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun signOut() = SessionTokenStore(context).clear()

    /** The service the manifest names for push events, created as Android creates it. */
    private fun messagingService(): FirebaseMessagingService {
        // Resolves the service by the MESSAGING_EVENT action inside this package instead of naming
        // a class, so the test follows whatever the manifest declares; single() fails if no
        // service or several services match.
        val found = context.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(found.single().serviceInfo.name) as Class<FirebaseMessagingService>
        // buildService(...).create() runs onCreate before the service is used, as the system does
        // before delivering intents.
        return Robolectric.buildService(type).create().get()
    }

    /**
     * Delivers the token through handleIntent, the messaging library's entry point, with the
     * NEW_TOKEN action and a "token" extra, rather than calling onNewToken directly.
     */
    private fun newToken(token: String) =
        messagingService().handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    /** The stand-in's own count, as its admin status reports it. */
    private fun operations() = runBlocking { AccountApiFactory.create().systemStatus("Bearer demo-tablet-session").data.operations }

    @Test
    fun newTokenReachesTheStandInForAUserAndForAGuest() {
        // Counts are compared against this snapshot, so tokens registered by earlier tests do not
        // matter.
        val before = operations()
        SessionTokenStore(context).saveToken("demo-tablet-session")
        // With a session saved, the token registers for the user: one more FCM token and no new
        // guest.
        newToken("fcm-user-device")
        assertEquals(before.fcmTokensCount + 1, operations().fcmTokensCount)
        assertEquals(before.guestsCount, operations().guestsCount)

        SessionTokenStore(context).clear()
        // Without a session the token still registers, this time as a guest: two tokens in total
        // and one more guest.
        newToken("fcm-guest-device")
        val after = operations()
        assertEquals(before.fcmTokensCount + 2, after.fcmTokensCount)
        assertEquals(before.guestsCount + 1, after.guestsCount)
        // The latest token is also kept on the device under fcm_token in the ixnenor_fcm
        // preferences.
        val prefs = context.getSharedPreferences("ixnenor_fcm", Context.MODE_PRIVATE)
        assertEquals("fcm-guest-device", prefs.getString("fcm_token", null))
    }

    @Test
    fun aReceivedMessageIsShownOnItsChannel() {
        // A data-only radar_alert message is passed straight to onMessageReceived; its body
        // becomes the notification's text.
        messagingService().onMessageReceived(RemoteMessage.Builder("ixnenor@fcm")
            .setData(mapOf("type" to "radar_alert", "title" to "Yağış yaklaşıyor", "body" to "25 dakika içinde yağmur.", "location_key" to "41.00820:28.97840"))
            .build())
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Radar alerts post on the "alerts" channel.
        assertEquals("alerts", posted.channelId)
        assertEquals("25 dakika içinde yağmur.", posted.extras.getCharSequence("android.text").toString())
    }
}
