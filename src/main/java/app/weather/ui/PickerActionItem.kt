package app.weather.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.callbacks.ClickHandler
import com.ixnenor.shared.Place
import kotlinx.coroutines.launch

/** The city picker's action: what a picked place is handed to. */
fun pickerAction(onSelect: (Place) -> Unit): (Place) -> Unit = onSelect

/**
 * The picker's device-location entry (WeatherScreenBlock's permission button): asks for the
 * location permission, then finds the device's place and hands it to [action]; the reason is
 * shown when it fails.
 */
@Composable
fun PickerActionItem(action: (Place) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val locating = remember { mutableStateOf(false) }
    val asked = remember { mutableStateOf(false) }
    val approximate = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Whatever the answer, the lookup runs: without a permission it says why it failed.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        scope.launch(block = LocationRequestJob({ action(it as Place) }, context, locating, error))
    }
    val onRequest: ClickHandler = remember(launcher) { { ActionCallback(launcher, asked, error, 7).invoke() } }
    WeatherScreenBlock(onRequest, locating, approximate, 11).invoke(null)
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
