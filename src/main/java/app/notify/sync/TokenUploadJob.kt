/*
 * Registers a new token from the messaging service on the IO dispatcher, using the application
 * context and discarding the Boolean result.
 */
package app.notify.sync

import com.ixnenor.app.notifications.WeatherFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadToken(service: WeatherFirebaseMessagingService, fcmToken: String) {
    val applicationContext = service.applicationContext
    withContext(Dispatchers.IO) {
        registerToken(applicationContext, fcmToken)
    }
}
