/*
 * Handles renames and the account top bar through one class whose kind field picks the behaviour
 * and whose untyped fields are cast where they are used. Callers must pass values whose types
 * match the kind, or the casts throw ClassCastException. The two-argument invoke serves kinds 0
 * and 2 and does nothing for any other kind. The composable invoke with no arguments builds the
 * kind 1 bar and never reads kind.
 */
package app.weather.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.weather.cloud.CloudLocationRenamer
import app.weather.cloud.CloudRepository
import app.weather.cloud.CloudSession
import app.weather.cloud.launchWithStatus
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Rename handlers for places and cloud locations, and the account top bar. */
private class SaveHandler(
    private val kind: Int, // 0=place rename, 1=top bar, 2=cloud location rename
    private val scope: CoroutineScope,
    private val secondary: Any?,  // CloudSession, or a state for kind 2
    private val nameState: Any?,  // state cleared before saving (MutableState)
    private val locations: Any?,  // cloud locations state (MutableState)
    private val subject: Any?,    // Place / back action / CloudLocation
    private val primary: Any?,    // viewModel / api / repository
    private val syncState: Any?   // state handed on to the update
) {
    operator fun invoke(newName: String, newIcon: String) {
        when (kind) {
            0 -> { // Place rename
                // nameState is set to null on the next line, before any check, so the editor state
                // is cleared even when the rename is rejected or nothing changed.
                val loc = subject as Place
                (nameState as MutableState<Any?>).value = null
                // A rename goes ahead only with a non-empty name and a change to the name or the
                // icon. The same name with a new icon still saves; the same name and icon, or an
                // empty name, stops here.
                if (newName.isNotEmpty() && (newName != loc.name || newIcon != loc.displayIcon)) {
                    val viewModel = primary as WeatherViewModel
                    // The local rename runs in the view model's scope, while any cloud copy is
                    // updated in the handler's scope. The two launches are independent, and
                    // neither waits for the other.
                    viewModel.viewModelScope.launch { PlaceRenamer(viewModel, loc, newName, newIcon)(this) }
                    // The cloud copy is matched by place key, and find takes the first match. With
                    // no match, only the local rename happens.
                    val cloudLoc = ((locations as MutableState<*>).value as List<*>)
                        .find { (it as CloudLocation).place().key == loc.key } as CloudLocation?
                    if (cloudLoc != null)
                        scope.launch {
                            CloudLocationUpdater(secondary as CloudSession, cloudLoc, newName, newIcon, syncState)(this)
                        }
                }
            }
            // Follows the same clear-then-guard order as kind 0, but only the cloud location is
            // renamed, through launchWithStatus with secondary as its first state.
            2 -> { // Cloud location rename
                val sub = subject as CloudLocation
                val repo = primary as CloudRepository
                (nameState as MutableState<Any?>).value = null
                if (newName.isNotEmpty() && (newName != sub.name || newIcon != sub.displayIcon)) {
                    val locationsState = locations as MutableState<*>
                    launchWithStatus(
                        scope, secondary as MutableState<*>, repo, syncState as MutableState<*>, locationsState,
                        CloudLocationRenamer(repo, sub, newName, newIcon, locationsState)
                    )
                }
            }
        }
    }

    /**
     * Builds the account bar with an empty title, a navigation icon whose action is subject, and
     * account actions given the session, the account api and the three states. The container uses
     * the theme surface colour instead of the default.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // kind 1: account top bar
        TopAppBar(
            title = {},
            navigationIcon = { NavigationIconContent(8, subject as () -> Unit)() },
            actions = {
                AccountActionsContent(
                    scope, secondary as CloudSession, primary as AccountApi,
                    nameState as MutableState<*>, locations as MutableState<*>, syncState as MutableState<*>, 2
                )(this)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
        )
    }
}
