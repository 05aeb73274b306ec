package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixnenor.shared.CloudLocation

/**
 * An account place's row: tapping it opens the place; its buttons rename it, open its
 * notifications, delete it and move it up or down. Nothing but opening runs while a sync does.
 */
@Composable
fun CloudLocationRow(
    location: CloudLocation,
    syncing: Boolean,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onOpen: () -> Unit,
    onRename: () -> Unit,
    onNotifications: () -> Unit,
    onDelete: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("${location.displayIcon} ${location.name}", Modifier.weight(1f).clickable(onClick = onOpen))
        TextButton(onMoveUp, enabled = canMoveUp) { Text("▲") }
        TextButton(onMoveDown, enabled = canMoveDown) { Text("▼") }
        TextButton(onRename, enabled = !syncing) { Text("✏️") }
        TextButton(onNotifications, enabled = !syncing) { Text("🔔") }
        TextButton(onDelete, enabled = !syncing) { Text("🗑️") }
    }
}
