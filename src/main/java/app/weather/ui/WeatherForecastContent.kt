/*
 * Draws the account places' two sync buttons as a lazy list item. Both buttons run
 * syncLocationsIfIdle with the shared busy, status and sync states, and both are disabled while
 * the busy flag is set.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.sync.AccountScreenLambdas
import app.sync.LocationSyncRepository
import app.sync.LocationSyncStateLoader
import app.sync.syncLocationsIfIdle
import com.ixnenor.shared.LocationSyncState
import kotlinx.coroutines.CoroutineScope
import u.erased

/** The account places' actions: sync now, and add this device's saved places to the account. */
class WeatherForecastContent(
    private val scope: CoroutineScope,
    private val syncState: MutableState<*>,
    private val repository: LocationSyncRepository,
    private val syncing: MutableState<*>,
    private val message: MutableState<*>,
) : @Composable (LazyItemScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The casts fix the types that the constructor left open: a sync state, a busy flag and a
        // nullable message.
        val state = syncState as MutableState<LocationSyncState>
        val busy = syncing as MutableState<Boolean>
        val status = message as MutableState<String?>
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The outer scope has to be named explicitly because the LazyItemScope parameter of
            // invoke is also called scope. This button passes an empty final block.
            Button({ syncLocationsIfIdle(this@WeatherForecastContent.scope, busy, repository, status, state) {} }, enabled = !busy.value,
                content = AccountScreenLambdas(22).erased())
            OutlinedButton({
                // This button's block loads the sync state again from the repository.
                syncLocationsIfIdle(this@WeatherForecastContent.scope, busy, repository, status, state) { LocationSyncStateLoader(repository, state).load() }
            }, enabled = !busy.value, content = AccountScreenLambdas(21).erased())
        }
    }
}
