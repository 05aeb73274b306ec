/*
 * Supplies the place picker's device-location entry. The permission launcher's result handler
 * receives the remembered scope, states and the activity's WeatherViewModel2, so it can report an
 * error or store its load job. The button drawn by WeatherScreenBlock starts the request, and any
 * error appears as text under it.
 */
package app.weather.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ClickHandler
import com.ixnenor.shared.Place
import kotlinx.coroutines.Job

/** The city picker's action: what a picked place is handed to. */
fun pickerAction(onSelect: (Place) -> Unit): (Place) -> Unit = onSelect

/**
 * The picker's device-location entry (WeatherScreenBlock's permission button): asks for the
 * location permission (ActionCallback kind 7), and its answer (LocationPermissionHandler) finds the
 * device's place and hands it to [action], or shows why it could not.
 */
@Composable
fun PickerActionItem(action: (Place) -> Unit) {
    // The composable must be hosted in a ComponentActivity, or this cast throws.
    val activity = LocalContext.current as ComponentActivity
    val scope = rememberCoroutineScope()
    // Scoped to the activity, so this returns the same WeatherViewModel2 instance that other
    // screens of that activity get.
    val scout = remember(activity) {
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[WeatherViewModel2::class.java]
    }
    val asked = remember { mutableStateOf(false) }
    val approximate = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val loadJob = remember { mutableStateOf<Job?>(null) }
    // Registered on every composition, as rememberLauncherForActivityResult requires. The handler
    // is handed the states it writes.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionHandler(scope, asked, activity, { action(it as Place) }, scout, error, loadJob),
    )
    // Keyed on the launcher, so the click handler always starts the current one.
    val onRequest: ClickHandler = remember(launcher) { { ActionCallback(launcher, error, asked, 7).invoke() } }
    WeatherScreenBlock(onRequest, asked, approximate, 11).invoke(null)
    // Shown only while an error is set.
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
