/*
 * Sends one location's label and source to the account service, then refreshes the shared location
 * list from the server. It does nothing when no session token is stored.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationWrite

class CloudLocationLoader(
    private val tokenStore: SessionTokenStore,
    private val location: CloudLocation,
    private val label: String,
    private val source: String,
    private val locationsState: MutableState<List<CloudLocation>>,
) {
    suspend operator fun invoke() {
        tokenStore.loadToken()?.let { token ->
            // Failures are ignored; the list then keeps its previous value.
            runCatching {
            with(AccountApiFactory.create()) {
                val bearer = "Bearer $token"
                putLocation(
                    bearer,
                    location.id,
                    LocationWrite(label, location.latitude, location.longitude, location.timezone, location.version, location.position, source),
                )
                // This runs only after putLocation returns, so the refreshed list includes this
                // write. Entries with a non-null deletedAt are dropped.
                locationsState.value = locations(bearer).data.filter { it.deletedAt == null }
            }
            }
        }
    }

}
