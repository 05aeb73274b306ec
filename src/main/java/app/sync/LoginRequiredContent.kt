/*
 * Shows a centred sign-in prompt with a lock icon, a title, an explanation and, when a login
 * action is given, a full-width button. The composable keeps no state. The button first calls
 * onBack and then onLoginClick, so the caller can leave the current screen before login starts.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoginRequiredContent(
    onLoginClick: (() -> Unit)?,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "🔒",
            fontSize = 32.sp,
        )
        Text(
            text = "Üye Girişi Gerekli",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Geçmiş hava durumu özetleri ve uyarı bildirimlerini görebilmek için üye girişi yapmış olmalısınız.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        // A null onLoginClick hides the button entirely, leaving only the message with no action
        // on this screen.
        if (onLoginClick != null) {
            Button(
                onClick = {
                    onBack()
                    onLoginClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
            ) {
                Text("Giriş Yap")
            }
        }
    }
}
