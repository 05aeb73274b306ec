/*
 * Returns a session token chosen by kind: kinds 0 and 2 load it through a new SessionTokenStore,
 * and kind 1 or any other value reads a guest token from private shared preferences. When no guest
 * token is stored, a random UUID is generated, saved under guest_token and returned. Each later
 * call then returns that saved token.
 */
package app.weather.ui

import android.app.Application
import android.content.Context
import app.sync.SessionTokenStore
import java.util.UUID

// Several lambdas share this class; kind picks which body runs.
class GuestSessionProvider(
    @JvmField val application: Application,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 2 run the same body, and each call builds a fresh SessionTokenStore.
            0 -> SessionTokenStore(application).loadToken()
            1 ->
                application.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE).let { prefs ->
                    val existing = prefs.getString("guest_token", null)
                    // isNullOrBlank treats both a missing key and a blank stored value as absent,
                    // so a blank token is replaced by a new UUID.
                    if (!existing.isNullOrBlank()) {
                        existing
                    } else {
                        // No usable guest token yet: create and store a new one.
                        UUID.randomUUID().toString().also { token ->
                            val editor = prefs.edit()
                            editor.putString("guest_token", token)
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later read in the same process already sees
                            // the token.
                            editor.apply()
                        }
                    }
                }
            2 -> SessionTokenStore(application).loadToken()
            else ->
                application.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE).let { prefs ->
                    val existing = prefs.getString("guest_token", null)
                    // Same logic as kind 1; it also covers 3 and above and negative kinds.
                    if (!existing.isNullOrBlank()) {
                        existing
                    } else {
                        // No usable guest token yet: create and store a new one.
                        UUID.randomUUID().toString().also { token ->
                            val editor = prefs.edit()
                            editor.putString("guest_token", token)
                            editor.apply()
                        }
                    }
                }
        }
}
