/*
 * Claims a guest access code through the account API, identifying the device by a guest token kept
 * in the private "ixnenor_guest" preferences. The token is created once and reused on later calls.
 * Any exception from the preferences, the token handling or the API call is caught and returned as
 * a failed Result instead of being thrown.
 */
package app.weather

import android.content.Context
import androidx.core.content.edit
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.GuestAccessCodeInput
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class GuestAccessClaimer(
    private val state: WeatherRepository2,
    private val code: String,
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return runCatching {
            val api = AccountApiFactory.create()
            val context = state.appContext
            val sharedPreferences = context.getSharedPreferences("ixnenor_guest", Context.MODE_PRIVATE)

            // Reuse the stored guest token, or create and store a new one.
            val existing = sharedPreferences.getString("guest_token", null)
                ?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString().also { token ->
                sharedPreferences.edit { putString("guest_token", token) }
            }

            // The code is trimmed and upper-cased before sending, so " ab12 " is sent as "AB12".
            val input = code.trim().uppercase()
            api.claimAccessCode(existing, GuestAccessCodeInput(input, existing)).data
        }
    }
}
