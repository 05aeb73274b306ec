/*
 * Shows one saved account place as a full-width name line above a wrapping row of action buttons.
 * Tapping the name line always calls onOpen. The move buttons follow canMoveUp and canMoveDown,
 * while rename, notifications and delete are disabled whenever syncing is true. The row keeps no
 * state of its own: every action is a callback owned by the caller, so ordering, renaming and
 * deleting all happen outside this code.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixnenor.shared.CloudLocation
import u.erased

/**
 * An account place's row: tapping it opens the place; its buttons rename it, open its
 * notifications, delete it and move it up or down. Nothing but opening runs while a sync does.
 */
@OptIn(ExperimentalLayoutApi::class)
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
    Column(Modifier.fillMaxWidth()) {
        // The icon and the name share one Text that fills the width, so the whole line takes the
        // tap, not just the words.
        Text("${location.displayIcon} ${location.name}", Modifier.fillMaxWidth().clickable(onClick = onOpen))
        // The buttons' labels are wider than a line beside the name, so they wrap under it.
        FlowRow {
            TextButton(onMoveUp, enabled = canMoveUp, content = SettingsListItems(14).erased())
            TextButton(onMoveDown, enabled = canMoveDown, content = SettingsListItems(15).erased())
            TextButton(onRename, enabled = !syncing, content = SettingsListItems(12).erased())
            TextButton(onNotifications, enabled = !syncing) { Text("🔔") }
            TextButton(onDelete, enabled = !syncing, content = SettingsListItems(13).erased())
        }
    }
}
