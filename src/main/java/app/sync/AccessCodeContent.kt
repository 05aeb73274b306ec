package app.sync

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.LocationSyncState
import kotlinx.coroutines.CoroutineScope
import app.weather.ui.SettingsScreenContent
import app.weather.ui.accentColor

/**
 * Access-code card: the code lives in accessCodeState, and isLoading, errorMessage, syncState and
 * statusMessage are handed to VerifyAccessCodeAction to update.
 */
@Composable
fun LazyItemScope.AccessCodeContent(
    accessCodeState: MutableState<String>,
    scope: CoroutineScope,
    navigator: SessionTokenStore,
    onSubmit: () -> Unit,
    context: Context,
    accountApi: AccountApi,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    syncState: MutableState<LocationSyncState>,
    statusMessage: MutableState<String?>
) {
    OutlinedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, Color(0x3346E2FF))
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                "Erişim Kodu Doğrulama",
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                "Yetkiliniz tarafından sağlanan süreli veya süresiz erişim kodunuzu girerek uygulamayı kullanabilirsiniz.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // Read once here so the field shows the same value this composition was built from.
            val code = accessCodeState.value
            // Input is locked during loading so the code being verified cannot change mid-request;
            // the monospace, spaced style keeps each character of the code distinct.
            OutlinedTextField(
                value = code,
                onValueChange = { accessCodeState.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading.value,
                textStyle = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Monospace,
                    letterSpacing = 2.sp
                ),
                label = accessCodeLabel,
                placeholder = accessCodePlaceholder,
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // The action is rebuilt only when one of these keys changes; errorMessage, isLoading,
            // syncState and statusMessage are passed in but are not keys, so swapping those
            // holders alone keeps the old action.
            val onVerify = remember(scope, navigator, onSubmit, context, accountApi, accessCodeState) {
                SyncActionLambda(
                    context, accountApi, onSubmit, accessCodeState, errorMessage,
                    scope, isLoading, navigator, syncState, statusMessage
                )
            }
            // Disabled while a request runs and for empty or whitespace-only input, so a blank
            // code is never submitted and a second tap cannot start a parallel verification.
            Button(
                onClick = onVerify,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !isLoading.value && accessCodeState.value.isNotBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor(),
                    contentColor = Color(0xFF031728)
                ),
                content = verifyButtonContent
            )
        }
    }
}

private val accessCodeLabel: @Composable () -> Unit = { SettingsScreenContent(14)() }

private val accessCodePlaceholder: @Composable () -> Unit = { SettingsScreenContent(15)() }

private val verifyButtonContent: @Composable RowScope.() -> Unit = { Text("Kodu Doğrula ve Başla", fontWeight = FontWeight.SemiBold) }
