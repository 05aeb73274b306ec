/*
 * Fetches cloud locations with the stored session token and writes them into a Compose state.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation

suspend fun loadCloudLocations(
    tokenStore: SessionTokenStore,
    locationsResult: MutableState<List<CloudLocation>>
) {
    // No stored token means no request, and the state keeps its value.
    val token = tokenStore.loadToken() ?: return
    // Failures are ignored; the current list stays as it is
    runCatching {
        locationsResult.value = AccountApiFactory.create().locations("Bearer $token").data.filter { it.deletedAt == null }
    }
}
