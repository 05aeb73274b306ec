/*
 * Renders one account session as a padded vertical card with the device name, a label only for the
 * current session, two time lines built with formatInstant, and a sign-out button. The card keeps
 * no state of its own. The caller supplies the busy flag and gets the session back through
 * onLogout, so the caller decides what signing out does.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.AccountSession

/**
 * Declared on ColumnScope, so it can only be called inside a Column, yet it lays out its own
 * children in an inner padded Column.
 */
@Composable
fun ColumnScope.AccountSessionCard(
    accountSession: AccountSession,
    isBusy: Boolean,
    onLogout: (AccountSession) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = accountSession.deviceName,
            style = MaterialTheme.typography.titleSmall,
        )
        // isCurrent shows this label and also hides the logout button below, so the current
        // session can never be signed out from this card.
        if (accountSession.isCurrent) {
            Text(
                text = "Bu cihaz",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        Text(
            text = "Son kullanım: ${formatInstant(accountSession.lastUsedAt)}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = "Oturum bitişi: ${formatInstant(accountSession.expiresAt)}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Other sessions can be signed out; disabled while a request is running
        if (!accountSession.isCurrent) {
            TextButton(
                enabled = !isBusy,
                onClick = { onLogout(accountSession) },
            ) {
                Text("Çıkış yap")
            }
        }
    }
}
