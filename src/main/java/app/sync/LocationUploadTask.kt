/*
 * upload passes the location to repository.moveLocation with -1 as the second argument.
 */
package app.sync

import com.ixnenor.shared.CloudLocation

class LocationUploadTask(
    private val repository: LocationSyncRepository,
    private val location: CloudLocation
) {
    suspend fun upload() {
        repository.moveLocation(location, -1)
    }
}
