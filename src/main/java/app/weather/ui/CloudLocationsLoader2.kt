/*
 * Fetches the account's saved locations using the stored session token and publishes them to a
 * Compose state, dropping any entry whose deletedAt is set.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import app.sync.SessionTokenStore

class CloudLocationsLoader2(
    private val cloudSessionStore: SessionTokenStore,
    private val cloudLocations: MutableState<List<CloudLocation>>,
    ) {
    suspend operator fun invoke() {
        // Without a stored token, no request is made and the list keeps its current value.
        val token = cloudSessionStore.loadToken() ?: return
        // Failures leave the current list unchanged.
        runCatching {
            cloudLocations.value = AccountApiFactory.create()
                .locations("Bearer $token")
                .data
                .filter { it.deletedAt == null }
        }
    }
}
