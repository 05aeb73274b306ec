/*
 * Sends one location with its title and language through the repository and publishes the state
 * the repository returns as the new sync state.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationSyncState

internal suspend fun LocationUploadCoroutine(
    repository: LocationSyncRepository,
    location: CloudLocation,
    title: String,
    language: String,
    syncState: MutableState<LocationSyncState>
) {
    syncState.value = repository.updateLocation(location, title, language)
}
