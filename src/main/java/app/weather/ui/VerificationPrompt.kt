package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.sync.AccessCodeContent
import app.sync.SessionTokenStore
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.LocationSyncState

/**
 * Shown while guest access is closed: the access code card, whose redeemed code opens the forecast
 * ([onDecline] asks the server again), the way to the account's login ([onDismiss]) and a new check.
 */
@Composable
fun VerificationPrompt(onDismiss: () -> Unit, onRetry: () -> Unit, onDecline: () -> Unit) {
    val context = LocalContext.current
    val api = remember { AccountApiFactory.create() }
    val store = remember { SessionTokenStore(context) }
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val syncState = remember { mutableStateOf(LocationSyncState()) }
    val status = remember { mutableStateOf<String?>(null) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { AccessCodeContent(code, scope, store, onDecline, context, api, loading, error, syncState, status) }
        error.value?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
        item { TextButton(onClick = onDismiss) { Text("Giriş Yap") } }
        item { TextButton(onClick = onRetry, content = WeatherScreens.retryButtonContent) }
    }
}
