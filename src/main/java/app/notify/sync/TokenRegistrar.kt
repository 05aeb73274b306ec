/*
 * Uploads a push-messaging token to the account API, as the signed-in user when a session token is
 * stored and otherwise under a device-local guest id.
 */
package app.notify.sync

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.FcmTokenInput
import java.util.UUID

suspend fun registerToken(context: Context, fcmToken: String): Boolean {
    return try {
        val sessionStore = SessionTokenStore(context)
        val jwtToken = sessionStore.loadToken()

        val api = AccountApiFactory.create()
        val registerInput = FcmTokenInput(
            token = fcmToken,
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
            deviceName = Build.MODEL,
            osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            appVersion = "1.3.25",
            platform = "android"
        )

        val fcmPrefs = context.getSharedPreferences("ixnenor_fcm", Context.MODE_PRIVATE)
        // The token is saved before any network call, so readStoredToken can fall back to it even
        // if the upload below fails.
        fcmPrefs.edit { putString("fcm_token", fcmToken) }

        if (jwtToken != null && !jwtToken.isBlank()) {
            api.registerFcmToken(
                authorization = "Bearer $jwtToken",
                input = registerInput
            )
        } else {
            val guestPrefs = context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)
            var guestToken = guestPrefs.getString("guest_token", null)
            // A guest id is generated once and kept in "ixnenor_guest", so later registrations
            // reuse the same UUID until that storage is cleared.
            if (guestToken == null || guestToken.isBlank()) {
                guestToken = UUID.randomUUID().toString()
                guestPrefs.edit { putString("guest_token", guestToken) }
            }
            api.registerGuestFcmToken(
                guestToken = guestToken,
                input = registerInput
            )
        }
        // True means only that the chosen API call returned without throwing; any Exception from
        // storage or network gives false.
        true
    } catch (e: Exception) {
        false
    }
}
