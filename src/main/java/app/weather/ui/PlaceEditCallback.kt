/*
 * Turns the place editor's result, a new name and icon, into renames, as a function object that
 * fits any (String, String) -> Unit callback slot. Each call first closes the editor through
 * editingState. For a non-empty, changed value it starts a local rename job in the view model's
 * scope and, when cloudLocations holds a copy with the same key, a second job for that copy in the
 * given scope. The two jobs are launched side by side, and neither waits for the other.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.weather.cloud.CloudLocationSync
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result of the place edit dialog: closes it and, when the name or icon changed,
 * renames the place and its cloud copy.
 */
class PlaceEditCallback(
    private val place: Place,
    private val viewModel: WeatherViewModel,
    private val scope: CoroutineScope,
    private val editingState: MutableState<Place?>,
    private val cloudLocations: MutableState<List<CloudLocation>>,
    private val cloudSync: CloudLocationSync,
) : (String, String) -> Unit {
    /**
     * Either difference is enough: the same name with a new icon still launches the local job and,
     * for a synced place, the cloud one.
     */
    override operator fun invoke(newName: String, newIcon: String) {
        // The dialog is cleared before any checks, so every outcome closes it.
        editingState.value = null
        // An empty name is treated as a cancel: the dialog still closes but nothing is renamed.
        if (newName.isNotEmpty()) {
            // When both the name and the icon are unchanged, no job is launched and the cloud list
            // is not touched.
            if (newName != place.name || newIcon != place.displayIcon) {
                // The local rename runs in the view model's scope, so it is not tied to the scope
                // used for the cloud copy.
                viewModel.viewModelScope.launch(block = PlaceRenameJob(viewModel, place, newName, newIcon))
                // The cloud copy is matched by place key rather than by name, so the lookup still
                // works while the name is being changed.
                val location = cloudLocations.value.firstOrNull { it.place().key == place.key }
                // A place with no cloud copy is renamed locally only.
                if (location != null) {
                    scope.launch(block = CloudLocationRenameJob(cloudSync, location, newName, newIcon, cloudLocations))
                }
            }
        }
    }
}
