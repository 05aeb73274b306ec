package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.ixnenor.shared.Place
import kotlinx.coroutines.launch

/** The city picker's action: what a picked place is handed to. */
fun pickerAction(onSelect: (Place) -> Unit): (Place) -> Unit = onSelect

/**
 * The picker's device-location entry: finds the device's position, named by reverse geocoding,
 * and hands it to [action]; the reason is shown when it fails.
 */
@Composable
fun PickerActionItem(action: (Place) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    Column {
        OutlinedButton(enabled = !busy.value, onClick = {
            busy.value = true
            message.value = null
            scope.launch {
                runCatching { CurrentLocationResolver(context.applicationContext).resolve() }
                    .onSuccess(action)
                    .onFailure { message.value = it.message ?: "Konum hizmetine ulaşılamıyor." }
                busy.value = false
            }
        }) { Text("📍 Cihaz konumumu kullan") }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
