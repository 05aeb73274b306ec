/*
 * Shows SettingsScreen as the overlay; its back action calls onDismiss, and its settings action
 * calls onSelect with null.
 */
package app.weather.screens

import androidx.compose.runtime.Composable
import app.sync.SettingsScreen

/** The history overlay: back closes it, its settings open the account. */
@Composable
fun NotificationHistoryScreen(onDismiss: () -> Unit, onSelect: (Any?) -> Unit) {
    SettingsScreen(onBack = onDismiss, onSettings = { onSelect(null) })
}
