/*
 * Uploads an edited name and note for a cloud location. Using the stored access token, it calls
 * AccountApi.putLocation with a Bearer header and a LocationWrite, then raises attemptCounter by
 * one.
 */
package app.weather.ui

import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationWrite
import kotlinx.coroutines.CoroutineScope

class LocationUploadTask(
    val authTokenSource: SessionTokenStore,
    val cloudLocation: CloudLocation,
    val locationName: String,
    val locationNote: String,
    val attemptCounter: K.g0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no token, nothing is sent and the counter stays unchanged.
        val token = authTokenSource.accessToken() ?: return
        // Failures are swallowed; the counter only advances after a successful upload.
        runCatching {
            val api: AccountApi = AccountApiFactory.create()
            val authorization = "Bearer ".plus(token)
            val id = cloudLocation.id
            // Only the name and note come from this task. Latitude, longitude, timezone, version
            // and position are copied unchanged from cloudLocation.
            val write = LocationWrite(
                locationName,
                cloudLocation.latitude,
                cloudLocation.longitude,
                cloudLocation.timezone,
                cloudLocation.version,
                cloudLocation.position,
                locationNote
            )
            api.putLocation(authorization, id, write)
            val marker = CloudSyncState.marker
            attemptCounter.h(attemptCounter.g() + 1)
        }
    }
}
