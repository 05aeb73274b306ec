/*
 * Receives push tokens and messages: a new token goes to the backend through uploadToken, and each
 * message becomes a local notification through NotificationHelper.
 */
package com.ixnenor.app.notifications

import app.notify.sync.NotificationHelper
import app.notify.sync.uploadToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * The push service's entry. Both calls come on the service's own worker thread: a new token is
 * registered with the backend before the service stops, a received message is shown.
 */
class WeatherFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        runBlocking { uploadToken(this@WeatherFirebaseMessagingService, token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A type starting with "summary" picks the summary channel; any other type, or none, picks
        // alerts.
        val type = data["type"]
        // A null message id hashes to 0, so such messages share one notification id; the title
        // falls back to the data and then to a fixed name, and the return inside the argument list
        // ends the method without a notification when neither the notification nor the data has a
        // body.
        NotificationHelper.showNotification(
            this,
            message.messageId.hashCode(),
            if (type?.startsWith("summary") == true) "summary" else "alerts",
            message.notification?.title ?: data["title"] ?: "IxneNor",
            message.notification?.body ?: data["body"] ?: return,
            data["location_key"],
            type,
        )
    }
}
